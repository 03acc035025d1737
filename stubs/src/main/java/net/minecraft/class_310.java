// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public final class_327 field_1772 = new class_327();
	public static class_310 method_1551() { return INSTANCE; }
}
