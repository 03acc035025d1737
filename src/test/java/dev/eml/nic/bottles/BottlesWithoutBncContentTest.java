package dev.eml.nic.bottles;

import static dev.eml.nic.bottles.BottlesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** With only a milk fluid and no Farmer's Delight: honey bottles have no storage, and milk fills no bottle. */
class BottlesWithoutBncContentTest {
	@Test
	void missingFluidOrBottleGivesNothing() throws Exception {
		start("");
		var milk = class_2378.method_10230(class_7923.field_41173, class_2960.method_60655("brewinandchewin", "milk"), new class_3611());
		Bottles.init();
		assertNull(find(new class_1799(class_1802.field_20417)));
		assertEquals(0, move(class_1802.field_8469, FluidVariant.of(milk), 27000, true));
	}
}
