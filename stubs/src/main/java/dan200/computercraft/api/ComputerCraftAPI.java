// Stand-in for CC:Tweaked's ComputerCraftAPI.
package dan200.computercraft.api;

import dan200.computercraft.api.lua.*;
import dan200.computercraft.impl.*;

public final class ComputerCraftAPI {
	private ComputerCraftAPI() {}
	public static void registerGenericSource(GenericSource source) { Peripherals.SOURCES.add(source); }
}
