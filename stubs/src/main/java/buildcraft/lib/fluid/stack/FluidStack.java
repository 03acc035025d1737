// Stand-in for BuildCraft's FluidStack.
package buildcraft.lib.fluid.stack;

public record FluidStack(net.minecraft.class_3611 fluid, int amount) {}
