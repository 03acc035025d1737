/*
 * Checks honey and milk bottles against Brewin' And Chewin' fluids, and holds the helpers the
 * other BnC tests import. Every move puts a fresh single item into the one shared slot, finds its
 * storage, commits the transfer and leaves the result in the slot, where slot() reads it. Bottles
 * move 27,000 droplets, a third of a bucket, all or nothing.
 */
package dev.eml.nic.bottles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.eml.nic.TestHost;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Honey and milk bottles fill from and empty into BnC's honey and milk (helpers shared by the BnC tests). */
public class BottlesTest {
	/**
	 * Shared by every test that uses these helpers; each find overwrites its only slot.
	 */
	public static final class_1277 INV = new class_1277(1);

	public static MinecraftServer start(String mods) throws Exception {
		return TestHost.start("server", mods, null);
	}

	public static class_1792 item(String id) { return class_7923.field_41178.method_10223(class_2960.method_12829(id)); }
	public static FluidVariant bnc(String path) {
		return FluidVariant.of(class_7923.field_41173.method_10223(class_2960.method_60655("brewinandchewin", path)));
	}
	public static class_1792 slot() { return INV.method_5438(0).method_7909(); }

	/**
	 * Component changes with one Integer component set to 1. They make a stack or fluid variant
	 * that differs from the plain one.
	 */
	public static class_9326 data() {
		var s = new class_1799(class_1802.field_8469);
		s.method_57379(class_9331.<Integer>method_57873().method_57880(), 1);
		return s.method_57380();
	}

	/** What FluidStorage.ITEM finds for the stack alone in a slot. */
	public static Storage<FluidVariant> find(class_1799 stack) {
		INV.method_5447(0, stack);
		return ContainerItemContext.ofSingleSlot(InventoryStorage.of(INV, null).getSlot(0)).find(FluidStorage.ITEM);
	}

	/** Moves fluid into or out of one item in a slot, committed; the slot then holds the result. */
	public static long move(class_1935 item, FluidVariant f, long amount, boolean insert) {
		return TestHost.move(find(new class_1799(item)), f, amount, insert);
	}

	@Test
	void bottlesFillAndEmpty() throws Exception {
		start("brewinandchewin,farmersdelight");
		var honey = bnc("honey");
		var bottle = class_1802.field_8469;
		assertEquals(27000, move(class_1802.field_20417, honey, 27000, false));
		assertEquals(bottle, slot());
		// 20,000 is less than a bottle's worth, so nothing moves.
		assertEquals(0, move(class_1802.field_20417, honey, 20000, false));

		assertEquals(27000, move(bottle, honey, 27000, true));
		assertEquals(class_1802.field_20417, slot());
		assertEquals(0, move(bottle, honey, 26999, true));
		// Milk takes only 27,000 of the bucket offered and turns the bottle into Farmer's
		// Delight's milk bottle.
		assertEquals(27000, move(bottle, bnc("milk"), 81000, true));
		assertEquals(item("farmersdelight:milk_bottle"), slot());
		assertEquals(0, move(bottle, FluidVariant.of(honey.getFluid(), data()), 27000, true));

		assertEquals(27000, move(item("farmersdelight:milk_bottle"), bnc("milk"), 27000, false));
		assertEquals(bottle, slot());
	}
}
