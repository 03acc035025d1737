// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.*;

public class class_2378<T> implements class_7225.class_7226<T>, Iterable<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
		class_5455.ALL.put(key, this);
	}

	/**
	 * Registries never freeze here, so entries can be added at any time; Minecraft rejects
	 * additions to a frozen registry.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Already registered: " + id);
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		return entry;
	}

	@Nullable public class_2960 method_10221(T entry) { return ids.get(entry); }
	@Nullable public T method_10223(@Nullable class_2960 id) { return byId.get(id); }
	public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

	public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entryKey) {
		T value = byId.get(entryKey.method_29177());
		return value == null ? Optional.empty() : Optional.of(new class_6880.class_6883<>(entryKey, value));
	}

	public Iterator<T> iterator() { return byId.values().iterator(); }
}
