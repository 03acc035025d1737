// Stand-in for Moonlight's ISoftFluidTankProvider.
package net.mehvahdjukaar.moonlight.api.block;

import net.mehvahdjukaar.moonlight.api.fluids.*;

public interface ISoftFluidTankProvider {
	SoftFluidTank getSoftFluidTank();
	default boolean canInteractWithSoftFluidTank() { return true; }
}
