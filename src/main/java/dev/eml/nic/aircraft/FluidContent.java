/*
 * Immutable fluid-and-amount pair carried by fluid container items, with a map codec and a stream
 * codec built from the same two fields.
 */
package dev.eml.nic.aircraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** The fluid carried by a fluid container item. */
public record FluidContent(FluidVariant variant, long amount) {

    /**
     * A blank variant with zero amount; content() returns this for stacks without the component.
     */
    public static final FluidContent EMPTY = new FluidContent(FluidVariant.blank(), 0);

    /**
     * "fluid" and "amount" are the stored keys; renaming them would stop existing stacks from
     * decoding.
     */
    public static final Codec<FluidContent> CODEC = RecordCodecBuilder.create(i -> i.group(
            FluidVariant.CODEC.fieldOf("fluid").forGetter(FluidContent::variant),
            Codec.LONG.fieldOf("amount").forGetter(FluidContent::amount)
    ).apply(i, FluidContent::new));

    public static final class_9139<class_9129, FluidContent> STREAM_CODEC = class_9139.method_56435(
            FluidVariant.PACKET_CODEC, FluidContent::variant,
            class_9135.field_48551, FluidContent::amount,
            FluidContent::new);

    /**
     * A non-blank fluid with amount 0, or a blank variant with any amount, both count as empty.
     */
    public boolean isEmpty() {
        return variant.isBlank() || amount <= 0;
    }
}
