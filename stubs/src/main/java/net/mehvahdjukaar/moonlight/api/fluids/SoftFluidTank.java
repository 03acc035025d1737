// Stand-in for Moonlight's SoftFluidTank.
package net.mehvahdjukaar.moonlight.api.fluids;

public class SoftFluidTank {
	private final int capacity;
	private SoftFluidStack fluid = SoftFluidStack.empty();
	public SoftFluidTank(int capacity) { this.capacity = capacity; }

	/** Adds what fits of the stack and returns that many bottles; nothing of another fluid. */
	public int addFluid(SoftFluidStack stack, boolean simulate) {
		if (stack.isEmpty() || !isEmpty() && !fluid.isFluidEqual(stack)) return 0;
		int added = Math.max(0, Math.min(stack.getCount(), capacity - getFluidCount()));
		if (added > 0 && !simulate) fluid = stack.copyWithCount(getFluidCount() + added);
		return added;
	}

	/** Takes up to count bottles; an emptied tank keeps its fluid at a count of 0. */
	public int removeFluid(int count, boolean simulate) {
		int removed = Math.max(0, Math.min(count, getFluidCount()));
		if (!simulate) fluid = fluid.copyWithCount(getFluidCount() - removed);
		return removed;
	}

	public boolean isEmpty() { return fluid.isEmpty(); }
	public SoftFluidStack getFluid() { return fluid; }
	public int getFluidCount() { return isEmpty() ? 0 : fluid.getCount(); }
	public int getCapacity() { return capacity; }
	public void setFluid(SoftFluidStack fluid) { this.fluid = fluid; }
	public void clear() { fluid = SoftFluidStack.empty(); }
}
