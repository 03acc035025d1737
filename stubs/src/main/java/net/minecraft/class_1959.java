// Stand-in for Minecraft's Biome.
package net.minecraft;

import java.util.*;

public final class class_1959 {
	/**
	 * Feature keys per step sit directly in this mutable map; Minecraft keeps them in the biome's
	 * generation settings.
	 */
	public final Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);

	public List<class_5321<class_6796>> features(class_2893.class_2895 step) {
		return features.computeIfAbsent(step, s -> new ArrayList<>());
	}
}
