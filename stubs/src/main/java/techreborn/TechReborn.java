// Stand-in for Tech Reborn's set-up.
package techreborn;

import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.*;

public final class TechReborn implements ModInitializer {
	public void onInitialize() {
		for (String name : List.of("oil", "diesel", "nitrofuel", "mercury", "biofuel", "nitro_diesel")) {
			class_2378.method_10230(class_7923.field_41173, class_2960.method_60655("techreborn", name), new class_3609(null));
		}
		class_5321<class_6796> lake = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("techreborn", "oil_lake"));
		BiomeModifications.create(class_2960.method_60655("techreborn", "oil_lakes")).add(ModificationPhase.ADDITIONS, BiomeSelectors.all(),
				ctx -> ctx.getGenerationSettings().addFeature(class_2893.class_2895.field_25186, lake));
	}
}
