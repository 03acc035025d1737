/*
 * Checks how the aircraft module fills Immersive Aircraft's fuel lists, and how its canister and
 * tank items hold fluid. Entries go into the fuel list before the start, so the test can see that
 * the defaults leave those values alone. The items are driven through Fabric's item fluid storage
 * in a two-slot inventory, where each move commits and replaces the slot's stack.
 */
package dev.eml.nic.aircraft;

import static dev.eml.nic.TestHost.*;
import static dev.eml.nic.aircraft.AircraftRig.*;
import static org.junit.jupiter.api.Assertions.*;

import immersive_aircraft.config.Config;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Immersive Aircraft's fuel list defaults, and the fuel canister and fuel tank items. */
class AircraftItemsTest {
	@BeforeAll
	static void start() throws Exception {
		// Set before the start: diesel at 5000 and water at 0 stand for values already chosen,
		// which the defaults must not overwrite.
		Config.getInstance().fluidFuelList.put("techreborn:diesel", 5000);
		Config.getInstance().fluidFuelList.put("minecraft:water", 0);
		AircraftRig.start("server");
	}

	@Test
	void fuelListDefaults() {
		var c = Config.getInstance();
		assertEquals(5000, c.fluidFuelList.get("techreborn:diesel"));
		assertEquals(0, c.fluidFuelList.get("minecraft:water"));
		assertEquals(0, c.fluidFuelList.get("minecraft:lava"));
		assertEquals(11, c.fluidFuelList.size());
		assertEquals(0, c.fuelList.get("minecraft:lava_bucket"));
		assertTrue(LOG.toString().contains("Immersive Aircraft: 9 liquid fuels listed; lava refused"), LOG::toString);

		// After a second applyDefaults, the lava bucket keeps the 1000 set here.
		c.fuelList.put("minecraft:lava_bucket", 1000);
		AircraftFuel.applyDefaults();
		assertEquals(1000, c.fuelList.get("minecraft:lava_bucket"));
	}

	static List<String> tooltip(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
		return lines.stream().map(class_2561::getString).toList();
	}

	static Storage<FluidVariant> slot(class_1277 inv, int i) {
		return ContainerItemContext.ofSingleSlot(InventoryStorage.of(inv, null).getSlot(i)).find(FluidStorage.ITEM);
	}

	@Test
	void fluidItems() {
		var inv = new class_1277(2);
		inv.method_5447(0, new class_1799(AircraftContent.FUEL_CANISTER));
		inv.method_5447(1, new class_1799(AircraftContent.FUEL_TANK));
		var can = slot(inv, 0);
		var diesel = fluid("techreborn:diesel");
		var tagged = filled(AircraftContent.FUEL_TANK, 1).method_57380();
		// 81,000 droplets is one bucket. Lava and water are refused, and so is diesel carrying the
		// component changes of a filled tank, so only plain diesel goes in.
		assertEquals(0, move(can, fluid("minecraft:lava"), 81_000, true));
		assertEquals(0, move(can, fluid("minecraft:water"), 81_000, true));
		assertEquals(0, move(can, FluidVariant.of(diesel.getFluid(), tagged), 81_000, true));
		// Only 81,000 of the 100,000 offered fit, the canister's one-bucket limit.
		assertEquals(81_000, move(can, diesel, 100_000, true));

		// Draining 40,500 leaves half a bucket, shown as 500 / 1000 mB; the three item methods
		// then report true, 7 and 0xE0A030.
		move(can, diesel, 40_500, false);
		var stack = inv.method_5438(0);
		var item = AircraftContent.FUEL_CANISTER;
		assertTrue(item.method_31567(stack));
		assertEquals(7, item.method_31569(stack));
		assertEquals(0xE0A030, item.method_31571(stack));
		assertEquals(List.of(FluidVariantAttributes.getName(diesel).getString(), "500 / 1000 mB"), tooltip(stack));
		move(can, diesel, 40_500, false);
		// Once drained, method_31567 turns false and the tooltip falls back to the capacity line.
		assertFalse(item.method_31567(inv.method_5438(0)));
		assertEquals(List.of("Empty (holds 1 bucket)"), tooltip(inv.method_5438(0)));

		var hint = "Aircraft upgrade: fuel poured into the boiler slots is stored here";
		assertEquals(List.of("Empty (holds 8 buckets)", hint), tooltip(inv.method_5438(1)));
		// 648,000 droplets is eight buckets, the tank's limit.
		assertEquals(648_000, move(slot(inv, 1), diesel, 1_000_000, true));
	}
}
