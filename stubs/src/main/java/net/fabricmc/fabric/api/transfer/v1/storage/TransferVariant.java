// Stand-in for Fabric API's TransferVariant.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.minecraft.*;

public interface TransferVariant<O> {
	boolean isBlank();
	O getObject();
	class_9326 getComponents();
	default boolean hasComponents() { return !getComponents().method_57848(); }
	default boolean componentsMatch(class_9326 other) { return getComponents().equals(other); }
	default boolean isOf(O object) { return getObject() == object; }
}
