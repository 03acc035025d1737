/*
 * Attaches tanks and batteries to a computer and calls their peripheral methods by name, as a
 * script would. Storages are kept in STORAGE by position and reached through one fluid lookup
 * registered for the TANK type. Each place adds its own energy lookup for that type. The static
 * map, lookups and attachments persist across tests, so each test places at its own x. Fluid
 * amounts go in as droplets and come back from the peripheral in mB.
 */
package dev.eml.nic.cc;

import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.core.Computer;
import dev.eml.nic.TestHost;
import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleVariantStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import team.reborn.energy.api.EnergyStorage;

/** A stand-in computer with tanks and a battery beside it, CC:Tweaked and Team Reborn Energy installed. */
class CcPeripheralsTest {
	/**
	 * A block entity type with no factory: the tests construct the block entities directly.
	 */
	static final class_2591<class_2586> TANK = new class_2591<>((p, s) -> null, Set.of());
	static final Map<class_2338, Storage<FluidVariant>> STORAGE = new HashMap<>();
	static final Computer computer = new Computer();
	static class_1937 world;

	/** Two tanks of a bucket: fills the first, then the second. */
	record Tanks(SingleVariantStorage<FluidVariant> a, SingleVariantStorage<FluidVariant> b) implements Storage<FluidVariant> {
		/**
		 * Offers the whole amount to a, then only what a didn't take to b, inside the same
		 * transaction.
		 */
		public long insert(FluidVariant v, long max, TransactionContext tx) { long n = a.insert(v, max, tx); return n + b.insert(v, max - n, tx); }
		public long extract(FluidVariant v, long max, TransactionContext tx) { long n = a.extract(v, max, tx); return n + b.extract(v, max - n, tx); }
		public Iterator<StorageView<FluidVariant>> iterator() { return List.<StorageView<FluidVariant>>of(a, b).iterator(); }
	}

	static SingleVariantStorage<FluidVariant> tank(long water) {
		var t = new SingleVariantStorage<FluidVariant>() {
			@Override protected FluidVariant getBlankVariant() { return FluidVariant.blank(); }
			@Override protected long getCapacity(FluidVariant v) { return 81000; }
		};
		// The variant is set only for a positive amount, so tank(0) stays blank; each tank holds
		// one bucket.
		if (water > 0) t.variant = FluidVariant.of(class_3612.field_15910);
		t.amount = water;
		return t;
	}

	/** A block entity at x with this fluid storage (none from above) and energy storage, attached under the name. */
	static Set<String> place(String name, int x, Storage<FluidVariant> fluid, EnergyStorage energy) {
		var pos = new class_2338(x, 64, 0);
		world.method_8438(new class_2586(TANK, pos, class_2246.field_10124.method_9564()));
		STORAGE.put(pos, fluid);
		// Each call registers another provider for TANK that answers only at its own position and
		// returns null elsewhere.
		if (energy != null) EnergyStorage.SIDED.registerForBlockEntity((be, side) -> be.method_11016().equals(pos) ? energy : null, TANK);
		var p = computer.attach(name, world, pos, class_2350.field_11039);
		// An empty set when attach finds nothing on that side.
		return p == null ? Set.of() : p.getAdditionalTypes();
	}

	@BeforeAll
	static void start() throws Exception {
		world = TestHost.start("server", "computercraft,team_reborn_energy", null).method_30002();
		// No storage is returned for side field_11036, which the attach named up below relies on.
		FluidStorage.SIDED.registerForBlockEntity((be, side) -> side == class_2350.field_11036 ? null : STORAGE.get(be.method_11016()), TANK);
	}

	@Test
	void fluidStoragePeripheral() throws Exception {
		var source = new Tanks(tank(81000), tank(0));
		assertTrue(place("left", 0, source, null).contains("fluid_storage"));
		// Only the filled first tank is listed, keyed from 1, with its 81,000 droplets given as
		// 1000 mB.
		assertEquals(Map.of(1, Map.of("name", "minecraft:water", "amount", 1000L)), computer.call("left", "tanks"));
		var target = tank(0);
		place("tank_1", 1, target, null);
		// 250 mB arrives as 20,250 droplets. With a lava filter nothing moves, and with no limit
		// the remaining 750 mB goes.
		assertEquals(250L, computer.call("left", "pushFluid", "tank_1", 250));
		assertEquals(20250, target.amount);
		assertEquals(0L, computer.call("left", "pushFluid", "tank_1", 250, "minecraft:lava"));
		assertEquals(750L, computer.call("left", "pushFluid", "tank_1"));
		assertEquals(81000, target.amount);
		assertEquals(0, source.a().amount);

		var pos = new class_2338(0, 64, 0);
		assertNull(computer.attach("up", world, pos, class_2350.field_11036), "no fluid storage on that side");
		assertTrue(TestHost.LOG.toString().contains("CC:Tweaked fluid_storage and energy_storage on"));
	}

	@Test
	void fluidStorageErrors() throws Exception {
		place("source", 2, tank(81000), null);
		place("sink", 3, tank(0), null);
		// Each bad argument comes back as a message string instead of a number.
		assertEquals("Limit must be > 0", computer.call("source", "pushFluid", "sink", 0));
		assertEquals("No such fluid nope:nope", computer.call("source", "pushFluid", "sink", 1, "nope:nope"));
		assertEquals("Target 'x' does not exist", computer.call("source", "pushFluid", "x"));
		assertEquals("Source 'x' does not exist", computer.call("source", "pullFluid", "x"));
		place("battery", 4, null, energy(1, 1));
		assertEquals("Target 'battery' is not a fluid storage", computer.call("source", "pushFluid", "battery"));
	}

	@Test
	void energyStoragePeripheral() throws Exception {
		assertEquals(Set.of("energy_storage"), place("cell", 5, null, energy(500, 1000)));
		assertEquals(500L, computer.call("cell", "getEnergy"));
		assertEquals(1000L, computer.call("cell", "getEnergyCapacity"));
	}

	static EnergyStorage energy(long amount, long capacity) {
		return new EnergyStorage() {
			public long getAmount() { return amount; }
			public long getCapacity() { return capacity; }
		};
	}
}
