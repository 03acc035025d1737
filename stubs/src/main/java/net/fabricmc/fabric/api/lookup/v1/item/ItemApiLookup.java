// Stand-in for Fabric API's ItemApiLookup.
package net.fabricmc.fabric.api.lookup.v1.item;

import java.util.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class ItemApiLookup<A, C> {
	private final Map<class_1792, List<ItemApiProvider<A, C>>> byItem = new HashMap<>();
	private final List<ItemApiProvider<A, C>> fallbacks = new ArrayList<>();
	private ItemApiLookup() {}

	/**
	 * Each call makes a new, empty lookup; Fabric returns the one already made for that id.
	 */
	public static <A, C> ItemApiLookup<A, C> get(class_2960 id, Class<?> apiClass, Class<?> contextClass) {
		return new ItemApiLookup<>();
	}

	public synchronized void registerForItems(ItemApiProvider<A, C> provider, class_1935... items) {
		for (class_1935 item : items) byItem.computeIfAbsent(item.method_8389(), i -> new ArrayList<>()).add(provider);
	}

	public synchronized void registerFallback(ItemApiProvider<A, C> fallback) { fallbacks.add(fallback); }

	@Nullable public A find(class_1799 stack, C context) {
		for (ItemApiProvider<A, C> p : byItem.getOrDefault(stack.method_7909(), List.of())) {
			A api = p.find(stack, context);
			if (api != null) return api;
		}
		for (ItemApiProvider<A, C> p : fallbacks) {
			A api = p.find(stack, context);
			if (api != null) return api;
		}
		return null;
	}

	@FunctionalInterface public interface ItemApiProvider<A, C> {
		@Nullable A find(class_1799 itemStack, C context);
	}
}
