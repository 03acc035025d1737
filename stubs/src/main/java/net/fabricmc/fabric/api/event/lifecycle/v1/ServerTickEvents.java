// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

/**
 * Only END_WORLD_TICK; Fabric also has start and server-wide tick events.
 */
public final class ServerTickEvents {
	public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(l -> w -> l.forEach(c -> c.onEndTick(w)));
	private ServerTickEvents() {}

	@FunctionalInterface public interface EndWorldTick {
		void onEndTick(class_3218 world);
	}
}
