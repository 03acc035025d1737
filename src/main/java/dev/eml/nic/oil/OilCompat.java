package dev.eml.nic.oil;

import buildcraft.api.mj.MjAPI;
import buildcraft.api.recipes.BuildcraftRecipeRegistry;
import buildcraft.api.recipes.IRefineryRecipeManager;
import buildcraft.lib.fluid.stack.FluidStack;

import dev.eml.nic.IndustrialCompat;

import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_7923;

/**
 * Makes BuildCraft's Refinery process Tech Reborn's oil.
 */
public final class OilCompat {

    static final class_2960 TR_OIL = class_2960.method_60655("techreborn", "oil");

    private static boolean registered;

    private OilCompat() {
    }

    /**
     * Adds the TR-oil refinery recipes to BuildCraft's {@link IRefineryRecipeManager}: a TR-oil → gaseous
     * fuel + heavy oil recipe for Distillation and a TR-oil → BC hot-oil recipe for heating. Runs once;
     * logs a warning if BuildCraft's API or any fluid is missing.
     */
    public static synchronized void registerRefinery() {
        // registered is set only after every lookup succeeds, so a call made before BuildCraft's
        // registry or fluids exist can be retried later.
        if (registered) return;
        IRefineryRecipeManager refinery = BuildcraftRecipeRegistry.refineryRecipes;
        class_3611 trOil = fluid(TR_OIL);
        class_3611 gas = fluid(bc("fuel_gaseous"));
        class_3611 heavy = fluid(bc("oil_heavy"));
        class_3611 bcOilHot = fluid(bc("oil_heat_1"));
        if (refinery == null || trOil == null || gas == null || heavy == null || bcOilHot == null) {
            IndustrialCompat.LOG.warn("BuildCraft refinery API or fluids missing; TR oil not added to the refinery");
            return;
        }
        registered = true;

        // Distillation: 8 TR oil → 16 gaseous fuel + 3 heavy oil. Skipped if this input already has a recipe.
        FluidStack in = new FluidStack(trOil, 8);
        // An existing recipe for this input takes precedence; ours is not added over it.
        if (refinery.getDistillationRegistry().getRecipeForInput(in) == null) {
            // The energy cost is 32 MJ, given in MjAPI's base units by multiplying by MjAPI.MJ.
            refinery.addDistillationRecipe(in, new FluidStack(gas, 16), new FluidStack(heavy, 3), 32L * MjAPI.MJ);
        }

        // Heating: 10 TR oil → 10 of BC's hot oil. Skipped if this input already has a recipe.
        FluidStack cold = new FluidStack(trOil, 10);
        if (refinery.getHeatableRegistry().getRecipeForInput(cold) == null) {
            refinery.addHeatableRecipe(cold, new FluidStack(bcOilHot, 10), 0, 1);
        }
        IndustrialCompat.LOG.info("Tech Reborn oil added to BuildCraft's refinery");
    }

    /**
     * Every BuildCraft fluid looked up here lives under the buildcraftenergy namespace.
     */
    static class_2960 bc(String path) {
        return class_2960.method_60655("buildcraftenergy", path);
    }

    /** Looks up a fluid by id; {@code null} if it isn't registered. */
    static class_3611 fluid(class_2960 id) {
        class_3611 f = class_7923.field_41173.method_10223(id);
        // The registry returns this default for unknown ids, so it is mapped to null and callers
        // need only a null check.
        return f == class_3612.field_15906 ? null : f;
    }
}
