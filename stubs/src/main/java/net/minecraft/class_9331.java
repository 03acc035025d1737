// Stand-in for Minecraft's ComponentType and its Builder.
package net.minecraft;

import com.mojang.serialization.*;
import org.jetbrains.annotations.*;

public final class class_9331<T> {
	@Nullable private final Codec<T> codec;
	@Nullable private final class_9139<? super class_9129, T> packetCodec;

	private class_9331(@Nullable Codec<T> codec, @Nullable class_9139<? super class_9129, T> packetCodec) {
		this.codec = codec;
		this.packetCodec = packetCodec;
	}

	public static <T> class_9332<T> method_57873() { return new class_9332<>(); }

	public static final class class_9332<T> {
		private Codec<T> codec;
		private class_9139<? super class_9129, T> packetCodec;

		public class_9332<T> method_57881(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
			this.packetCodec = packetCodec;
			return this;
		}

		/**
		 * Keeps unset codecs as null, where Minecraft builds a missing packet codec from the codec
		 * and throws if both are unset.
		 */
		public class_9331<T> method_57880() { return new class_9331<>(codec, packetCodec); }
	}
}
