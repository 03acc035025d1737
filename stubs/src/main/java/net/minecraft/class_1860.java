// Stand-in for Minecraft's Recipe.
package net.minecraft;

public interface class_1860 {
	class_3956<?> method_17716();
}
