package dev.eml.nic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import org.junit.jupiter.api.Test;

/** The client start: the client entry point runs, and the late work runs once the client has started. */
class ClientStartTest {
	@Test
	void lateWorkRunsAtClientStart() throws Exception {
		// Registered before the mod's own listener, so it reads the log before the integrated server's start.
		String[] atServerStart = new String[1];
		ServerLifecycleEvents.SERVER_STARTING.register(s -> atServerStart[0] = TestHost.LOG.toString());
		StartTest.start("client");
		assertTrue(atServerStart[0].contains("Tech Reborn machine tanks: inserts filtered by recipe"));
	}
}
