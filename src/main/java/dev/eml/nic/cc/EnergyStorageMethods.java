package dev.eml.nic.cc;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.GenericPeripheral;
import dan200.computercraft.api.peripheral.PeripheralType;

import team.reborn.energy.api.EnergyStorage;

/**
 * CC:Tweaked "energy_storage" exposure for any Team Reborn Energy {@code EnergyStorage}. Registered only when Team
 * Reborn Energy is present (see {@link EnergyCc}).
 * <p>The storage rides inside the public {@code Energy} record.
 */
public final class EnergyStorageMethods implements GenericPeripheral {

    /** Wraps a resolved Team Reborn EnergyStorage. */
    public record Energy(EnergyStorage storage) {}

    @Override
    public PeripheralType getType() {
        // This is an additional type, added alongside the block's own peripheral type.
        return PeripheralType.ofAdditional("energy_storage");
    }

    @Override
    public String id() {
        // This id must stay unique among registered generic sources.
        return "notchcraft_industrial_compat:energy";
    }

    /** Stored energy. */
    @LuaFunction(mainThread = true)
    public long getEnergy(Energy e) {
        // This is read on the main thread and returned in the storage's own units, with no
        // conversion.
        return e.storage().getAmount();
    }

    /** Energy capacity. */
    @LuaFunction(mainThread = true)
    public long getEnergyCapacity(Energy e) {
        return e.storage().getCapacity();
    }

}
