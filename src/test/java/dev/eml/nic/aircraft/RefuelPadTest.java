/*
 * Drives refuelling pads placed in the shared world through the server's tick loop. A pad scans
 * for docked vehicles on only one tick in ten, chosen by its position. scan therefore ticks up to
 * that moment before OCCUPIED, the comparator or the vehicle is checked. Each test uses its own x
 * position, so pads and vehicles from other tests stay apart.
 */
package dev.eml.nic.aircraft;

import static dev.eml.nic.TestHost.*;
import static dev.eml.nic.aircraft.AircraftRig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The refuelling pad as a world ticks it, at the default 500 mB a second. */
class RefuelPadTest {
	static FluidVariant diesel;

	@BeforeAll
	static void start() throws Exception {
		AircraftRig.start("server");
		diesel = fluid("techreborn:diesel");
	}

	static RefuelPadBlockEntity pad(class_2338 pos, long amount) {
		world.method_8652(pos, AircraftContent.REFUEL_PAD.method_9564(), 3);
		var pad = (RefuelPadBlockEntity) world.method_8321(pos);
		if (amount > 0) move(pad.storage(), diesel, amount, true);
		return pad;
	}

	/** Ticks the world up to and including the pad's next scan tick (time % 10 == asLong & 7). */
	static void scan(class_2338 pos) {
		// The loop ticks at least once. Time minus one is the tick just run, which is compared
		// with the pad's slot in the ten-tick cycle.
		do server.tick(); while ((world.method_8510() - 1) % 10 != (pos.method_10063() & 7));
	}

	static void assertPad(boolean occupied, int comparator, class_2338 pos) {
		assertEquals(occupied, world.method_8320(pos).method_11654(RefuelPadBlock.OCCUPIED));
		assertEquals(comparator, world.method_8320(pos).method_26176(world, pos));
	}

	static void assertBuffer(FluidVariant v, long amount, RefuelPadBlockEntity pad) {
		var view = pad.storage().iterator().next();
		assertEquals(v, view.getResource());
		assertEquals(amount, view.getAmount());
	}

	@Test
	void padFillsDockedTank() {
		var pos = new class_2338(0, 64, 0);
		var pad = pad(pos, 0);
		var buffer = FluidStorage.SIDED.find(world, pos, class_2350.field_11036);
		// The same buffer answers from two different sides, so one storage serves them all.
		assertSame(buffer, FluidStorage.SIDED.find(world, pos, class_2350.field_11043));
		assertEquals(0, move(buffer, fluid("minecraft:lava"), 81_000, true));
		assertEquals(0, move(buffer, fluid("minecraft:water"), 81_000, true));
		world.listenerUpdates.clear();
		// The buffer holds 162,000 droplets, two buckets: 100,000 fits, then only 62,000 of the
		// next 100,000.
		assertEquals(100_000, move(buffer, diesel, 100_000, true));
		assertEquals(62_000, move(buffer, diesel, 100_000, true));
		server.tick();
		// Two inserts within one tick give a single listener update for the pad, and the pad is
		// marked dirty.
		assertEquals(1, Collections.frequency(world.listenerUpdates, pos));
		assertTrue(world.dirtied.contains(pos));

		var tank = vehicle(324_000, 0.5, 65, 0.5).getInventory();
		scan(pos);
		assertPad(true, 8, pos);
		assertTrue(world.comparatorUpdates.contains(pos));
		// 500 mB a second is 40,500 droplets over 20 ticks, or 2,025 per tick. This amount moves
		// on the scan tick and on each tick after it while the vehicle stays docked.
		assertEquals(324_000 + 2025, amount(tank.method_5438(1)));
		server.tick();
		assertEquals(324_000 + 2 * 2025, amount(tank.method_5438(1)));
		assertBuffer(diesel, 162_000 - 2 * 2025, pad);
	}

	@Test
	void vehicleDocksStillOnGroundInBoxAndBoilersTakeBuckets() {
		var pos = new class_2338(20, 65, 0);
		var pad = pad(pos, 162_000);
		var v = vehicle(-1, 20.5, 66, 0.5, 800, 5000);
		// Each setup breaks one docking rule in turn: the vehicle is moving, then off the ground,
		// then too high above the pad.
		v.method_18799(new class_243(0.2, 0, 0));
		scan(pos);
		assertPad(false, 0, pos);
		v.method_18799(class_243.field_1353);
		v.method_24830(false);
		scan(pos);
		assertPad(false, 0, pos);
		v.method_24830(true);
		v.method_5814(20.5, 69, 0.5);
		scan(pos);
		assertPad(false, 0, pos);
		assertArrayEquals(new int[]{800, 5000}, fuel(v));

		// One block above the pad counts as docked. Boiler 0 takes one whole bucket, from 800 to
		// 32,800, while the boiler at 5000 is left alone.
		v.method_5814(20.5, 66, 0.5);
		scan(pos);
		assertPad(true, 1, pos);
		assertArrayEquals(new int[]{32_800, 5000}, fuel(v));
		assertBuffer(diesel, 81_000, pad);
		scan(pos);
		assertPad(true, 15, pos);
		v.method_5814(20.5, 80, 0.5);
		scan(pos);
		assertPad(false, 0, pos);
	}

	@Test
	void saveAndLoad() {
		var pos = new class_2338(40, 64, 0);
		var pad = pad(pos, 100_000);
		var regs = world.method_30349();
		var nbt = pad.method_38244(regs);
		assertEquals(nbt, ((class_2622) pad.method_38235()).nbt());
		assertEquals(nbt, pad.method_16887(regs));
		assertBuffer(diesel, 100_000, load(pos, nbt));
		// A saved amount over the 162,000 limit is cut down to it on load.
		nbt.method_10544("amount", 999_999);
		assertBuffer(diesel, 162_000, load(pos, nbt));
		nbt = new class_2487();
		// An amount saved with no fluid loads as an empty buffer.
		nbt.method_10544("amount", 5);
		assertBuffer(FluidVariant.blank(), 0, load(pos, nbt));
	}

	static RefuelPadBlockEntity load(class_2338 pos, class_2487 nbt) {
		var be = new RefuelPadBlockEntity(pos, AircraftContent.REFUEL_PAD.method_9564());
		be.method_58690(nbt, world.method_30349());
		return be;
	}
}
