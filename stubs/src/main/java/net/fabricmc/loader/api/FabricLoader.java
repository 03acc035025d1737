// Stand-in for Fabric Loader's FabricLoader, answered by the host from system properties:
// stubs.configDir (default ./config), stubs.mods (comma-separated installed mod ids), stubs.side (server or client).
package net.fabricmc.loader.api;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.impl.*;

public interface FabricLoader {
	FabricLoader INSTANCE = new FabricLoader() {};
	static FabricLoader getInstance() { return INSTANCE; }
	default Path getConfigDir() { return Path.of(System.getProperty("stubs.configDir", "config")); }

	/** The mods named by stubs.mods, those with a fabric.mod.json on the class path, and the host's own ids. */
	default boolean isModLoaded(String id) {
		return Arrays.asList(System.getProperty("stubs.mods", "").split(",")).contains(id) || Launcher.modIds().contains(id);
	}

	default EnvType getEnvironmentType() {
		return "client".equals(System.getProperty("stubs.side")) ? EnvType.CLIENT : EnvType.SERVER;
	}
}
