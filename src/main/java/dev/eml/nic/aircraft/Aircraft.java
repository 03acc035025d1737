/*
 * Turns on the aircraft content: registers items and blocks before adding default fuel entries,
 * then logs.
 */
package dev.eml.nic.aircraft;

import dev.eml.nic.IndustrialCompat;

public final class Aircraft {

    private Aircraft() {}

    public static void init() {
        AircraftContent.register();
        AircraftFuel.applyDefaults();
        IndustrialCompat.LOG.info("Immersive Aircraft: fuel canister, fuel tank upgrade and refuelling pad on");
    }
}
