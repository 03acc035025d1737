/*
 * Mod entry point. It loads the config first, hooks LateInit to server start and registers
 * ConfigCondition. It then turns on each compat module whose option is true and whose listed mods
 * are all installed. Config.load has to come before the module calls: otherwise Config.get would
 * return only defaults and ignore the file's switches.
 */
package dev.eml.nic;

import dev.eml.nic.aircraft.Aircraft;
import dev.eml.nic.bnc.BncTankards;
import dev.eml.nic.bottles.Bottles;
import dev.eml.nic.cc.CcCompat;
import dev.eml.nic.fluids.TrTankFilters;
import dev.eml.nic.oil.OilCompat;
import dev.eml.nic.oil.TrOilLakes;
import dev.eml.nic.supplementaries.SoftFluids;
import dev.eml.nic.util.LateInit;
import dev.eml.nic.util.Mods;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IndustrialCompat implements ModInitializer {

    /**
     * Used as the config file name and as the namespace of every registered id.
     */
    public static final String MOD_ID = "notchcraft_industrial_compat";
    public static final Logger LOG = LoggerFactory.getLogger("NotchCraft Industrial Compat");

    @Override
    public void onInitialize() {
        Config.load();
        // Work queued with LateInit runs when the server is starting.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> LateInit.run());
        ConfigCondition.register();

        // Each module needs its config switch on and every listed mod installed, or it is skipped.
        module("tr_tank_filters", "Tech Reborn tank filters", () -> LateInit.add(TrTankFilters::init), "techreborn");
        module("bnc_tankards", "BnC tankards", () -> BncTankards.init(), "brewinandchewin");
        module("bottles", "honey/milk bottles", () -> Bottles.init(), "brewinandchewin");
        module("supplementaries_jars", "Supplementaries jars", () -> SoftFluids.init(), "supplementaries", "moonlight");
        module("oil_interchange", "BuildCraft refinery: TR oil", () -> LateInit.add(OilCompat::registerRefinery), "buildcraftrefabricated", "techreborn");
        module("remove_tr_oil_lakes", "TR oil lake removal", () -> TrOilLakes.init(), "techreborn", "buildcraftrefabricated");
        module("cc_generics", "CC fluid/energy generics", () -> CcCompat.init(), "computercraft");
        module("aircraft", "Immersive Aircraft liquid fuel", () -> Aircraft.init(), "immersive_aircraft");
    }

    /**
     * Checks the switch first, then the mods in the order given, and stops at the first missing
     * one. init runs at most once per call. With no mods listed, only the switch decides. An
     * unknown option name makes Config.get throw.
     */
    private static void module(String option, String name, Runnable init, String... mods) {
        if (!Config.get(option)) {
            LOG.info("{}: off in config", name);
            return;
        }
        for (String m : mods) {
            if (!Mods.loaded(m)) {
                LOG.info("{}: skipped ({} not installed)", name, m);
                return;
            }
        }
        init.run();
    }
}
