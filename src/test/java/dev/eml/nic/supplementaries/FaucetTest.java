/*
 * Registers a FluidStorage.SIDED fallback that serves plain tanks from TANKS by position, then
 * starts a moonlight server with the faucet_whole_bottles switch. Storages are looked up through
 * FluidsHelperImpl.findStorage as the faucet does. With the switch on, the result is a
 * WholeBottleStorage that moves whole 27000 bottles only.
 */
package dev.eml.nic.supplementaries;

import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import dev.eml.nic.fluids.WholeBottleStorage;
import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleVariantStorage;
import net.mehvahdjukaar.moonlight.api.fluids.platform.FluidsHelperImpl;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The faucet's storage look-up with the mixin as the agent applies it: whole bottles only. */
class FaucetTest {
	static final FluidVariant WATER = FluidVariant.of(class_3612.field_15910);
	/**
	 * Shared with FaucetOffTest and keyed by position; putting a tank at a reused position
	 * replaces the earlier one.
	 */
	static final Map<class_2338, Storage<FluidVariant>> TANKS = new HashMap<>();

	static class_1937 start(boolean wholeBottles) throws Exception {
		// Each start call registers another fallback, and all of them read the same TANKS.
		FluidStorage.SIDED.registerFallback((world, pos, state, be, side) -> TANKS.get(pos));
		return TestHost.start("server", "moonlight", "{\"faucet_whole_bottles\": " + wholeBottles + "}").method_30002();
	}

	/** Puts a plain tank of 81000 holding this much water at x and finds its storage as the faucet does. */
	static Storage<FluidVariant> faucet(class_1937 world, int x, long water) {
		var tank = new SingleVariantStorage<FluidVariant>() {
			@Override
			protected FluidVariant getBlankVariant() { return FluidVariant.blank(); }
			@Override
			protected long getCapacity(FluidVariant variant) { return 81000; }
		};
		// Zero water leaves the tank blank rather than empty water.
		tank.variant = water > 0 ? WATER : FluidVariant.blank();
		tank.amount = water;
		TANKS.put(new class_2338(x, 64, 0), tank);
		return FluidsHelperImpl.findStorage(world, new class_2338(x, 64, 0), class_2350.field_11036);
	}

	static long move(Storage<FluidVariant> s, long amount, boolean insert) {
		return TestHost.move(s, WATER, amount, insert);
	}

	@Test
	void faucetMovesWholeBottles() throws Exception {
		var world = start(true);
		assertInstanceOf(WholeBottleStorage.class, faucet(world, 1, 0));
		// An empty tank takes 40000 as one 27000 bottle.
		assertEquals(27000, move(faucet(world, 1, 0), 40000, true));
		// 61000 held leaves room for 20000, less than a bottle, so nothing goes in.
		assertEquals(0, move(faucet(world, 2, 61000), 40000, true));
		// 60000 held yields two bottles, 54000, of the 100000 asked.
		assertEquals(54000, move(faucet(world, 3, 60000), 100000, false));
	}
}
