// Stand-in for Fabric API's ClientLifecycleEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

/**
 * Only CLIENT_STARTED here; Fabric also has CLIENT_STOPPING.
 */
public final class ClientLifecycleEvents {
	public static final Event<ClientStarted> CLIENT_STARTED = new Event<>(l -> c -> l.forEach(x -> x.onClientStarted(c)));
	private ClientLifecycleEvents() {}

	@FunctionalInterface public interface ClientStarted {
		void onClientStarted(class_310 client);
	}
}
