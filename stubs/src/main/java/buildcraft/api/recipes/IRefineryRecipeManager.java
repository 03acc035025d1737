// Stand-in for BuildCraft's IRefineryRecipeManager.
package buildcraft.api.recipes;

import buildcraft.lib.fluid.stack.*;
import org.jetbrains.annotations.*;
import java.util.*;

public interface IRefineryRecipeManager {
	Distillation addDistillationRecipe(FluidStack in, FluidStack outGas, FluidStack outLiquid, long powerRequired);
	Heatable addHeatableRecipe(FluidStack in, FluidStack out, int heatFrom, int heatTo);
	Registry<Distillation> getDistillationRegistry();
	Registry<Heatable> getHeatableRegistry();
	interface Recipe { FluidStack in(); }
	record Distillation(FluidStack in, FluidStack outGas, FluidStack outLiquid, long powerRequired) implements Recipe {}
	record Heatable(FluidStack in, FluidStack out, int heatFrom, int heatTo) implements Recipe {}

	/** Recipes in the order added; an input matches a recipe for its fluid that needs no more than it holds. */
	final class Registry<R extends Recipe> {
		private final List<R> recipes = new ArrayList<>();
		public R add(R recipe) { recipes.add(recipe); return recipe; }
		public List<R> getAllRecipes() { return List.copyOf(recipes); }

		@Nullable public R getRecipeForInput(FluidStack input) {
			for (R r : recipes) if (r.in().fluid() == input.fluid() && r.in().amount() <= input.amount()) return r;
			return null;
		}
	}
}
