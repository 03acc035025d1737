// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;
import net.minecraft.server.*;

/**
 * Three events only; Fabric's ServerLifecycleEvents also has stopping, stopped and start-of-reload
 * events, among others.
 */
public final class ServerLifecycleEvents {
	public static final Event<ServerStarting> SERVER_STARTING = new Event<>(l -> s -> l.forEach(c -> c.onServerStarting(s)));
	public static final Event<ServerStarted> SERVER_STARTED = new Event<>(l -> s -> l.forEach(c -> c.onServerStarted(s)));
	public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>(l -> (s, rm, ok) -> l.forEach(c -> c.endDataPackReload(s, rm, ok)));
	private ServerLifecycleEvents() {}

	@FunctionalInterface public interface ServerStarting {
		void onServerStarting(MinecraftServer server);
	}

	@FunctionalInterface public interface ServerStarted {
		void onServerStarted(MinecraftServer server);
	}

	@FunctionalInterface public interface EndDataPackReload {
		void endDataPackReload(MinecraftServer server, class_6860 resourceManager, boolean success);
	}
}
