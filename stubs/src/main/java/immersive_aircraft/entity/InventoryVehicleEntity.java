// Stand-in for Immersive Aircraft's InventoryVehicleEntity.
package immersive_aircraft.entity;

import immersive_aircraft.entity.inventory.*;
import net.minecraft.*;

public abstract class InventoryVehicleEntity extends class_1297 {
	private final VehicleInventoryDescription description;
	private final class_1277 inventory;

	protected InventoryVehicleEntity(class_1937 world, VehicleInventoryDescription description) {
		super(world);
		this.description = description;
		this.inventory = new class_1277(description.getInventorySize());
	}

	public VehicleInventoryDescription getInventoryDescription() { return description; }
	public class_1277 getInventory() { return inventory; }
}
