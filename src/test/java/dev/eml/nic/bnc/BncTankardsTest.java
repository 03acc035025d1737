/*
 * Feeds keg-pouring recipes to the tankard module through a recipe reload and checks which ones
 * become item fluid storage. Of the six recipes, three count: beer and cider into tankards, and
 * the full-bucket honey pour. Water, the 500 mB bucket pour and the glass-bottle container are
 * left out. Each reload rebuilds the set, so a later reload with only cider removes beer.
 */
package dev.eml.nic.bnc;

import static dev.eml.nic.bottles.BottlesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import java.util.List;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import umpaz.brewinandchewin.common.crafting.KegPouringRecipe;

/** Keg-pouring recipes make tankards and buckets fill and empty. */
class BncTankardsTest {
	static class_8786<?> pour(class_1935 container, String fluid, long mb, String output, boolean canFill) {
		// Any id with a namespace maps to the one vanilla fluid constant; bare names are looked up
		// under brewinandchewin.
		var f = fluid.contains(":") ? class_3612.field_15910 : bnc(fluid).getFluid();
		var r = new KegPouringRecipe(new class_1799(container), new KegPouringRecipe.RawFluid(f, mb, class_9326.field_49588),
				new class_1799(item("brewinandchewin:" + output)), canFill);
		// Output plus amount keeps the ids apart among the several honey_bucket recipes.
		return new class_8786<>(class_2960.method_60655("test", output + mb), r);
	}

	/** Reloads with these recipes and returns the log. */
	static String reload(MinecraftServer server, class_8786<?>... recipes) {
		TestHost.LOG.reset();
		server.reloadRecipes(List.of(recipes));
		return TestHost.LOG.toString();
	}

	@Test
	void tankardsAndBucketsFillAndEmptyByRecipe() throws Exception {
		var server = start("brewinandchewin");
		var tankard = item("brewinandchewin:tankard");
		var bucket = class_1802.field_8550;
		var cider = pour(tankard, "cider", 250, "cider", false);
		String log = reload(server, pour(tankard, "beer", 250, "beer", true), pour(bucket, "honey", 1000, "honey_bucket", true),
				pour(bucket, "minecraft:water", 1000, "honey_bucket", true), pour(bucket, "honey", 500, "honey_bucket", true),
				pour(class_1802.field_8469, "honey", 250, "honey_bucket", true), cider);
		assertTrue(log.contains("BnC: 3 pours into tankards/buckets"), log);

		// 250 mB is 20,250 droplets, and a pour fills exactly that much. A later offer of 10,000
		// falls short of one pour and moves nothing.
		assertEquals(20250, move(tankard, bnc("beer"), 81000, true));
		assertEquals(item("brewinandchewin:beer"), slot());
		assertEquals(0, move(tankard, bnc("beer"), 10000, true));
		assertEquals(20250, move(tankard, bnc("cider"), 20250, true));
		assertEquals(20250, move(item("brewinandchewin:beer"), bnc("beer"), 20250, false));
		assertEquals(tankard, slot());
		// cider was registered with canFill false, so its filled tankard gives no storage to
		// empty.
		assertNull(find(new class_1799(item("brewinandchewin:cider"))), "emptying needs canFill");
		var withData = new class_1799(tankard);
		withData.method_57365(data());
		assertNull(find(withData));

		// Buckets keep only the whole-bucket pour of a non-vanilla fluid.
		assertEquals(0, move(bucket, FluidVariant.of(class_3612.field_15910), 81000, true));
		assertEquals(0, move(bucket, bnc("honey"), 40500, true));
		assertEquals(81000, move(bucket, bnc("honey"), 81000, true));
		assertEquals(item("brewinandchewin:honey_bucket"), slot());

		assertTrue(reload(server, cider).contains("BnC: 1 pours"));
		assertEquals(0, move(tankard, bnc("beer"), 81000, true));
	}
}
