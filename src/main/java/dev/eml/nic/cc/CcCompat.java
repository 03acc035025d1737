package dev.eml.nic.cc;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.impl.Peripherals;

import dev.eml.nic.IndustrialCompat;
import dev.eml.nic.util.Mods;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;

/**
 * CC:Tweaked compatibility.
 * <p>Registers a "fluid_storage" peripheral type for any block exposing a Fabric {@link FluidStorage}, and, only
 * when Team Reborn Energy is loaded, an "energy_storage" type via {@link EnergyCc} (split out so its classes are
 * never touched otherwise).
 */
public final class CcCompat {

    private CcCompat() {}

    public static void init() {
        // A LinkageError from the impl-package hook is caught below. If it fails after the generic
        // source is registered, that source stays registered.
        try {
            ComputerCraftAPI.registerGenericSource(new FluidStorageMethods());
            // Only blocks exposing fluid storage on the queried side qualify; the wrapper then holds the null-side
            // storage, or the sided one when there is none.
            Peripherals.addGenericLookup((level, pos, state, be, side) -> {
                // A block that exposes no fluid storage on the queried side gets no fluid_storage
                // type.
                if (FluidStorage.SIDED.find(level, pos, state, be, side) == null) return null;
                var s = FluidStorage.SIDED.find(level, pos, state, be, null);
                if (s == null) s = FluidStorage.SIDED.find(level, pos, state, be, side);
                return s == null ? null : new FluidStorageMethods.Fluids(s);
            });
            // EnergyCc is only referenced inside this branch, so its classes load only with Team
            // Reborn Energy.
            if (Mods.loaded("team_reborn_energy")) {
                EnergyCc.init();
            }
            IndustrialCompat.LOG.info("CC:Tweaked fluid_storage{} on",
                    Mods.loaded("team_reborn_energy") ? " and energy_storage" : "");
        } catch (LinkageError e) {
            // CC's generic lookup hook is not available: log and carry on without the peripherals.
            IndustrialCompat.LOG.warn("CC:Tweaked generic lookup hook missing; fluid_storage/energy_storage unavailable", e);
        }
    }
}
