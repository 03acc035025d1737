// Stand-in for Minecraft's NbtOps.
package net.minecraft;

import com.mojang.serialization.*;

public final class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();
	private class_2509() {}
	/**
	 * Gives an empty compound; Minecraft's NbtOps gives the end tag.
	 */
	public class_2520 empty() { return new class_2487(); }
	public class_2520 createString(String value) { return class_2519.method_23256(value); }
	public class_2520 createLong(long value) { return class_2503.method_23251(value); }

	public DataResult<String> getStringValue(class_2520 input) {
		return input instanceof class_2519 s ? DataResult.success(s.method_10714()) : DataResult.error(() -> "Not a string: " + input);
	}

	/**
	 * Only long tags count as numbers here; Minecraft's NbtOps accepts every numeric tag.
	 */
	public DataResult<Number> getNumberValue(class_2520 input) {
		return input instanceof class_2503 l ? DataResult.success(l.method_10699()) : DataResult.error(() -> "Not a number: " + input);
	}

	public class_2520 emptyMap() { return new class_2487(); }

	public class_2520 set(class_2520 map, String key, class_2520 value) {
		class_2487 copy = map instanceof class_2487 c ? c.method_10707() : new class_2487();
		copy.method_10566(key, value);
		return copy;
	}

	public DataResult<class_2520> get(class_2520 input, String key) {
		class_2520 value = input instanceof class_2487 c ? c.method_10580(key) : null;
		return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
	}
}
