// Stand-in for Minecraft's RegistryOps.
package net.minecraft;

import com.mojang.serialization.*;

/**
 * Forwards only the methods listed here to the wrapped ops, while Minecraft's RegistryOps forwards
 * every DynamicOps method.
 */
public class class_6903<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;
	private final class_7225.class_7874 registries;

	public class_6903(DynamicOps<T> delegate, class_7225.class_7874 registries) {
		this.delegate = delegate;
		this.registries = registries;
	}

	public class_7225.class_7874 registries() { return registries; }
	public T empty() { return delegate.empty(); }
	public T createString(String value) { return delegate.createString(value); }
	public T createLong(long value) { return delegate.createLong(value); }
	public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }
	public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
	public T emptyMap() { return delegate.emptyMap(); }
	public T set(T map, String key, T value) { return delegate.set(map, key, value); }
	public DataResult<T> get(T input, String key) { return delegate.get(input, key); }
}
