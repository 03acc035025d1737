// Stand-in for Minecraft's ComponentChanges.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.*;

public final class class_9326 {
	public static final class_9326 field_49588 = new class_9326(Map.of());
	final Map<class_9331<?>, Optional<?>> changes;
	class_9326(Map<class_9331<?>, Optional<?>> changes) { this.changes = Map.copyOf(changes); }

	/** Null when the type is unchanged, empty when it is removed. */
	@Nullable @SuppressWarnings("unchecked")
	public <T> Optional<? extends T> method_57845(class_9331<? extends T> type) {
		return (Optional<? extends T>) changes.get(type);
	}

	public boolean method_57848() { return changes.isEmpty(); }
	public boolean equals(Object o) { return o instanceof class_9326 c && c.changes.equals(changes); }
	public int hashCode() { return changes.hashCode(); }
}
