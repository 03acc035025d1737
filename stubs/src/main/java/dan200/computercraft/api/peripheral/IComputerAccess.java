// Stand-in for CC:Tweaked's IComputerAccess.
package dan200.computercraft.api.peripheral;

import org.jetbrains.annotations.*;

/**
 * Declares only this one member; CC:Tweaked's IComputerAccess also mounts files and queues events.
 */
public interface IComputerAccess {
	@Nullable IPeripheral getAvailablePeripheral(String name);
}
