package dev.eml.nic.aircraft;

import static dev.eml.nic.TestHost.fluid;
import static immersive_aircraft.entity.inventory.VehicleInventoryDescription.*;

import dev.eml.nic.TestHost;
import dev.eml.nic.mixin.EngineVehicleAccessor;
import immersive_aircraft.entity.EngineVehicle;
import immersive_aircraft.entity.inventory.VehicleInventoryDescription;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Set-up shared by the aircraft tests: the host started with Tech Reborn and Immersive Aircraft, and vehicles. */
public final class AircraftRig {
	public static MinecraftServer server;
	public static class_1937 world;

	public static void start(String side) throws Exception {
		server = TestHost.start(side, "techreborn,immersive_aircraft", null);
		world = server.method_30002();
	}

	public static class_1799 filled(class_1792 item, long diesel) {
		var stack = new class_1799(item);
		if (diesel > 0) stack.method_57379(AircraftContent.FLUID, new FluidContent(fluid("techreborn:diesel"), diesel));
		return stack;
	}

	/** Upgrade slots 0 and 1 (a tank with this much diesel in 1, unless tank < 0), then a boiler slot per fuel value. */
	public static EngineVehicle vehicle(long tank, double x, double y, double z, int... fuel) {
		var d = new VehicleInventoryDescription().addSlot(UPGRADE).addSlot(UPGRADE);
		for (int f : fuel) d.addSlot(BOILER);
		var v = new EngineVehicle(world, d);
		if (tank >= 0) v.getInventory().method_5447(1, filled(AircraftContent.FUEL_TANK, tank));
		System.arraycopy(fuel, 0, fuel(v), 0, fuel.length);
		v.method_5814(x, y, z);
		v.method_24830(true);
		world.method_8649(v);
		return v;
	}

	public static int[] fuel(EngineVehicle v) {
		return ((EngineVehicleAccessor) v).nic$fuel();
	}

	public static long amount(class_1799 stack) {
		return FluidContainerItem.content(stack).amount();
	}
}
