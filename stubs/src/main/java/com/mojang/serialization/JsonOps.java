// Stand-in for DataFixerUpper's JsonOps (com.mojang.serialization).
package com.mojang.serialization;

import com.google.gson.*;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	private JsonOps() {}
	public JsonElement empty() { return JsonNull.INSTANCE; }
	public JsonElement createString(String value) { return new JsonPrimitive(value); }
	public JsonElement createLong(long value) { return new JsonPrimitive(value); }

	public DataResult<String> getStringValue(JsonElement input) {
		// Only string primitives pass here, whereas DataFixerUpper's JsonOps also accepts numbers
		// as text.
		if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
		return DataResult.error(() -> "Not a string: " + input);
	}

	/**
	 * Booleans fail here, whereas DataFixerUpper's JsonOps reads them as 1 or 0.
	 */
	public DataResult<Number> getNumberValue(JsonElement input) {
		if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
		return DataResult.error(() -> "Not a number: " + input);
	}

	public JsonElement emptyMap() { return new JsonObject(); }

	public JsonElement set(JsonElement map, String key, JsonElement value) {
		if (!(map instanceof JsonObject object)) throw new IllegalArgumentException("Not a map: " + map);
		JsonObject copy = object.deepCopy();
		copy.add(key, value);
		return copy;
	}

	public DataResult<JsonElement> get(JsonElement input, String key) {
		if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a map: " + input);
		JsonElement value = object.get(key);
		return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
	}
}
