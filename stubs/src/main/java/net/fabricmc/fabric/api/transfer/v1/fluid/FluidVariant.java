// Stand-in for Fabric API's FluidVariant: a still fluid and its components. Its CODEC saves the fluid's id
// (components are not saved); PACKET_CODEC sends the id too.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.minecraft.*;

public final class FluidVariant implements TransferVariant<class_3611> {
	private static final Codec<class_3611> FLUID = Codec.STRING.comapFlatMap(s -> {
		class_2960 id = class_2960.method_12829(s);
		return id != null && class_7923.field_41173.method_10250(id)
				? DataResult.success(class_7923.field_41173.method_10223(id)) : DataResult.error(() -> "Unknown fluid " + s);
	}, f -> class_7923.field_41173.method_10221(f).toString());
	/**
	 * Fabric's CODEC also stores components, so here a variant with components comes back without
	 * them.
	 */
	public static final Codec<FluidVariant> CODEC = RecordCodecBuilder.create(i -> i.group(
			FLUID.fieldOf("fluid").forGetter(FluidVariant::getFluid)).apply(i, FluidVariant::of));
	/**
	 * Fabric's PACKET_CODEC also sends the components; here the receiver gets a variant without
	 * any.
	 */
	public static final class_9139<class_9129, FluidVariant> PACKET_CODEC = new class_9139<>() {
		public FluidVariant decode(class_9129 buf) {
			return of(class_7923.field_41173.method_10223(buf.read()));
		}

		public void encode(class_9129 buf, FluidVariant value) {
			buf.write(class_7923.field_41173.method_10221(value.fluid));
		}
	};
	private static final FluidVariant BLANK = new FluidVariant(class_3612.field_15906, class_9326.field_49588);
	private final class_3611 fluid;
	private final class_9326 components;

	private FluidVariant(class_3611 fluid, class_9326 components) {
		this.fluid = fluid;
		this.components = components;
	}

	public static FluidVariant blank() { return BLANK; }
	public static FluidVariant of(class_3611 fluid) { return of(fluid, class_9326.field_49588); }

	/** Flowing fluids become their still form. */
	public static FluidVariant of(class_3611 fluid, class_9326 components) {
		// A null fluid gives a variant holding null here, where Fabric's of throws; a flowing
		// fluid that is not class_3609 is kept as is here, where Fabric throws.
		if (fluid instanceof class_3609 flowable) fluid = flowable.method_15751();
		return fluid == class_3612.field_15906 ? BLANK : new FluidVariant(fluid, components);
	}

	public class_3611 getFluid() { return fluid; }
	public class_3611 getObject() { return fluid; }
	public boolean isBlank() { return fluid == class_3612.field_15906; }
	public class_9326 getComponents() { return components; }
	public boolean equals(Object o) { return o instanceof FluidVariant v && v.fluid == fluid && v.components.equals(components); }
	public int hashCode() { return 31 * fluid.hashCode() + components.hashCode(); }

	public String toString() {
		return "FluidVariant{" + fluid + (hasComponents() ? " " + components : "") + "}";
	}
}
