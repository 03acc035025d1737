/*
 * Starts a server with Brewin and Chewin, Supplementaries and moonlight, using start and bnc from
 * BottlesTest, and places jars to check the storage FluidStorage.SIDED finds for them. Amounts
 * count in bottles of 27000, and changed jars are updated at the world tick. Locked jars get no
 * storage, and a provider registered for the jar type replaces the default.
 */
package dev.eml.nic.supplementaries;

import static dev.eml.nic.TestHost.move;
import static dev.eml.nic.bottles.BottlesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.mehvahdjukaar.moonlight.api.fluids.*;
import net.mehvahdjukaar.supplementaries.JarBlockTile;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Supplementaries jars as fluid storage, in whole bottles. */
class SoftFluidsTest {
	/**
	 * Set by the test before any jar is placed.
	 */
	static class_3218 world;

	static JarBlockTile jar(int x) {
		var jar = new JarBlockTile(new class_2338(x, 64, 0), JarBlockTile.JAR.method_9564());
		world.method_8438(jar);
		return jar;
	}

	static SingleSlotStorage<FluidVariant> find(class_2586 jar) {
		return (SingleSlotStorage<FluidVariant>) FluidStorage.SIDED.find(world, jar.method_11016(), null);
	}

	@Test
	void jarsMoveWholeBottles() throws Exception {
		var server = start("brewinandchewin,supplementaries,moonlight");
		world = server.method_30002();
		var water = FluidVariant.of(class_3612.field_15910);
		var honey = bnc("honey");
		var key = class_5321.method_29179(SoftFluidRegistry.KEY, class_2960.method_12829("moonlight:honey"));
		var full = jar(1);
		var tank = full.getSoftFluidTank();
		// Puts two bottles of moonlight:honey into the first jar.
		tank.setFluid(SoftFluidStack.of(SoftFluidRegistry.get(world.method_30349()).method_46746(key).get(), 2, class_9326.field_49588));
		var s = find(full);
		assertEquals(honey, s.getResource());
		// Two bottles make 54000; the capacity of 108000 is four bottles.
		assertEquals(54000, s.getAmount());
		assertEquals(108000, s.getCapacity());
		// The transaction closes without commit, so the extract reports 27000 but the jar still
		// holds 2 bottles.
		try (var tx = Transaction.openOuter()) {
			assertEquals(27000, s.extract(honey, 40000, tx));
		}
		assertEquals(2, tank.getFluidCount());
		// 40000 asked takes one 27000 bottle.
		assertEquals(27000, move(s, honey, 40000, false));
		assertEquals(1, tank.getFluidCount());
		// The jar holds honey, so extracting water gets 0.
		assertEquals(0, move(s, water, 81000, false));

		var empty = jar(2);
		s = find(empty);
		assertEquals(81000, move(s, water, 81000, true));
		assertEquals(water, s.getResource());
		// 81000 water fills three bottles.
		assertEquals(3, empty.getSoftFluidTank().getFluidCount());
		// 26999 is short of one bottle, so nothing goes in; beer in the next line also gets 0.
		assertEquals(0, move(find(jar(3)), water, 26999, true));
		assertEquals(0, move(find(jar(3)), bnc("beer"), 81000, true));

		// Each changed jar is told once, at the end of the world tick.
		world.listenerUpdates.clear();
		assertEquals(27000, move(s, water, 27000, false));
		// The move itself marks nothing dirty; only the tick below does.
		assertTrue(world.dirtied.isEmpty());
		server.tick();
		assertEquals(1, Collections.frequency(world.listenerUpdates, empty.method_11016()));
		assertEquals(1, Collections.frequency(world.dirtied, empty.method_11016()));

		// A jar whose tank refuses interaction gets no storage.
		var locked = new JarBlockTile(new class_2338(4, 64, 0), JarBlockTile.JAR.method_9564()) {
			@Override
			public boolean canInteractWithSoftFluidTank() { return false; }
		};
		world.method_8438(locked);
		assertNull(find(locked));
		var own = find(jar(5));
		// The provider registered now for JarBlockTile.TYPE wins over the jar's default, so the
		// earlier jar full also finds own.
		FluidStorage.SIDED.registerForBlockEntity((jar, side) -> own, JarBlockTile.TYPE);
		assertSame(own, find(full));
	}
}
