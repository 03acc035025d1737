// Stand-in for Moonlight's SoftFluidRegistry.
package net.mehvahdjukaar.moonlight.api.fluids;

import net.minecraft.*;

public final class SoftFluidRegistry {
	public static final class_5321<class_2378<SoftFluid>> KEY = class_5321.method_29180(class_2960.method_60655("moonlight", "soft_fluids"));

	public static class_2378<SoftFluid> get(class_7225.class_7874 registries) {
		return (class_2378<SoftFluid>) registries.<SoftFluid>method_46762(KEY);
	}
}
