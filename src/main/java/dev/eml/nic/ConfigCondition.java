/*
 * Lets a data-pack entry load only when a boolean config option is on. The single-field codec
 * reads the option name from the condition's JSON, and TYPE ties that codec to the mod's "config"
 * id. register must run before packs naming that id are decoded. Each test reads the config as it
 * is loaded at that moment, so a later Config.load changes the answer for a condition that was
 * already parsed.
 */
package dev.eml.nic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_2960;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Data-pack load condition on a config switch, e.g.
 * {@code {"condition": "notchcraft_industrial_compat:config", "option": "cross_fuels"}}.
 */
public record ConfigCondition(String option) implements ResourceCondition {

    /**
     * The option field is required: JSON without it fails to decode rather than giving a null
     * option.
     */
    public static final MapCodec<ConfigCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.STRING.fieldOf("option").forGetter(ConfigCondition::option)
    ).apply(i, ConfigCondition::new));

    public static final ResourceConditionType<ConfigCondition> TYPE =
            ResourceConditionType.create(class_2960.method_60655(IndustrialCompat.MOD_ID, "config"), CODEC);

    static void register() {
        ResourceConditions.register(TYPE);
    }

    @Override
    public ResourceConditionType<?> getType() {
        return TYPE;
    }

    /**
     * registryLookup is not read, so callers may pass null.
     */
    @Override
    public boolean test(@Nullable class_7225.class_7874 registryLookup) {
        // An unknown option throws, as Config.get does for the module switches.
        return Config.get(option);
    }
}
