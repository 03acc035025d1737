// Stand-in for BuildCraft's set-up.
package buildcraft;

import buildcraft.api.recipes.*;
import buildcraft.lib.recipe.*;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.*;

public final class BuildCraft implements ModInitializer {
	public void onInitialize() {
		for (String name : List.of("oil_heavy", "oil_heat_1", "fuel_gaseous", "fuel_light", "fuel_dense", "fuel_mixed_light", "fuel_mixed_heavy")) {
			class_2378.method_10230(class_7923.field_41173, class_2960.method_60655("buildcraftenergy", name), new class_3609(null));
		}
		BuildcraftRecipeRegistry.refineryRecipes = new RefineryRecipeRegistry();
	}
}
