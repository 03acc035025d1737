// Stand-in for Minecraft's BlockEntityUpdateS2CPacket.
package net.minecraft;

public record class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) implements class_2596<class_2602> {
	public static class_2622 method_38585(class_2586 be) {
		// A block entity without a world still gets a packet here, where Minecraft throws.
		class_7225.class_7874 registries = be.method_10997() != null ? be.method_10997().method_30349() : new class_5455();
		return new class_2622(be.method_11016(), be.method_11017(), be.method_16887(registries));
	}
}
