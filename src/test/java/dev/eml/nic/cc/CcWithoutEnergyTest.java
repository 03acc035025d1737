/*
 * Starts a server with CC:Tweaked only, checks the log reports fluid_storage, then sets
 * CcPeripheralsTest.world and checks that placing a cell holding 500 of 1000 energy yields an
 * empty set.
 */
package dev.eml.nic.cc;

import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import java.util.Set;
import org.junit.jupiter.api.Test;

/** CC:Tweaked without Team Reborn Energy: no energy_storage peripheral. */
class CcWithoutEnergyTest {
	@Test
	void onlyFluidStorage() throws Exception {
		CcPeripheralsTest.world = TestHost.start("server", "computercraft", null).method_30002();
		assertTrue(TestHost.LOG.toString().contains("CC:Tweaked fluid_storage on"));
		assertEquals(Set.of(), CcPeripheralsTest.place("cell", 0, null, CcPeripheralsTest.energy(500, 1000)));
	}
}
