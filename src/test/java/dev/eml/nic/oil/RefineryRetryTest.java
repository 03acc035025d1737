/*
 * With BuildCraft only, registerRefinery adds nothing while techreborn:oil is absent. After
 * TechReborn initializes and a distillation recipe for that oil already exists, a second call
 * keeps that recipe as the only distillation and still adds a heatable recipe for the oil.
 */
package dev.eml.nic.oil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import buildcraft.api.recipes.BuildcraftRecipeRegistry;
import dev.eml.nic.TestHost;
import java.util.List;
import org.junit.jupiter.api.Test;
import techreborn.TechReborn;

/** BuildCraft installed without Tech Reborn: no TR oil to add until its fluid exists. */
class RefineryRetryTest {
	@Test
	void refineryWaitsForTrOilAndKeepsExistingRecipes() throws Exception {
		TestHost.start("server", "buildcraftrefabricated", null);
		var refinery = BuildcraftRecipeRegistry.refineryRecipes;
		OilCompat.registerRefinery();
		assertEquals(List.of(), refinery.getDistillationRegistry().getAllRecipes());
		assertEquals(List.of(), refinery.getHeatableRegistry().getAllRecipes());

		new TechReborn().onInitialize();
		var oil = OilJobsTest.stack("techreborn:oil", 8);
		// A distillation recipe for the same oil input is present before the second call.
		var existing = refinery.addDistillationRecipe(oil, OilJobsTest.stack("minecraft:water", 1), OilJobsTest.stack("minecraft:lava", 1), 1);
		OilCompat.registerRefinery();
		assertEquals(List.of(existing), refinery.getDistillationRegistry().getAllRecipes());
		assertEquals(oil.fluid(), refinery.getHeatableRegistry().getAllRecipes().get(0).in().fluid());
	}
}
