// Stand-in for Team Reborn Energy's EnergyStorage.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.block.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

/**
 * Lacks the insert and extract methods of the real EnergyStorage.
 */
public interface EnergyStorage {
	BlockApiLookup<EnergyStorage, @Nullable class_2350> SIDED =
			BlockApiLookup.get(class_2960.method_60655("teamreborn", "sided_energy"), EnergyStorage.class, class_2350.class);
	long getAmount();
	long getCapacity();
}
