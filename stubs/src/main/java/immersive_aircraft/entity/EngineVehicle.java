// Stand-in for Immersive Aircraft's EngineVehicle.
package immersive_aircraft.entity;

import immersive_aircraft.entity.inventory.*;
import immersive_aircraft.entity.inventory.slots.*;
import immersive_aircraft.util.*;
import net.minecraft.*;

public class EngineVehicle extends InventoryVehicleEntity {
	private final int[] fuel;

	public EngineVehicle(class_1937 world, VehicleInventoryDescription description) {
		super(world, description);
		fuel = new int[description.getSlots(VehicleInventoryDescription.BOILER).size()];
	}

	public void refuel() { for (int i = 0; i < fuel.length; i++) refuel(i); }

	/** A boiler whose fuel ran out burns one fuel item from its slot. */
	public void refuel(int i) {
		SlotDescription slot = getInventoryDescription().getSlots(VehicleInventoryDescription.BOILER).get(i);
		class_1799 stack = getInventory().method_5438(slot.index());
		int ticks = Utils.getFuelTime(stack);
		if (fuel[i] <= 0 && ticks > 0) {
			stack.method_7939(stack.method_7947() - 1);
			fuel[i] += ticks;
		}
	}
}
