// Stand-in for Minecraft's Identifier.
package net.minecraft;

import org.jetbrains.annotations.*;

public final class class_2960 {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		if (!valid(namespace, "[a-z0-9_.-]*") || !valid(path, "[a-z0-9/_.-]*")) {
			throw new IllegalArgumentException("Invalid identifier " + namespace + ":" + path);
		}
		return new class_2960(namespace, path);
	}

	/** Parses "namespace:path" (namespace minecraft when absent); null when it is not a valid id. */
	@Nullable public static class_2960 method_12829(String id) {
		int i = id.indexOf(':');
		// A leading colon leaves an empty namespace here, where Minecraft falls back to minecraft.
		String ns = i < 0 ? "minecraft" : id.substring(0, i);
		String path = i < 0 ? id : id.substring(i + 1);
		return valid(ns, "[a-z0-9_.-]*") && valid(path, "[a-z0-9/_.-]*") ? new class_2960(ns, path) : null;
	}

	private static boolean valid(String s, String pattern) { return s.matches(pattern); }
	public String method_12836() { return namespace; }
	public String method_12832() { return path; }

	public boolean equals(Object o) {
		return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	public String toString() { return namespace + ":" + path; }
}
