// Stand-in for Immersive Aircraft's VehicleInventoryDescription.
package immersive_aircraft.entity.inventory;

import immersive_aircraft.entity.inventory.slots.*;
import java.util.*;

public class VehicleInventoryDescription {
	public static final String BOILER = "boiler";
	public static final String UPGRADE = "upgrade";
	private final List<SlotDescription> slots = new ArrayList<>();

	/** Adds a slot of this kind at the next inventory index. */
	public VehicleInventoryDescription addSlot(String type) {
		slots.add(new SlotDescription(type, slots.size()));
		return this;
	}

	public List<SlotDescription> getSlots(String type) { return slots.stream().filter(s -> s.type().equals(type)).toList(); }
	public int getInventorySize() { return slots.size(); }
}
