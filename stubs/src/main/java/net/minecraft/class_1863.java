// Stand-in for Minecraft's RecipeManager.
package net.minecraft;

import java.util.*;

public class class_1863 {
	private Map<class_3956<?>, List<class_8786<?>>> byType = Map.of();

	@SuppressWarnings("unchecked") public <T extends class_1860> List<class_8786<T>> method_30027(class_3956<T> type) {
		return (List<class_8786<T>>) (List<?>) byType.getOrDefault(type, List.of());
	}

	/** Replaces every recipe, as a data pack (re)load does. */
	public void method_20702(Iterable<class_8786<?>> recipes) {
		Map<class_3956<?>, List<class_8786<?>>> map = new LinkedHashMap<>();
		for (class_8786<?> r : recipes) map.computeIfAbsent(r.comp_1933().method_17716(), t -> new ArrayList<>()).add(r);
		byType = map;
	}

}
