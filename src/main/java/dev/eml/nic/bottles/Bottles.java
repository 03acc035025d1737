package dev.eml.nic.bottles;

import dev.eml.nic.IndustrialCompat;
import dev.eml.nic.fluids.EmptyContainerStorage;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.base.FullItemFluidStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_7923;
import net.minecraft.class_9326;

import org.jetbrains.annotations.Nullable;

/**
 * Honey/milk bottle {@link FluidStorage} items.
 * <p>Maps the honey bottle and Farmer&apos;s Delight milk bottle to Brewin&apos;n&apos;Chewin honey/milk fluid.
 * Full bottles expose extraction-only storage that turns them back into glass bottles; empty glass bottles accept
 * honey/milk by exchanging the stack in place. If those mods' ids are absent no storage is found.
 */
public final class Bottles {

    private Bottles() {}

    /** Registers honey/milk bottle storage. */
    public static void init() {
        // Full bottle (any honey/milk bottle item): wrap a single one for extraction.
        FluidStorage.GENERAL_COMBINED_PROVIDER.register(Bottles::full);
        // Empty glass bottle: fill in place.
        FluidStorage.combinedItemApiProvider(class_1802.field_8469).register(EmptyBottle::new);
        IndustrialCompat.LOG.info("Honey/milk bottle storage on");
    }

    /** Looks up a registered fluid by namespace + path, or null if that mod/fluid isn't installed. */
    @Nullable
    static class_3611 fluid(String ns, String path) {
        class_2960 id = class_2960.method_60655(ns, path);
        // Presence is checked first, so a missing id yields null rather than whatever the registry
        // returns for an unknown entry.
        return class_7923.field_41173.method_10250(id) ? class_7923.field_41173.method_10223(id) : null;
    }

    /** Looks up a registered item by namespace + path, or null if that mod/item isn't installed. */
    @Nullable
    static class_1792 item(String ns, String path) {
        class_2960 id = class_2960.method_60655(ns, path);
        return class_7923.field_41178.method_10250(id) ? class_7923.field_41178.method_10223(id) : null;
    }

    @Nullable
    public static class_3611 honey() {
        return fluid("brewinandchewin", "honey");
    }

    @Nullable
    public static class_3611 milk() {
        return fluid("brewinandchewin", "milk");
    }

    /**
     * A filled honey/milk bottle as full-bottle extraction storage, emptying into a glass bottle; null for any other
     * item.
     */
    @Nullable
    private static Storage<FluidVariant> full(ContainerItemContext ctx) {
        ItemVariant iv = ctx.getItemVariant();
        // Each honey() call is a fresh registry lookup and returns null when the fluid is absent.
        // So the bottle only gets storage while that fluid exists.
        if (iv.isOf(class_1802.field_20417) && honey() != null) {
            // Extracting the whole bottle swaps the item for a glass bottle.
            return new FullItemFluidStorage(ctx, class_1802.field_8469, FluidVariant.of(honey()), FluidConstants.BOTTLE);
        }
        // This is looked up on every query. When the farmersdelight item is absent, milk bottles
        // get no storage.
        class_1792 fdMilk = item("farmersdelight", "milk_bottle");
        if (fdMilk != null && iv.isOf(fdMilk) && milk() != null) {
            return new FullItemFluidStorage(ctx, class_1802.field_8469, FluidVariant.of(milk()), FluidConstants.BOTTLE);
        }
        // Any other item gets no storage from this provider.
        return null;
    }

    /**
     * The <b>empty glass bottle</b>, filled in place by exchanging it for the matching full bottle. What is
     * bottle-specific here is only which items and fluids qualify.
     */
    private static final class EmptyBottle extends EmptyContainerStorage {
        private final ContainerItemContext ctx;

        EmptyBottle(ContainerItemContext ctx) {
            super(FluidConstants.BOTTLE);
            this.ctx = ctx;
        }

        @Override
        protected long fill(FluidVariant resource, long maxAmount, TransactionContext tx) {
            // Only ever one whole bottle here.
            if (maxAmount < FluidConstants.BOTTLE || !ctx.getItemVariant().isOf(class_1802.field_8469)) return 0;
            ItemVariant out = null;
            if (honey() != null && resource.isOf(honey())
                    && resource.componentsMatch(class_9326.field_49588)) {
                out = ItemVariant.of(class_1802.field_20417);
            } else if (milk() != null && resource.isOf(milk())
                    && resource.componentsMatch(class_9326.field_49588)) {
                // Milk fills only when the farmersdelight bottle exists. Otherwise out stays null
                // and nothing fills.
                class_1792 fdMilk = item("farmersdelight", "milk_bottle");
                if (fdMilk != null) out = ItemVariant.of(fdMilk);
            }
            if (out == null) return 0;
            // Fluid counts as inserted only if exactly one bottle was exchanged in this
            // transaction.
            return ctx.exchange(out, 1, tx) == 1 ? FluidConstants.BOTTLE : 0;
        }

    }
}
