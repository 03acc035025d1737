// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_20417 = register("honey_bottle", new class_1792(new class_1792.class_1793().method_7889(16)));
	private class_1802() {}

	private static class_1792 register(String path, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
	}
}
