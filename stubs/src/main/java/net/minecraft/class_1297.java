// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final class_1937 world;
	private class_243 pos = class_243.field_1353;
	private class_243 velocity = class_243.field_1353;
	private boolean onGround;
	private boolean removed;
	public class_1297(class_1937 world) { this.world = world; }
	public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

	/**
	 * A fixed box one block wide and tall around the position; Minecraft sizes it from the
	 * entity's dimensions.
	 */
	public class_238 method_5829() {
		return new class_238(pos.field_1352 - 0.5, pos.field_1351, pos.field_1350 - 0.5, pos.field_1352 + 0.5, pos.field_1351 + 1, pos.field_1350 + 0.5);
	}

	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public boolean method_24828() { return onGround; }
	public void method_24830(boolean onGround) { this.onGround = onGround; }
	public boolean method_5805() { return !removed; }
	public void method_31472() { removed = true; }
}
