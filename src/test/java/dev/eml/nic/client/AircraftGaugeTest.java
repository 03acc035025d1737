/*
 * Opens Immersive Aircraft's vehicle screen for a vehicle with a given tank amount and draws it
 * into a class_332 that records fills and tooltips. The test then checks the fuel gauge through
 * those recorded lists.
 */
package dev.eml.nic.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.eml.nic.TestHost;
import dev.eml.nic.aircraft.AircraftRig;
import immersive_aircraft.client.gui.VehicleScreen;
import immersive_aircraft.screen.VehicleScreenHandler;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The fuel gauge beside an Immersive Aircraft vehicle screen, as the client draws it. */
class AircraftGaugeTest {
	@BeforeAll
	static void start() throws Exception {
		AircraftRig.start("client");
	}

	/** Draws a 400x300 screen of a vehicle with this tank, the mouse at (mx, my) from its corner. */
	static class_332 draw(long tank, int mx, int my) {
		var screen = new VehicleScreen(new VehicleScreenHandler(AircraftRig.vehicle(tank, 0, 0, 0)));
		screen.method_25423(class_310.method_1551(), 400, 300);
		var g = new class_332();
		// The mouse is given relative to the screen's corner (getX, getY), so a negative mx points
		// left of the screen.
		screen.method_25394(g, screen.getX() + mx, screen.getY() + my, 0);
		return g;
	}

	@Test
	void gaugeShowsTankLevel() {
		var g = draw(324_000, -10, 20);
		// The gauge frame sits beside the 176x166 screen centred in 400x300: x = 112 - 22 = 90 and
		// y = 67 + 8 = 75, and it is 18 wide and 54 high.
		int x = (400 - 176) / 2 - 22, y = (300 - 166) / 2 + 8;
		assertArrayEquals(new int[]{x, y, x + 18, y + 54, 0xFF8B8B8B}, g.fills.get(0));
		// 324000 droplets is 4000 of 8000 mB, half full. So the level fill at index 5 covers the
		// lower half of the inner rows y+1 to y+53, from y+27 down.
		assertArrayEquals(new int[]{x + 1, y + 27, x + 17, y + 53}, Arrays.copyOf(g.fills.get(5), 4));
		// There are thirteen fills: five before the level fill and seven after it. Of those later
		// fills, index 9 is 8 wide and index 6 only 4.
		assertEquals(5 + 1 + 7, g.fills.size());
		assertEquals(8, g.fills.get(9)[2] - g.fills.get(9)[0]);
		assertEquals(4, g.fills.get(6)[2] - g.fills.get(6)[0]);
		var diesel = FluidVariantAttributes.getName(TestHost.fluid("techreborn:diesel")).getString();
		assertEquals(List.of("Fuel Tank", diesel, "4000 / 8000 mB"), g.tooltips.get(0).stream().map(class_2561::getString).toList());
		// At +10 the mouse is inside the screen and off the gauge, so no tooltip shows.
		assertTrue(draw(324_000, 10, 20).tooltips.isEmpty());
		// A tank of -1 draws neither gauge nor tooltip.
		g = draw(-1, -10, 20);
		assertTrue(g.fills.isEmpty() && g.tooltips.isEmpty());
	}
}
