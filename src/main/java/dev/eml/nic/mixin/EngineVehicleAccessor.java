/*
 * Generates a getter for the fuel field of Immersive Aircraft's EngineVehicle, which is reached by
 * casting a vehicle to this interface.
 */
package dev.eml.nic.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes Immersive Aircraft's per-engine fuel array ({@code EngineVehicle.fuel}). */
@Pseudo
@Mixin(targets = "immersive_aircraft/entity/EngineVehicle", remap = false)
public interface EngineVehicleAccessor {

    /**
     * Returns the field's array reference, so writing to its elements changes the vehicle's fuel.
     */
    @Accessor(value = "fuel", remap = false)
    int[] nic$fuel();
}
