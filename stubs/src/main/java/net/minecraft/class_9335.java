// Stand-in for Minecraft's ComponentMapImpl.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.*;

/**
 * Unlike Minecraft's ComponentMapImpl, there are no base components, so get gives null for any
 * type not set here.
 */
public final class class_9335 {
	private final Map<class_9331<?>, Optional<?>> changes = new HashMap<>();
	public class_9335(class_9326 changes) { apply(changes); }
	public class_9326 method_57940() { return new class_9326(changes); }
	public void apply(class_9326 other) { changes.putAll(other.changes); }

	@Nullable @SuppressWarnings("unchecked")
	public <T> T get(class_9331<? extends T> type) {
		Optional<?> v = changes.get(type);
		return v == null ? null : (T) v.orElse(null);
	}

	@Nullable public <T> T set(class_9331<? super T> type, @Nullable T value) {
		@SuppressWarnings("unchecked") T old = (T) get(type);
		if (value == null) changes.remove(type);
		else changes.put(type, Optional.of(value));
		return old;
	}

	@Nullable public <T> T remove(class_9331<? extends T> type) {
		T old = get(type);
		changes.remove(type);
		return old;
	}
}
