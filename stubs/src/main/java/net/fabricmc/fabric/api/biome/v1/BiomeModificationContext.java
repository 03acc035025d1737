// Stand-in for Fabric API's BiomeModificationContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.*;

/**
 * A class with only generation settings; Fabric's is an interface that also gives weather, effects
 * and spawn settings.
 */
public final class BiomeModificationContext {
	private final GenerationSettingsContext generationSettings;
	BiomeModificationContext(class_1959 biome) { this.generationSettings = new GenerationSettingsContext(biome); }
	public GenerationSettingsContext getGenerationSettings() { return generationSettings; }

	public static final class GenerationSettingsContext {
		private final class_1959 biome;
		GenerationSettingsContext(class_1959 biome) { this.biome = biome; }
		public void addFeature(class_2893.class_2895 step, class_5321<class_6796> feature) { biome.features(step).add(feature); }

		public boolean removeFeature(class_2893.class_2895 step, class_5321<class_6796> feature) {
			return biome.features(step).remove(feature);
		}
	}
}
