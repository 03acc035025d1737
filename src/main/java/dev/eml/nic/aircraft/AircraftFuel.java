package dev.eml.nic.aircraft;

import dev.eml.nic.IndustrialCompat;

import immersive_aircraft.config.Config;
import immersive_aircraft.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_3611;

/**
 * Liquid fuel for Immersive Aircraft: default entries for its fluid and item fuel lists, and the
 * fuel test used by the fuel tank upgrade.
 */
public final class AircraftFuel {

    /**
     * Default fuel values per fluid, added only where Immersive Aircraft's config has no entry.
     * Lava is listed at 0 so it is refused.
     */
    static final Map<String, Integer> FLUID_DEFAULTS = new LinkedHashMap<>();
    static {
        FLUID_DEFAULTS.put("techreborn:biofuel", 12_000);
        FLUID_DEFAULTS.put("buildcraftenergy:fuel_mixed_light", 16_000);
        FLUID_DEFAULTS.put("buildcraftenergy:fuel_mixed_heavy", 16_000);
        FLUID_DEFAULTS.put("techreborn:nitrofuel", 16_000);
        FLUID_DEFAULTS.put("buildcraftenergy:fuel_gaseous", 20_000);
        FLUID_DEFAULTS.put("buildcraftenergy:fuel_light", 32_000);
        FLUID_DEFAULTS.put("techreborn:diesel", 32_000);
        FLUID_DEFAULTS.put("buildcraftenergy:fuel_dense", 40_000);
        FLUID_DEFAULTS.put("techreborn:nitro_diesel", 60_000);
        FLUID_DEFAULTS.put("minecraft:lava", 0);
    }

    private AircraftFuel() {}

    static void applyDefaults() {
        Config c = Config.getInstance();

        // Copied into a new map and assigned back. putIfAbsent means any entry already in the
        // user's config wins over these defaults.
        Map<String, Integer> fluids = new LinkedHashMap<>(c.fluidFuelList);
        FLUID_DEFAULTS.forEach(fluids::putIfAbsent);
        c.fluidFuelList = fluids;

        Map<String, Integer> items = new LinkedHashMap<>(c.fuelList);
        // A lava bucket is also listed at 0 in the item fuel list.
        items.putIfAbsent("minecraft:lava_bucket", 0);
        c.fuelList = items;

        // Counts only positive values, so lava and any fluid set to 0 are left out.
        IndustrialCompat.LOG.info("Immersive Aircraft: {} liquid fuels listed; lava refused",
                fluids.values().stream().filter(v -> v > 0).count());
    }

    /** Burn ticks per bucket as Immersive Aircraft rates the fluid, never negative. */
    public static int ticksPerBucket(class_3611 fluid) {
        // Negative values in Immersive Aircraft's config read as 0, which isFuel treats as not a
        // fuel.
        return Math.max(0, Utils.getFluidFuelTime(fluid));
    }

    /** Non-blank variants without components whose fluid burns. */
    public static boolean isFuel(FluidVariant v) {
        // A variant with components is refused even when its fluid would burn.
        return !v.isBlank() && !v.hasComponents() && ticksPerBucket(v.getFluid()) > 0;
    }
}
