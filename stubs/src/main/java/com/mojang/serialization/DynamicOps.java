// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization).
package com.mojang.serialization;

public interface DynamicOps<T> {
	T empty();
	T createString(String value);
	T createLong(long value);
	DataResult<String> getStringValue(T input);
	DataResult<Number> getNumberValue(T input);
	T emptyMap();

	/** Returns the map with key set to value; the given map may be copied rather than changed. */
	T set(T map, String key, T value);

	/** The value under key; an error if input is not a map or has no such key. */
	DataResult<T> get(T input, String key);
}
