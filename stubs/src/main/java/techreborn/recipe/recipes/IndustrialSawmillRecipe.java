// Stand-in for Tech Reborn's IndustrialSawmillRecipe.
package techreborn.recipe.recipes;

import net.minecraft.*;
import org.jetbrains.annotations.*;
import techreborn.init.*;

public record IndustrialSawmillRecipe(@Nullable RecipeFluid fluid) implements class_1860 {
	public class_3956<?> method_17716() { return ModRecipes.INDUSTRIAL_SAWMILL; }
}
