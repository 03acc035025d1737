// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import org.jetbrains.annotations.*;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
	@Nullable private final class_1792 item;
	private int count;
	private final class_9335 components;
	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(@Nullable class_1935 item, int count) {
		this(item == null ? null : item.method_8389(), count, new class_9335(class_9326.field_49588));
	}

	private class_1799(@Nullable class_1792 item, int count, class_9335 components) {
		this.item = item;
		this.count = count;
		this.components = components;
	}

	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
	public boolean method_31574(class_1792 other) { return method_7909() == other; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	/**
	 * Reads the item's max count, so the stack's own components cannot change it, unlike
	 * Minecraft, which reads the max stack size from the stack's components.
	 */
	public int method_7914() { return method_7909().method_7882(); }

	public class_1799 method_7972() {
		return method_7960() ? field_8037 : new class_1799(item, count, new class_9335(components.method_57940()));
	}

	@Nullable public <T> T method_57824(class_9331<? extends T> type) { return components.get(type); }
	@Nullable public <T> T method_57379(class_9331<? super T> type, @Nullable T value) { return components.set(type, value); }
	@Nullable public <T> T method_57381(class_9331<? extends T> type) { return components.remove(type); }

	public class_9326 method_57380() { return components.method_57940(); }
	public void method_57365(class_9326 changes) { components.apply(changes); }

}
