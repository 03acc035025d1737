// Stand-in for Minecraft's RecipeType.
package net.minecraft;

public interface class_3956<T extends class_1860> {
	/**
	 * Unlike Minecraft's RecipeType, this adds the new type to no registry.
	 */
	static <T extends class_1860> class_3956<T> method_17726(String id) {
		return new class_3956<>() {
			public String toString() { return id; }
		};
	}
}
