// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer {
	private final class_1863 recipes = new class_1863();
	private final class_3218 overworld = new class_3218(recipes);
	/** The world's biomes by id; plains starts with vanilla's lava lake. */
	public final Map<class_2960, class_1959> biomes = Map.of(class_2960.method_60655("minecraft", "plains"), new class_1959());

	public MinecraftServer() {
		biomes.values().forEach(b -> b.features(class_2893.class_2895.field_25186).add(
				class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("minecraft", "lake_lava"))));
	}

	public class_1863 method_3772() { return recipes; }
	public class_3218 method_30002() { return overworld; }

	/** Applies the biome modifications, then fires SERVER_STARTING and SERVER_STARTED. */
	public void start() {
		BiomeModifications.applyAll(biomes);
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	public void tick() { overworld.method_18765(() -> true); }

	/** A data pack reload with these recipes; END_DATA_PACK_RELOAD fires afterwards. */
	public void reloadRecipes(Collection<class_8786<?>> loaded) {
		recipes.method_20702(List.copyOf(loaded));
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, null, true);
	}
}
