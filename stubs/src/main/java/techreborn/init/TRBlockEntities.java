// Stand-in for Tech Reborn's TRBlockEntities.
package techreborn.init;

import java.util.*;
import reborncore.common.blockentity.*;
import reborncore.common.util.*;
import techreborn.blockentity.generator.*;
import net.minecraft.*;

public final class TRBlockEntities {
	public static final class_2591<BaseFluidGeneratorBlockEntity> DIESEL_GENERATOR = generator("diesel_generator"),
			SEMI_FLUID_GENERATOR = generator("semi_fluid_generator"), GAS_TURBINE = generator("gas_turbine"),
			THERMAL_GEN = generator("thermal_generator"), PLASMA_GENERATOR = generator("plasma_generator");
	public static final class_2591<MachineBaseBlockEntity> INDUSTRIAL_GRINDER = machine("industrial_grinder"),
			INDUSTRIAL_SAWMILL = machine("industrial_sawmill"), PUMP = machine("pump"), DRAIN = machine("drain"),
			FLUID_REPLICATOR = machine("fluid_replicator");

	private TRBlockEntities() {}

	private static class_2591<BaseFluidGeneratorBlockEntity> generator(String name) {
		class_2960 id = class_2960.method_60655("techreborn", name);
		return class_2378.method_10230(class_7923.field_41181, id, new class_2591<>(
				(pos, state) -> new BaseFluidGeneratorBlockEntity(class_7923.field_41181.method_10223(id), pos, state, new Tank(810000)), Set.of()));
	}

	private static class_2591<MachineBaseBlockEntity> machine(String name) {
		class_2960 id = class_2960.method_60655("techreborn", name);
		return class_2378.method_10230(class_7923.field_41181, id, new class_2591<>(
				(pos, state) -> new MachineBaseBlockEntity(class_7923.field_41181.method_10223(id), pos, state, new Tank(1296000)), Set.of()));
	}
}
