// Stand-in for Moonlight's SoftFluid.
package net.mehvahdjukaar.moonlight.api.fluids;

import net.minecraft.*;

public final class SoftFluid {
	private final class_6880<class_3611> vanilla;
	public SoftFluid(class_3611 vanilla) { this.vanilla = class_6880.method_40223(vanilla); }
	public class_6880<class_3611> getVanillaFluid() { return vanilla; }
}
