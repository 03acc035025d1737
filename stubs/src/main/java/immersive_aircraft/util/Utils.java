// Stand-in for Immersive Aircraft's Utils.
package immersive_aircraft.util;

import immersive_aircraft.config.*;
import net.minecraft.*;

public final class Utils {
	private Utils() {}

	/** Ticks per bucket of the fluid, by its id in fluidFuelList; unlisted fluids give 0. */
	public static int getFluidFuelTime(class_3611 fluid) {
		return Config.getInstance().fluidFuelList.getOrDefault(class_7923.field_41173.method_10221(fluid).toString(), 0);
	}

	/** Ticks for one item of the stack, by the item's id in fuelList; unlisted or empty stacks give 0. */
	public static int getFuelTime(class_1799 stack) {
		return stack.method_7960() ? 0 : Config.getInstance().fuelList.getOrDefault(class_7923.field_41178.method_10221(stack.method_7909()).toString(), 0);
	}
}
