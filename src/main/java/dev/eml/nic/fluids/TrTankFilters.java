/*
 * Registers Fabric FluidStorage.SIDED providers that wrap Tech Reborn machine tanks. The five
 * fluid generators accept a fluid only if the generator has a recipe for it. The grinder and
 * sawmill accept only fluids named by their recipes. The pump, drain and fluid replicator take no
 * inserted fluid at all. For the first two groups, filtered wraps the tank in a FilteringStorage
 * whose canInsert applies the rule. Extraction is left to FilteringStorage's defaults.
 */
package dev.eml.nic.fluids;

import dev.eml.nic.IndustrialCompat;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.FilteringStorage;
import net.minecraft.class_1937;
import net.minecraft.class_2591;
import net.minecraft.class_3611;

import reborncore.common.blockentity.MachineBaseBlockEntity;
import reborncore.common.util.Tank;

import techreborn.blockentity.generator.BaseFluidGeneratorBlockEntity;
import techreborn.init.ModRecipes;
import techreborn.init.TRBlockEntities;

/**
 * Recipe-driven fluid input filters for Tech Reborn machines. Each machine's tank accepts only
 * fluids its recipes use — an empty tank takes any recipe's fluid, and once it holds a fluid only
 * that fluid is accepted. Fluid generator tanks filter by fuel recipe.
 */
public final class TrTankFilters {

    private TrTankFilters() {
    }

    public static void init() {
        FluidStorage.SIDED.registerForBlockEntities((be, side) -> {
            // A block entity with no tank gets a null provider result, so no fluid storage is
            // exposed for it.
            if (be instanceof BaseFluidGeneratorBlockEntity gen && gen.getTank() != null) {
                return filtered(gen.getTank(), be.method_10997(),
                        (level, fluid) -> gen.getRecipeForFluid(fluid) != null);
            }
            return null;
        }, TRBlockEntities.DIESEL_GENERATOR,
                TRBlockEntities.SEMI_FLUID_GENERATOR,
                TRBlockEntities.GAS_TURBINE,
                TRBlockEntities.THERMAL_GEN,
                TRBlockEntities.PLASMA_GENERATOR);

        recipeFluids(TRBlockEntities.INDUSTRIAL_GRINDER, TrTankFilters::grinderFluids);
        recipeFluids(TRBlockEntities.INDUSTRIAL_SAWMILL, TrTankFilters::sawmillFluids);

        // Extraction only: these tanks accept no inserted fluid
        FluidStorage.SIDED.registerForBlockEntities((be, side) -> {
            // Any block entity that is not a MachineBaseBlockEntity, or that has no tank, gets
            // null.
            Tank tank = be instanceof MachineBaseBlockEntity m ? m.getTank() : null;
            return tank == null ? null : FilteringStorage.extractOnlyOf(tank);
        }, TRBlockEntities.PUMP, TRBlockEntities.DRAIN, TRBlockEntities.FLUID_REPLICATOR);

        IndustrialCompat.LOG.info("Tech Reborn machine tanks: inserts filtered by recipe");
    }

    private static void recipeFluids(
            class_2591<?> type,
            Function<class_1937, Stream<class_3611>> fluids) {
        FluidStorage.SIDED.registerForBlockEntity((be, side) -> {
            Tank tank = be instanceof MachineBaseBlockEntity m ? m.getTank() : null;
            if (tank == null) return null;
            // The recipe stream is rebuilt on every canInsert check, and fluids are compared by
            // reference. Each lookup returns a new wrapper around the same tank.
            return filtered(tank, be.method_10997(), (level, fluid) -> fluids.apply(level).anyMatch(f -> f == fluid));
        }, type);
    }

    private static Stream<class_3611> grinderFluids(
            class_1937 level) {
        // Takes each recipe's fluid(), drops recipes where that is null, and maps the rest to
        // their fluid.
        return level.method_8433().method_30027(ModRecipes.INDUSTRIAL_GRINDER).stream()
                .map(h -> h.comp_1933().fluid()).filter(Objects::nonNull).map(f -> f.fluid());
    }

    private static Stream<class_3611> sawmillFluids(
            class_1937 level) {
        return level.method_8433().method_30027(ModRecipes.INDUSTRIAL_SAWMILL).stream()
                .map(h -> h.comp_1933().fluid()).filter(Objects::nonNull).map(f -> f.fluid());
    }

    /**
     * Admits a fluid only when the level is known, the tank is blank or already holds that fluid,
     * and the predicate accepts it.
     */
    private static Storage<FluidVariant> filtered(
            Tank tank,
            class_1937 level,
            BiPredicate<class_1937, class_3611> allowed) {
        return new FilteringStorage<FluidVariant>(tank) {
            @Override
            protected boolean canInsert(FluidVariant resource) {
                // Without a level, the predicate cannot run, so every insert is refused.
                if (level == null) {
                    return false;
                }
                if (!tank.isResourceBlank()) {
                    // A tank that already holds a fluid takes only an equal variant, and that
                    // variant must still pass the predicate. For example, a tank holding water
                    // refuses lava even when a recipe uses lava.
                    return tank.getResource().equals(resource) && allowed.test(level, resource.getFluid());
                }
                return allowed.test(level, resource.getFluid());
            }
        };
    }
}
