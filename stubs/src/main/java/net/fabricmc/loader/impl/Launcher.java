// Stand-in for Fabric Loader's launcher: starts the stand-in mods named by stubs.mods, then every fabric.mod.json's
// entry points on the class path, then a stand-in server (and, as a client, the client first), ticks its world once.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.*;
import net.minecraft.server.*;

public final class Launcher {
	private static List<JsonObject> mods;
	private Launcher() {}

	public static void main(String[] args) { start(args.length > 0 ? args[0] : "server").tick(); }

	public static MinecraftServer start(String side) {
		System.setProperty("stubs.side", side);
		Properties standIns = new Properties();
		try (InputStream in = Launcher.class.getResourceAsStream("/stub-mods.properties")) { standIns.load(in); } catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (String id : System.getProperty("stubs.mods", "").split(",")) {
			if (standIns.containsKey(id)) create(standIns.getProperty(id), ModInitializer.class).onInitialize();
		}
		for (JsonObject mod : modJsons()) {
			for (String main : entrypoints(mod, "main")) create(main, ModInitializer.class).onInitialize();
		}
		if ("client".equals(side)) {
			for (JsonObject mod : modJsons()) {
				for (String client : entrypoints(mod, "client")) create(client, ClientModInitializer.class).onInitializeClient();
			}
			ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
		}
		MinecraftServer server = new MinecraftServer();
		server.start();
		return server;
	}

	/** The ids of the host (minecraft, java, fabricloader, fabric-api) and of every fabric.mod.json on the class path. */
	public static Set<String> modIds() {
		Set<String> ids = new TreeSet<>(List.of("minecraft", "java", "fabricloader", "fabric-api"));
		for (JsonObject mod : modJsons()) ids.add(mod.get("id").getAsString());
		return ids;
	}

	private static synchronized List<JsonObject> modJsons() {
		if (mods == null) {
			mods = new ArrayList<>();
			try {
				for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
					try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						mods.add(JsonParser.parseReader(r).getAsJsonObject());
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return mods;
	}

	private static List<String> entrypoints(JsonObject mod, String name) {
		List<String> classes = new ArrayList<>();
		JsonObject points = mod.getAsJsonObject("entrypoints");
		if (points != null && points.has(name)) {
			// Only string entries are read here; Fabric Loader also takes object entries with an
			// adapter and a value, and values naming a static field or method after ::, which this
			// stub can neither parse nor create.
			for (JsonElement e : points.getAsJsonArray(name)) classes.add(e.getAsString());
		}
		return classes;
	}

	private static <T> T create(String className, Class<T> type) {
		try {
			return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Couldn't create " + className, e);
		}
	}
}
