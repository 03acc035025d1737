// Stand-in for Farmer's Delight.
package vectorwing.farmersdelight;

import net.fabricmc.api.*;
import net.minecraft.*;

public final class FarmersDelight implements ModInitializer {
	public void onInitialize() {
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("farmersdelight", "milk_bottle"), new class_1792(new class_1792.class_1793()));
	}
}
