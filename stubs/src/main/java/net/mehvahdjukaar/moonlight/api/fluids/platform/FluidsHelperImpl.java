// Stand-in for Moonlight's Fabric FluidsHelperImpl.
package net.mehvahdjukaar.moonlight.api.fluids.platform;

import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.minecraft.*;

public final class FluidsHelperImpl {
	public static Storage<FluidVariant> findStorage(class_1937 world, class_2338 pos, class_2350 side) {
		return FluidStorage.SIDED.find(world, pos, side);
	}
}
