package dev.eml.nic.mixin;

import dev.eml.nic.aircraft.AircraftTank;

import immersive_aircraft.entity.EngineVehicle;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Routes Immersive Aircraft's refuel paths through {@link AircraftTank}.
 *
 * <p>Two hook points:
 * <ul>
 *   <li>{@code refuel()} — pours boiler contents via {@code AircraftTank.pourBoilers}.</li>
 *   <li>{@code refuel(int)} — tops up the fuel array via {@code AircraftTank.topUp}.</li>
 * </ul>
 */
@Pseudo
@Mixin(targets = "immersive_aircraft/entity/EngineVehicle", remap = false)
public abstract class EngineVehicleMixin {

    /**
     * topUp receives this same array that the vehicle reads, not a copy.
     */
    @Shadow(remap = false) @Final private int[] fuel;

    /**
     * Injected at HEAD and not cancellable, so the vehicle's own refuel logic still runs after the
     * boilers are poured.
     */
    @Inject(method = "refuel()V", at = @At("HEAD"), remap = false)
    private void nic$pourIntoTank(CallbackInfo ci) {
        AircraftTank.pourBoilers((EngineVehicle) (Object) this);
    }

    /**
     * index is passed through unchecked; the top-up happens before the original refuel(int) body
     * reads the array.
     */
    @Inject(method = "refuel(I)V", at = @At("HEAD"), remap = false)
    private void nic$topUpFromTank(int index, CallbackInfo ci) {
        AircraftTank.topUp((EngineVehicle) (Object) this, fuel, index);
    }
}
