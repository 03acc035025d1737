// Stand-in for Moonlight's SoftFluidStack.
package net.mehvahdjukaar.moonlight.api.fluids;

import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class SoftFluidStack {
	private static final SoftFluid NONE = new SoftFluid(class_3612.field_15906);
	@Nullable private final class_6880<SoftFluid> fluid;
	private final int count;
	private final class_9335 components;

	private SoftFluidStack(@Nullable class_6880<SoftFluid> fluid, int count, class_9326 components) {
		this.fluid = fluid;
		this.count = count;
		this.components = new class_9335(components);
	}

	public static SoftFluidStack empty() { return new SoftFluidStack(null, 0, class_9326.field_49588); }

	public static SoftFluidStack of(class_6880<SoftFluid> fluid, int count, class_9326 components) {
		return new SoftFluidStack(fluid, count, components);
	}

	/** The soft fluid whose vanilla fluid is this one (or its still form), or null. */
	@Nullable public static SoftFluidStack fromFluid(class_3611 fluid, int count, class_9326 components, class_7225.class_7874 registries) {
		if (fluid instanceof class_3609 f) fluid = f.method_15751();
		class_2378<SoftFluid> r = SoftFluidRegistry.get(registries);
		for (SoftFluid soft : r) {
			if (fluid != class_3612.field_15906 && soft.getVanillaFluid().comp_349() == fluid) {
				return of(r.method_46746(class_5321.method_29179(SoftFluidRegistry.KEY, r.method_10221(soft))).orElseThrow(), count, components);
			}
		}
		return null;
	}

	@Nullable public class_5321<SoftFluid> fluidKey() { return fluid instanceof class_6880.class_6883<SoftFluid> ref ? ref.key() : null; }
	public SoftFluid fluid() { return fluid == null ? NONE : fluid.comp_349(); }
	public int getCount() { return count; }
	public class_9335 getComponents() { return components; }
	public boolean isEmpty() { return fluid == null || count <= 0; }
	public SoftFluidStack copy() { return copyWithCount(count); }
	public SoftFluidStack copyWithCount(int count) { return new SoftFluidStack(fluid, count, components.method_57940()); }

	/** Same fluid and components, whatever the counts. */
	public boolean isFluidEqual(SoftFluidStack o) {
		return fluid() == o.fluid() && components.method_57940().equals(o.components.method_57940());
	}
}
