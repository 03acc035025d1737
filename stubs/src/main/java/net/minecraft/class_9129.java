// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.io.*;
import java.nio.charset.*;

public class class_9129 {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private int readIndex;

	public void writeVarLong(long value) {
		while ((value & ~0x7FL) != 0) {
			out.write((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		out.write((int) value);
	}

	public long readVarLong() {
		byte[] bytes = out.toByteArray();
		long value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = bytes[readIndex++];
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}

	public void writeString(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarLong(bytes.length);
		out.write(bytes, 0, bytes.length);
	}

	public String readString() {
		int length = (int) readVarLong();
		String s = new String(out.toByteArray(), readIndex, length, StandardCharsets.UTF_8);
		readIndex += length;
		return s;
	}
}
