// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.*;

public final class BiomeSelectors {
	private BiomeSelectors() {}
	public static Predicate<BiomeSelectionContext> all() { return context -> true; }
}
