// Stand-in for RebornCore's Tank.
package reborncore.common.util;

import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.*;

public class Tank extends SingleVariantStorage<FluidVariant> {
	private final long capacity;
	public Tank(long capacity) { this.capacity = capacity; }
	protected FluidVariant getBlankVariant() { return FluidVariant.blank(); }
	protected long getCapacity(FluidVariant variant) { return capacity; }
}
