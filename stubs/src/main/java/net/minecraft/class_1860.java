// Stand-in for Minecraft's Recipe (class_1860).
package net.minecraft;

public interface class_1860 {
	class_3956<?> method_17716();
}
