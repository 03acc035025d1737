/*
 * Starts the host with every supported mod installed, so each module's switch and mod check pass,
 * and checks that the log holds each module's "on" line.
 */
package dev.eml.nic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** The dedicated server start with every mod installed. */
class StartTest {
	static final String ALL = "techreborn,buildcraftrefabricated,brewinandchewin,farmersdelight,supplementaries,"
			+ "moonlight,computercraft,team_reborn_energy,immersive_aircraft";

	/**
	 * Shared with the client start test. It ticks the server once after starting, checks that the
	 * config file was written, and returns everything logged.
	 */
	static String start(String side) throws Exception {
		TestHost.start(side, ALL, null).tick();
		assertTrue(Files.exists(TestHost.configDir.resolve("notchcraft_industrial_compat.json5")));
		return TestHost.LOG.toString();
	}

	@Test
	void serverStartsEveryModuleAndRunsLateWork() throws Exception {
		String log = start("server");
		for (String line : new String[]{"Brewin' And Chewin' tankard storage on", "Honey/milk bottle storage on",
				"Supplementaries / Moonlight soft fluid storage on", "Tech Reborn oil lakes removed from new chunks",
				"CC:Tweaked fluid_storage and energy_storage on",
				"Immersive Aircraft: fuel canister, fuel tank upgrade and refuelling pad on",
				"Tech Reborn machine tanks: inserts filtered by recipe", "Tech Reborn oil added to BuildCraft's refinery"}) {
			assertTrue(log.contains(line), line);
		}
	}
}
