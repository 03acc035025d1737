// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.*;

public final class class_2487 implements class_2520 {
	private final Map<String, class_2520> entries = new LinkedHashMap<>();
	@Nullable public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
	@Nullable public class_2520 method_10580(String key) { return entries.get(key); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public void method_10544(String key, long value) { entries.put(key, class_2503.method_23251(value)); }
	/**
	 * Only a long entry is read and any other value gives 0; Minecraft reads every numeric tag as
	 * a long.
	 */
	public long method_10537(String key) { return entries.get(key) instanceof class_2503 l ? l.method_10699() : 0L; }

	public class_2487 method_10707() {
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
		return copy;
	}

	public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
	public int hashCode() { return entries.hashCode(); }
}
