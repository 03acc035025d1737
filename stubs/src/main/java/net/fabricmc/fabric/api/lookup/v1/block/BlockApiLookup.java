// Stand-in for Fabric API's BlockApiLookup.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class BlockApiLookup<A, C> {
	private final Map<class_2591<?>, List<BlockEntityApiProvider<A, C>>> byType = new HashMap<>();
	private final List<BlockApiProvider<A, C>> fallbacks = new ArrayList<>();
	private BlockApiLookup() {}

	/**
	 * Each call makes a new, empty lookup; Fabric returns the one lookup already made for the same
	 * id.
	 */
	public static <A, C> BlockApiLookup<A, C> get(class_2960 id, Class<?> apiClass, Class<?> contextClass) {
		return new BlockApiLookup<>();
	}

	@SuppressWarnings("unchecked") public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, @Nullable A> provider, class_2591<T> type) {
		registerForBlockEntities((be, context) -> provider.apply((T) be, context), type);
	}

	/**
	 * Every provider registered for a type is kept and tried in turn; Fabric keys providers by
	 * block and ignores a second one for a block.
	 */
	public synchronized void registerForBlockEntities(BlockEntityApiProvider<A, C> provider, class_2591<?>... types) {
		for (class_2591<?> type : types) byType.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
	}

	public synchronized void registerFallback(BlockApiProvider<A, C> fallback) { fallbacks.add(fallback); }

	@Nullable public A find(class_1937 world, class_2338 pos, @Nullable class_2680 state, @Nullable class_2586 blockEntity, C context) {
		if (state == null) state = world.method_8320(pos);
		if (blockEntity == null) blockEntity = world.method_8321(pos);
		if (blockEntity != null) {
			for (BlockEntityApiProvider<A, C> p : byType.getOrDefault(blockEntity.method_11017(), List.of())) {
				A api = p.find(blockEntity, context);
				if (api != null) return api;
			}
		}
		for (BlockApiProvider<A, C> p : fallbacks) {
			A api = p.find(world, pos, state, blockEntity, context);
			if (api != null) return api;
		}
		return null;
	}

	@Nullable public A find(class_1937 world, class_2338 pos, C context) { return find(world, pos, null, null, context); }

	@FunctionalInterface public interface BlockApiProvider<A, C> {
		@Nullable A find(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, C context);
	}

	@FunctionalInterface public interface BlockEntityApiProvider<A, C> {
		@Nullable A find(class_2586 blockEntity, C context);
	}
}
