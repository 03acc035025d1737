// Stand-in for Immersive Aircraft's VehicleScreenHandler.
package immersive_aircraft.screen;

import immersive_aircraft.entity.*;
import net.minecraft.*;

public class VehicleScreenHandler extends class_1703 {
	private final InventoryVehicleEntity vehicle;
	public VehicleScreenHandler(InventoryVehicleEntity vehicle) { this.vehicle = vehicle; }
	public InventoryVehicleEntity getVehicle() { return vehicle; }
}
