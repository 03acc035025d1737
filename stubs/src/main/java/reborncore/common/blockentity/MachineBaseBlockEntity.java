// Stand-in for RebornCore's MachineBaseBlockEntity.
package reborncore.common.blockentity;

import net.minecraft.*;
import org.jetbrains.annotations.*;
import reborncore.common.util.*;

public class MachineBaseBlockEntity extends class_2586 {
	@Nullable private final Tank tank;

	public MachineBaseBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, @Nullable Tank tank) {
		super(type, pos, state);
		this.tank = tank;
	}

	@Nullable public Tank getTank() { return tank; }
}
