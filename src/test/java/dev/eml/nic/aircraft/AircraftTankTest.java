/*
 * Runs vehicle refuelling with a fuel tank upgrade in slot 1 and boilers from slot 2 onward. A
 * whole bucket moves in each direction. refuel() pours a canister sitting in a boiler slot into
 * the tank. refuel(0) draws one bucket from the tank into boiler 0, which raises 800 to 32,800.
 */
package dev.eml.nic.aircraft;

import static dev.eml.nic.aircraft.AircraftRig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The fuel tank upgrade in an aircraft, through EngineVehicleMixin as the agent applies it. */
class AircraftTankTest {
	@BeforeAll
	static void start() throws Exception {
		AircraftRig.start("server");
	}

	@Test
	void boilersPourIntoTankAndTankFeedsBoiler() {
		var v = vehicle(0, 0, 0, 0, 5000);
		var inv = v.getInventory();
		inv.method_5447(2, filled(AircraftContent.FUEL_CANISTER, 81_000));
		v.refuel();
		assertEquals(0, amount(inv.method_5438(2)));
		assertEquals(81_000, amount(inv.method_5438(1)));
		assertEquals(5000, fuel(v)[0]);
		fuel(v)[0] = 800;
		v.refuel(0);
		assertEquals(32_800, fuel(v)[0]);
		assertEquals(0, amount(inv.method_5438(1)));
	}

	@Test
	void partBucketOrNoTankDoesNothing() {
		// 80,999 droplets is one short of a bucket, so the tank feeds nothing. With no tank at
		// all, the canister stays in its boiler slot.
		var v = vehicle(80_999, 0, 0, 0, 800);
		v.refuel(0);
		assertEquals(800, fuel(v)[0]);
		assertEquals(80_999, amount(v.getInventory().method_5438(1)));
		v = vehicle(-1, 0, 0, 0, 800);
		v.getInventory().method_5447(2, filled(AircraftContent.FUEL_CANISTER, 81_000));
		v.refuel();
		v.refuel(0);
		assertEquals(800, fuel(v)[0]);
		assertEquals(81_000, amount(v.getInventory().method_5438(2)));
	}
}
