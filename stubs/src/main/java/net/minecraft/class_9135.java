// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public final class class_9135 {
	/**
	 * Queues the Long object as it is, where Minecraft's codec writes bytes to a buffer.
	 */
	public static final class_9139<class_9129, Long> field_48551 = new class_9139<>() {
		public Long decode(class_9129 buf) { return buf.read(); }
		public void encode(class_9129 buf, Long value) { buf.write(value); }
	};

	private class_9135() {}
}
