// Stand-in for Fabric API's FluidVariantRendering: the stand-in client loads no textures, so no fluid has a
// sprite, and every fluid is drawn white.
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class FluidVariantRendering {
	private FluidVariantRendering() {}
	@Nullable public static class_1058 getSprite(FluidVariant variant) { return null; }
	public static int getColor(FluidVariant variant) { return -1; }
}
