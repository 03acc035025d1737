// Stand-in for Minecraft's State.
package net.minecraft;

import java.util.*;

public abstract class class_2688<O, S> {
	protected final O owner;
	private final Map<class_2769<?>, Comparable<?>> values;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = Map.copyOf(values);
	}

	protected abstract S create(Map<class_2769<?>, Comparable<?>> values);

	@SuppressWarnings("unchecked") public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return (T) v;
	}

	/**
	 * Accepts any value without checking the property's allowed values and builds a new state each
	 * call; Minecraft rejects a disallowed value and returns a shared precomputed state.
	 */
	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return create(changed);
	}

	Map<class_2769<?>, Comparable<?>> values() { return values; }
	public boolean equals(Object o) { return o instanceof class_2688<?, ?> s && s.owner == owner && s.values.equals(values); }
	public int hashCode() { return 31 * owner.hashCode() + values.hashCode(); }
}
