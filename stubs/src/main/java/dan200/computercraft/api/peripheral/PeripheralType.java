// Stand-in for CC:Tweaked's PeripheralType.
package dan200.computercraft.api.peripheral;

import java.util.*;

/**
 * Holds no primary type; CC:Tweaked's ofAdditional leaves that type null.
 */
public record PeripheralType(Set<String> getAdditionalTypes) {
	public static PeripheralType ofAdditional(String type) { return new PeripheralType(Set.of(type)); }
}
