// Stand-in for Fabric API's ItemVariant.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.minecraft.*;

/**
 * A final class comparing item and components by value, where Fabric API declares ItemVariant as
 * an interface.
 */
public final class ItemVariant implements TransferVariant<class_1792> {
	private final class_1792 item;
	private final class_9326 components;

	private ItemVariant(class_1792 item, class_9326 components) {
		this.item = item;
		this.components = components;
	}

	public static ItemVariant blank() { return of(class_1802.field_8162); }
	public static ItemVariant of(class_1935 item) { return of(item, class_9326.field_49588); }

	public static ItemVariant of(class_1935 item, class_9326 components) {
		return new ItemVariant(item.method_8389(), components);
	}

	public static ItemVariant of(class_1799 stack) { return of(stack.method_7909(), stack.method_57380()); }
	public class_1792 getItem() { return item; }
	public class_1792 getObject() { return item; }
	public boolean isBlank() { return item == class_1802.field_8162; }
	public class_9326 getComponents() { return components; }
	public class_1799 toStack() { return toStack(1); }

	public class_1799 toStack(int count) {
		if (isBlank()) return class_1799.field_8037;
		class_1799 stack = new class_1799(item, count);
		stack.method_57365(components);
		return stack;
	}

	public boolean equals(Object o) { return o instanceof ItemVariant v && v.item == item && v.components.equals(components); }
	public int hashCode() { return 31 * item.hashCode() + components.hashCode(); }

	public String toString() {
		return "ItemVariant{" + item + (hasComponents() ? " " + components : "") + "}";
	}
}
