// Stand-in for Minecraft's MutableText (class_5250): a literal or a translation key, resolved through the
// assets/NAMESPACE/lang/en_us.json files on the class path (a missing key shows as itself).
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public class class_5250 implements class_2561 {
	private static final Map<String, Map<String, String>> LANG = new HashMap<>();
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_124> formatting = new ArrayList<>();

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public class_5250 method_27692(class_124 format) {
		formatting.add(format);
		return this;
	}

	public List<class_124> formatting() { return Collections.unmodifiableList(formatting); }

	public class_5250 method_27661() {
		class_5250 copy = new class_5250(literal, key, args);
		copy.formatting.addAll(formatting);
		return copy;
	}

	public String getString() {
		if (literal != null) return literal;
		String[] parts = key.split("\\.");
		// Only the namespace in the key's second dot-separated part is searched, while Minecraft's
		// language merges the keys of all namespaces.
		String pattern = parts.length < 2 ? key : lang(parts[1]).getOrDefault(key, key);
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
		// String.format accepts more specifiers and throws on bad ones, while Minecraft takes only
		// %s-style arguments and falls back to the raw text.
		return String.format(pattern, shown);
	}

	public String toString() { return getString(); }

	private static synchronized Map<String, String> lang(String namespace) {
		return LANG.computeIfAbsent(namespace, ns -> {
			Map<String, String> entries = new HashMap<>();
			try {
				for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json"))) {
					try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return entries;
		});
	}
}
