// Stand-in for Immersive Aircraft's VehicleScreen.
package immersive_aircraft.client.gui;

import immersive_aircraft.screen.*;
import net.minecraft.*;

public class VehicleScreen extends class_465<VehicleScreenHandler> {
	static final int WIDTH = 176;
	static final int HEIGHT = 166;
	public VehicleScreen(VehicleScreenHandler handler) { super(handler); }
	public int getX() { return (field_22789 - WIDTH) / 2; }
	public int getY() { return (field_22790 - HEIGHT) / 2; }
}
