// Stand-in for CC:Tweaked's IPeripheral.
package dan200.computercraft.api.peripheral;

import java.util.*;
import org.jetbrains.annotations.*;

/**
 * Has no getType or equals, which CC:Tweaked requires; there getAdditionalTypes and getTarget
 * default to empty and null.
 */
public interface IPeripheral {
	Set<String> getAdditionalTypes();
	@Nullable Object getTarget();
}
