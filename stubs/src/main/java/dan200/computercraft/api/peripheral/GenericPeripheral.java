// Stand-in for CC:Tweaked's GenericPeripheral.
package dan200.computercraft.api.peripheral;

import dan200.computercraft.api.lua.*;

public interface GenericPeripheral extends GenericSource {
	PeripheralType getType();
}
