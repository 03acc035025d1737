// Stand-in for Minecraft's DefaultedRegistry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
	private final class_2960 defaultId;

	public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
		super(key);
		this.defaultId = defaultId;
	}

	public T method_10223(class_2960 id) {
		T value = super.method_10223(id);
		return value == null ? super.method_10223(defaultId) : value;
	}

	public class_2960 method_10221(T entry) {
		class_2960 id = super.method_10221(entry);
		return id == null ? defaultId : id;
	}
}
