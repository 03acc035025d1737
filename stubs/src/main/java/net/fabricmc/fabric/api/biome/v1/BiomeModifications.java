// Stand-in for Fabric API's BiomeModifications: registered modifications, applied by the host when the server starts.
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.*;
import net.minecraft.*;

public final class BiomeModifications {
	private static final List<BiomeModification> MODIFICATIONS = new ArrayList<>();
	private BiomeModifications() {}

	public static synchronized BiomeModification create(class_2960 id) {
		BiomeModification modification = new BiomeModification();
		MODIFICATIONS.add(modification);
		return modification;
	}

	/** The host's part: each phase in order, every modification of that phase on every biome it selects. */
	public static synchronized void applyAll(Map<class_2960, class_1959> biomes) {
		for (ModificationPhase phase : ModificationPhase.values()) {
			for (BiomeModification modification : MODIFICATIONS) {
				for (BiomeModification.Step step : modification.steps) {
					if (step.phase() != phase) continue;
					biomes.forEach((id, biome) -> {
						if (step.selector().test(new BiomeSelectionContext(id, biome))) step.modifier().accept(new BiomeModificationContext(biome));
					});
				}
			}
		}
	}

	public static final class BiomeModification {
		private final List<Step> steps = new ArrayList<>();

		public BiomeModification add(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {
			steps.add(new Step(phase, selector, modifier));
			return this;
		}

		private record Step(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {}
	}
}
