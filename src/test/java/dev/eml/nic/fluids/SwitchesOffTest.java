/*
 * Starts a server with Tech Reborn and BuildCraft and a config turning tr_tank_filters and
 * remove_tr_oil_lakes off. It checks that a placed grinder gets no FluidStorage.SIDED storage and
 * that plains still list techreborn:oil_lake after the lava lake.
 */
package dev.eml.nic.fluids;

import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import reborncore.common.blockentity.MachineBaseBlockEntity;
import reborncore.common.util.Tank;
import techreborn.init.TRBlockEntities;

/** Both mods installed, the tank filter and oil lake switches off. */
class SwitchesOffTest {
	@Test
	void switchedOffModulesLeaveTheTanksAndLakesAlone() throws Exception {
		var server = TestHost.start("server", "techreborn,buildcraftrefabricated", "{\"tr_tank_filters\": false, \"remove_tr_oil_lakes\": false}");
		var grinder = new MachineBaseBlockEntity(TRBlockEntities.INDUSTRIAL_GRINDER, new class_2338(0, 64, 0), class_2246.field_10124.method_9564(), new Tank(81000));
		server.method_30002().method_8438(grinder);
		// With the filter off the look-up returns null for the grinder, whereas TrTankFiltersTest
		// finds a storage for the same machine.
		assertNull(FluidStorage.SIDED.find(server.method_30002(), grinder.method_11016(), null, grinder, null));
		var lakes = server.biomes.get(class_2960.method_60655("minecraft", "plains")).features(class_2893.class_2895.field_25186);
		assertEquals("[minecraft:lake_lava, techreborn:oil_lake]", lakes.stream().map(class_5321::method_29177).toList().toString());
	}
}
