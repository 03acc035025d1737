// Stand-in for Fabric API's FluidStorage: the block and item lookups for fluid storage, and the combined item
// providers (the first storage a provider gives is used).
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.fabricmc.fabric.api.lookup.v1.block.*;
import net.fabricmc.fabric.api.lookup.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.context.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class FluidStorage {
	public static final BlockApiLookup<Storage<FluidVariant>, @Nullable class_2350> SIDED =
			BlockApiLookup.get(class_2960.method_60655("fabric", "sided_fluid_storage"), Storage.class, class_2350.class);
	public static final ItemApiLookup<Storage<FluidVariant>, ContainerItemContext> ITEM =
			ItemApiLookup.get(class_2960.method_60655("fabric", "fluid_storage"), Storage.class, ContainerItemContext.class);
	public static final Event<CombinedItemApiProvider> GENERAL_COMBINED_PROVIDER = combined();
	private static final Map<class_1792, Event<CombinedItemApiProvider>> BY_ITEM = new HashMap<>();

	static {
		// The only provider set up here; Fabric also gives buckets and bottles fluid storages, so
		// in this stub those items have none.
		ITEM.registerFallback((stack, context) -> GENERAL_COMBINED_PROVIDER.invoker().find(context));
	}

	private FluidStorage() {}

	public static synchronized Event<CombinedItemApiProvider> combinedItemApiProvider(class_1792 item) {
		return BY_ITEM.computeIfAbsent(item, i -> {
			Event<CombinedItemApiProvider> event = combined();
			ITEM.registerForItems((stack, context) -> event.invoker().find(context), i);
			return event;
		});
	}

	private static Event<CombinedItemApiProvider> combined() { return new Event<>(FluidStorage::firstFound); }

	private static CombinedItemApiProvider firstFound(List<CombinedItemApiProvider> providers) {
		return context -> {
			for (CombinedItemApiProvider p : providers) {
				Storage<FluidVariant> found = p.find(context);
				if (found != null) return found;
			}
			return null;
		};
	}

	@FunctionalInterface public interface CombinedItemApiProvider {
		@Nullable Storage<FluidVariant> find(ContainerItemContext context);
	}
}
