// Stand-in for Minecraft's StateManager and its Builder.
package net.minecraft;

import java.util.*;

public final class class_2689<O, S> {
	private final List<class_2769<?>> properties;
	private class_2689(List<class_2769<?>> properties) { this.properties = List.copyOf(properties); }

	/** The values a state starts from: each property's first value. */
	Map<class_2769<?>, Comparable<?>> firstValues() {
		Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
		for (class_2769<?> p : properties) values.put(p, p.method_11898().get(0));
		return values;
	}

	public static final class class_2690<O, S> {
		private final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690<O, S> method_11667(class_2769<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		class_2689<O, S> build() { return new class_2689<>(properties); }
	}
}
