// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.*;
import java.util.concurrent.*;

public class class_5455 implements class_7225.class_7874 {
	/**
	 * One map serves every instance, while Minecraft keeps registries per manager.
	 */
	static final Map<class_5321<?>, class_2378<?>> ALL = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
		return Optional.ofNullable((class_7225.class_7226<T>) ALL.get(key));
	}
}
