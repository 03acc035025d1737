/*
 * Starts a Tech Reborn server, loads a fixed recipe set and places machines with empty ten-bucket
 * tanks to check what FluidStorage.SIDED lets each one move. The diesel generator takes diesel
 * only, and the grinder and sawmill take fluids their recipes name. Pumps, drains and replicators
 * only give, and an uncommitted outer transaction undoes a committed nested insert.
 */
package dev.eml.nic.fluids;

import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import java.util.List;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import reborncore.common.blockentity.MachineBaseBlockEntity;
import reborncore.common.util.Tank;
import techreborn.blockentity.generator.BaseFluidGeneratorBlockEntity;
import techreborn.init.TRBlockEntities;
import techreborn.recipe.recipes.*;

/** Tech Reborn machine tanks, found through FluidStorage.SIDED once the server has started. */
class TrTankFiltersTest {
	static final class_3611 WATER = class_3612.field_15910;
	/**
	 * Set once in start and shared by every test; machines are placed into it.
	 */
	static class_1937 world;
	/**
	 * Next free x, so each machine from machine() gets its own position.
	 */
	static int x;

	@BeforeAll
	static void start() throws Exception {
		var server = TestHost.start("server", "techreborn", null);
		world = server.method_30002();
		var id = class_2960.method_60655("test", "r");
		// All four recipes share the id test:r. The grinder gets recipes for water, for mercury
		// and one with a null fluid; the sawmill gets one for mercury.
		server.method_3772().method_20702(List.of(
				new class_8786<>(id, new IndustrialGrinderRecipe(new RecipeFluid(WATER, 1000))),
				new class_8786<>(id, new IndustrialGrinderRecipe(new RecipeFluid(tr("mercury"), 1000))),
				new class_8786<>(id, new IndustrialGrinderRecipe(null)),
				new class_8786<>(id, new IndustrialSawmillRecipe(new RecipeFluid(tr("mercury"), 1000)))));
	}

	static class_3611 tr(String name) {
		return class_7923.field_41173.method_10223(class_2960.method_60655("techreborn", name));
	}

	/** A machine of the type with an empty 10-bucket tank, in the world when placed. */
	static MachineBaseBlockEntity machine(class_2591<?> type, boolean placed) {
		var pos = new class_2338(x++, 64, 0);
		var air = class_2246.field_10124.method_9564();
		// Only the diesel generator is built as a BaseFluidGeneratorBlockEntity, so the fuel rules
		// apply to it. 810000 is ten buckets of 81000.
		var be = type == TRBlockEntities.DIESEL_GENERATOR ? new BaseFluidGeneratorBlockEntity(type, pos, air, new Tank(810000))
				: new MachineBaseBlockEntity(type, pos, air, new Tank(810000));
		if (placed) world.method_8438(be);
		return be;
	}

	static Storage<FluidVariant> find(MachineBaseBlockEntity be) {
		return FluidStorage.SIDED.find(world, be.method_11016(), be.method_11010(), be, null);
	}

	static long insert(MachineBaseBlockEntity be, class_3611 fluid, long amount) {
		// Passing true makes TestHost.move insert; the result is the amount moved.
		return TestHost.move(find(be), FluidVariant.of(fluid), amount, true);
	}

	@Test
	void generatorTakesOneFuelItHasARecipeFor() {
		BaseFluidGeneratorBlockEntity.addFuel(TRBlockEntities.DIESEL_GENERATOR, tr("diesel"), 128);
		BaseFluidGeneratorBlockEntity.addFuel(TRBlockEntities.DIESEL_GENERATOR, tr("nitrofuel"), 256);
		var gen = machine(TRBlockEntities.DIESEL_GENERATOR, true);
		assertEquals(0, insert(gen, WATER, 81000));
		assertEquals(81000, insert(gen, tr("diesel"), 81000));
		// Nitrofuel is a registered fuel too, yet it gets 0 once the tank holds diesel.
		assertEquals(0, insert(gen, tr("nitrofuel"), 81000));

		// A gas turbine built with a null tank has nothing to expose, so the look-up returns null.
		var tankless = new BaseFluidGeneratorBlockEntity(TRBlockEntities.GAS_TURBINE, new class_2338(-1, 64, 0), gen.method_11010(), null);
		world.method_8438(tankless);
		assertNull(find(tankless));
	}

	@Test
	void grinderAndSawmillTakeFluidsOfTheirOwnRecipes() {
		var grinder = machine(TRBlockEntities.INDUSTRIAL_GRINDER, true);
		// The grinder refuses a fluid no recipe names and takes water. It then refuses mercury,
		// which a grinder recipe names, once water is in.
		assertEquals(0, insert(grinder, class_3612.field_15908, 81000));
		assertEquals(81000, insert(grinder, WATER, 81000));
		assertEquals(0, insert(grinder, tr("mercury"), 81000));

		var sawmill = machine(TRBlockEntities.INDUSTRIAL_SAWMILL, true);
		// The sawmill's only recipe names mercury, so water gets 0.
		assertEquals(0, insert(sawmill, WATER, 81000));
		assertEquals(81000, insert(sawmill, tr("mercury"), 81000));
		// Not in a world: nothing goes in.
		assertEquals(0, insert(machine(TRBlockEntities.INDUSTRIAL_GRINDER, false), WATER, 81000));
	}

	@Test
	void outputOnlyTanksGiveButTakeNothing() {
		// Each machine starts with a bucket of water set directly into its tank. Inserting gives
		// 0, while extracting 27000 works and leaves 54000.
		for (var type : List.of(TRBlockEntities.PUMP, TRBlockEntities.DRAIN, TRBlockEntities.FLUID_REPLICATOR)) {
			var be = machine(type, true);
			Tank tank = be.getTank();
			tank.variant = FluidVariant.of(WATER);
			tank.amount = 81000;
			assertEquals(0, insert(be, WATER, 81000));
			assertEquals(27000, TestHost.move(find(be), FluidVariant.of(WATER), 27000, false));
			assertEquals(54000, tank.amount);
		}
	}

	@Test
	void uncommittedTransactionLeavesTheTankAsItWas() {
		var grinder = machine(TRBlockEntities.INDUSTRIAL_GRINDER, true);
		// The nested commit lands in the outer transaction, so the tank shows 81000 inside it. The
		// outer one closes without commit, which rolls the tank back to blank and 0.
		try (Transaction outer = Transaction.openOuter()) {
			try (Transaction nested = outer.openNested()) {
				assertEquals(81000, find(grinder).insert(FluidVariant.of(WATER), 81000, nested));
				nested.commit();
			}
			assertEquals(81000, grinder.getTank().amount);
		}
		assertTrue(grinder.getTank().isResourceBlank());
		assertEquals(0, grinder.getTank().amount);
	}
}
