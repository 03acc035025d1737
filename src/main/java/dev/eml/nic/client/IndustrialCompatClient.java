/*
 * On client start, runs LateInit. Installs the aircraft fuel gauge only when the aircraft config
 * flag is set and immersive_aircraft is loaded.
 */
package dev.eml.nic.client;

import dev.eml.nic.Config;
import dev.eml.nic.util.LateInit;
import dev.eml.nic.util.Mods;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public final class IndustrialCompatClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientLifecycleEvents.CLIENT_STARTED.register(c -> LateInit.run());
        if (Config.get("aircraft") && Mods.loaded("immersive_aircraft")) {
            AircraftGauge.init();
        }
    }
}
