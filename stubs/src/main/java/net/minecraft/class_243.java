// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
}
