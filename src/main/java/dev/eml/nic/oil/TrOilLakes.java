/*
 * Strips Tech Reborn's oil lake placed feature from world generation in all biomes, through a
 * Fabric biome modification that init registers.
 */
package dev.eml.nic.oil;

import dev.eml.nic.IndustrialCompat;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class TrOilLakes {

    private TrOilLakes() {
    }

    /** Removes Tech Reborn's oil lake feature from every biome. */
    public static void init() {
        class_5321<class_6796> oilLake = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("techreborn", "oil_lake"));
        // Runs in the REMOVALS phase and removes the feature only from the generation step named
        // by the constant. Biome modifications change generation settings, so chunks that already
        // exist keep any lakes they have.
        BiomeModifications.create(class_2960.method_60655("notchcraft_industrial_compat", "no_tr_oil_lakes"))
                .add(ModificationPhase.REMOVALS, BiomeSelectors.all(),
                        ctx -> ctx.getGenerationSettings().removeFeature(class_2893.class_2895.field_25186, oilLake));
        IndustrialCompat.LOG.info("Tech Reborn oil lakes removed from new chunks (BuildCraft oil is the world source)");
    }
}
