// Stand-in for Tech Reborn's ModRecipes.
package techreborn.init;

import net.minecraft.*;
import techreborn.recipe.recipes.*;

public final class ModRecipes {
	public static final class_3956<IndustrialGrinderRecipe> INDUSTRIAL_GRINDER = class_3956.method_17726("techreborn:industrial_grinder");
	public static final class_3956<IndustrialSawmillRecipe> INDUSTRIAL_SAWMILL = class_3956.method_17726("techreborn:industrial_sawmill");
	private ModRecipes() {}
}
