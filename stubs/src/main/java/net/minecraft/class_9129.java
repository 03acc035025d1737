// Stand-in for Minecraft's RegistryByteBuf: values are read back in the order they were written.
package net.minecraft;

import java.util.*;

public class class_9129 {
	private final Deque<Object> values = new ArrayDeque<>();
	public void write(Object value) { values.add(value); }
	@SuppressWarnings("unchecked") public <T> T read() { return (T) values.remove(); }
}
