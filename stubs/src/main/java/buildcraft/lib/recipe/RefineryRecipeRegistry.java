// Stand-in for BuildCraft's refinery recipe registry.
package buildcraft.lib.recipe;

import buildcraft.api.recipes.*;
import buildcraft.lib.fluid.stack.*;

public final class RefineryRecipeRegistry implements IRefineryRecipeManager {
	private final Registry<Distillation> distillation = new Registry<>();
	private final Registry<Heatable> heatable = new Registry<>();

	public Distillation addDistillationRecipe(FluidStack in, FluidStack outGas, FluidStack outLiquid, long powerRequired) {
		return distillation.add(new Distillation(in, outGas, outLiquid, powerRequired));
	}

	public Heatable addHeatableRecipe(FluidStack in, FluidStack out, int heatFrom, int heatTo) {
		return heatable.add(new Heatable(in, out, heatFrom, heatTo));
	}

	public Registry<Distillation> getDistillationRegistry() { return distillation; }
	public Registry<Heatable> getHeatableRegistry() { return heatable; }
}
