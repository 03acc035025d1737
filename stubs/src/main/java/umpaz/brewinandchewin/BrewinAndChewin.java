// Stand-in for Brewin' And Chewin's mod initializer.
package umpaz.brewinandchewin;

import net.fabricmc.api.*;
import net.minecraft.*;

public final class BrewinAndChewin implements ModInitializer {
	public void onInitialize() {
		for (String f : new String[]{"honey", "milk", "beer", "cider"}) class_2378.method_10230(class_7923.field_41173, id(f), new class_3611());
		for (String i : new String[]{"tankard", "beer", "cider", "honey_bucket"}) {
			class_2378.method_10230(class_7923.field_41178, id(i), new class_1792(new class_1792.class_1793().method_7889(16)));
		}
	}

	private static class_2960 id(String path) { return class_2960.method_60655("brewinandchewin", path); }
}
