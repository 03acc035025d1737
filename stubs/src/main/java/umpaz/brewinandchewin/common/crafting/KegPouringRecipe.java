// Stand-in for Brewin' And Chewin's KegPouringRecipe.
package umpaz.brewinandchewin.common.crafting;

import net.minecraft.*;
import umpaz.brewinandchewin.common.registry.*;

public record KegPouringRecipe(class_1799 container, RawFluid fluid, class_1799 output, boolean canFill) implements class_1860 {
	public class_1799 getContainer() { return container; }
	public RawFluid getRawFluid() { return fluid; }
	public class_1799 getOutput() { return output; }

	/** In droplets, 81 to a millibucket. */
	public long getLoaderAmount() { return fluid.millibuckets() * 81; }
	public class_3956<?> method_17716() { return BnCRecipeTypes.KEG_POURING; }

	public record RawFluid(class_3611 fluid, long millibuckets, class_9326 componentPatch) {
		public boolean isEmpty() { return fluid == class_3612.field_15906 || millibuckets <= 0; }
	}
}
