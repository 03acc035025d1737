// Stand-in for Moonlight's mod initializer.
package net.mehvahdjukaar.moonlight;

import net.fabricmc.api.*;
import net.mehvahdjukaar.moonlight.api.fluids.*;
import net.minecraft.*;

public final class Moonlight implements ModInitializer {
	public void onInitialize() {
		class_2378<SoftFluid> r = new class_2378<>(SoftFluidRegistry.KEY);
		class_3611[] vanilla = {class_3612.field_15910, class_3612.field_15908, class_3612.field_15906, class_3612.field_15906};
		String[] names = {"water", "lava", "honey", "milk"};
		for (int i = 0; i < 4; i++) class_2378.method_10230(r, class_2960.method_60655("moonlight", names[i]), new SoftFluid(vanilla[i]));
	}
}
