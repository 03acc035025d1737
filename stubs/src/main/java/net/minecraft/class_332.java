// Stand-in for Minecraft's DrawContext (class_332): records what is drawn instead of rendering it.
package net.minecraft;

import java.util.*;

public class class_332 {
	/** Each fill as {x1, y1, x2, y2, color}. */
	public final List<int[]> fills = new ArrayList<>();
	/** Each sprite as {x, y, z, width, height}. */
	public final List<int[]> sprites = new ArrayList<>();
	public final List<List<class_2561>> tooltips = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		fills.add(new int[]{x1, y1, x2, y2, color});
	}

	public void method_48465(int x, int y, int z, int width, int height, class_1058 sprite, float red, float green, float blue, float alpha) {
		sprites.add(new int[]{x, y, z, width, height});
	}

	public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) { tooltips.add(List.copyOf(text)); }
}
