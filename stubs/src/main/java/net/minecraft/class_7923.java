// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
	public static final class_7922<class_3611> field_41173 = new class_7922<>(class_5321.method_29180(mc("fluid")), mc("empty"));
	public static final class_7922<class_2248> field_41175 = new class_7922<>(class_5321.method_29180(mc("block")), mc("air"));
	public static final class_7922<class_1792> field_41178 = new class_7922<>(class_5321.method_29180(mc("item")), mc("air"));
	public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.method_29180(mc("block_entity_type")));
	public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_5321.method_29180(mc("data_component_type")));

	static {
		// Vanilla content registers itself when its holder classes load.
		try {
			Class.forName("net.minecraft.class_3612");
			Class.forName("net.minecraft.class_2246");
			Class.forName("net.minecraft.class_1802");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private class_7923() {}
	private static class_2960 mc(String path) { return class_2960.method_60655("minecraft", path); }
}
