/*
 * Starts a server with Tech Reborn and BuildCraft, then checks three things. The refinery holds
 * exactly one distillation and one heatable recipe for techreborn:oil, plains lose the TR oil
 * lake, and the facade dedup counter moves only after stubs.side becomes client.
 */
package dev.eml.nic.oil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import buildcraft.api.mj.MjAPI;
import buildcraft.api.recipes.BuildcraftRecipeRegistry;
import buildcraft.api.recipes.IRefineryRecipeManager.*;
import buildcraft.lib.fluid.stack.FluidStack;
import buildcraft.silicon.client.BCSiliconClient;
import dev.eml.nic.TestHost;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Tech Reborn and BuildCraft installed: the refinery, the oil lakes and the facade dedup. */
class OilJobsTest {
	static MinecraftServer server;

	@BeforeAll
	static void start() throws Exception {
		server = TestHost.start("server", "techreborn,buildcraftrefabricated", null);
	}

	static FluidStack stack(String id, int amount) {
		// Builds a FluidStack of the fluid registered under the given id.
		return new FluidStack(class_7923.field_41173.method_10223(class_2960.method_12829(id)), amount);
	}

	@Test
	void refineryTakesTrOil() {
		var refinery = BuildcraftRecipeRegistry.refineryRecipes;
		// 8 oil distils into 16 fuel_gaseous and 3 oil_heavy at 32 MJ, which is 32,000,000 with MJ
		// = 1,000,000.
		assertEquals(List.of(new Distillation(stack("techreborn:oil", 8), stack("buildcraftenergy:fuel_gaseous", 16),
				stack("buildcraftenergy:oil_heavy", 3), 32 * MjAPI.MJ)), refinery.getDistillationRegistry().getAllRecipes());
		// 10 oil heats into 10 oil_heat_1, from heat 0 to heat 1.
		assertEquals(List.of(new Heatable(stack("techreborn:oil", 10), stack("buildcraftenergy:oil_heat_1", 10), 0, 1)),
				refinery.getHeatableRegistry().getAllRecipes());
	}

	@Test
	void trOilLakesAreRemoved() {
		var lakes = server.biomes.get(class_2960.method_60655("minecraft", "plains")).features(class_2893.class_2895.field_25186);
		assertEquals(List.of(class_2960.method_60655("minecraft", "lake_lava")), lakes.stream().map(class_5321::method_29177).toList());
	}

	@Test
	void facadeDedupRunsOnlyOnAClient() {
		BCSiliconClient.runDeferredDedup();
		// The counter stays 0 while stubs.side is unset. The property then stays client for the
		// rest of this JVM.
		assertEquals(0, BCSiliconClient.dedupRuns);
		System.setProperty("stubs.side", "client");
		BCSiliconClient.runDeferredDedup();
		assertEquals(1, BCSiliconClient.dedupRuns);
	}
}
