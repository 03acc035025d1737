// Stand-in for Brewin' And Chewin's BnCRecipeTypes.
package umpaz.brewinandchewin.common.registry;

import net.minecraft.*;
import umpaz.brewinandchewin.common.crafting.*;

public final class BnCRecipeTypes {
	public static final class_3956<KegPouringRecipe> KEG_POURING = class_3956.method_17726("brewinandchewin:keg_pouring");
}
