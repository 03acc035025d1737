package dev.eml.nic.cc;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.impl.Peripherals;

import team.reborn.energy.api.EnergyStorage;

/**
 * CC:Tweaked "energy_storage" exposure for Team Reborn {@code EnergyStorage} targets. Only called from
 * {@link CcCompat#init()} when Team Reborn Energy is present, so its API types are never loaded otherwise.
 */
final class EnergyCc {

    private EnergyCc() {}

    static void init() {
        ComputerCraftAPI.registerGenericSource(new EnergyStorageMethods());
        Peripherals.addGenericLookup((level, pos, state, be, side) -> {
            // The queried side must expose energy, or no energy_storage type is added.
            if (EnergyStorage.SIDED.find(level, pos, state, be, side) == null) return null;
            // Prefer the null-side view when exposed, falling back to the sided one.
            EnergyStorage s = EnergyStorage.SIDED.find(level, pos, state, be, null);
            // When only sided storage exists, that view is used instead.
            if (s == null) s = EnergyStorage.SIDED.find(level, pos, state, be, side);
            return s == null ? null : new EnergyStorageMethods.Energy(s);
        });
    }
}
