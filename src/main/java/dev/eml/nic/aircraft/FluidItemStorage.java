/*
 * Exposes an item's FLUID component as single-variant fluid storage that accepts only fuel, up to
 * the capacity given at construction. Reads go through content(), and each change is written back
 * by getUpdatedVariant as a rebuilt item variant.
 */
package dev.eml.nic.aircraft;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleVariantItemStorage;

/**
 * Fluid storage over an item's {@link AircraftContent#FLUID} component: one fuel variant and amount,
 * written back to the item as that component. Capacity is fixed per instance.
 */
final class FluidItemStorage extends SingleVariantItemStorage<FluidVariant> {
    private final long capacity;

    FluidItemStorage(ContainerItemContext ctx, long capacity) {
        super(ctx);
        this.capacity = capacity;
    }

    @Override protected FluidVariant getBlankResource() { return FluidVariant.blank(); }

    @Override protected FluidVariant getResource(ItemVariant item) { return content(item).variant(); }

    protected long getAmount(ItemVariant item) { return content(item).amount(); }

    /**
     * The variant is ignored, so every fluid shares the one per-instance capacity.
     */
    @Override protected long getCapacity(FluidVariant variant) { return capacity; }

    @Override protected boolean canInsert(FluidVariant resource) { return AircraftFuel.isFuel(resource); }

    @Override
    protected ItemVariant getUpdatedVariant(ItemVariant current, FluidVariant newResource, long newAmount) {
        var stack = current.toStack();
        // A zero amount or blank variant clears the component instead of storing an empty
        // FluidContent.
        if (newAmount <= 0 || newResource.isBlank()) stack.method_57381(AircraftContent.FLUID);
        else stack.method_57379(AircraftContent.FLUID, new FluidContent(newResource, newAmount));
        return ItemVariant.of(stack);
    }

    static FluidContent content(ItemVariant item) {
        var opt = item.getComponents().method_57845(AircraftContent.FLUID);
        // A null or empty lookup falls back to FluidContent.EMPTY, so getResource and getAmount
        // never see null.
        return opt == null || opt.isEmpty() ? FluidContent.EMPTY : opt.get();
    }
}
