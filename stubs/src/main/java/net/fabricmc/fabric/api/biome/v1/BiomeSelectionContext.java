// Stand-in for Fabric API's BiomeSelectionContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.*;

public record BiomeSelectionContext(class_2960 id, class_1959 biome) {}
