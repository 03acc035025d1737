package dev.eml.nic.bnc;

import dev.eml.nic.IndustrialCompat;
import dev.eml.nic.fluids.EmptyContainerStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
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
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import umpaz.brewinandchewin.common.crafting.KegPouringRecipe;
import umpaz.brewinandchewin.common.registry.BnCRecipeTypes;

/**
 * Lets Brewin' And Chewin' tankards and buckets act as fluid containers, driven by BnC's keg-pouring
 * recipes: empty, component-free containers can be filled with a whole pour, and filled ones can be
 * emptied back to their container.
 */
public final class BncTankards {
    /** Item id of BnC's tankard. */
    public static final class_2960 TANKARD = class_2960.method_60655("brewinandchewin", "tankard");

    /** One keg pour: the empty container item, the fluid, its amount, and the filled item. */
    public record Pour(class_1792 container, FluidVariant fluid, long amount, ItemVariant output) { }

    /**
     * Both maps are built fully in rebuild and then swapped in whole. volatile makes each swap
     * visible to other threads. They stay empty until the first rebuild.
     */
    private static volatile Map<class_1792, List<Pour>> byContainer = Map.of();
    private static volatile Map<class_1792, List<Pour>> byOutput = Map.of();

    private BncTankards() { }

    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register(BncTankards::rebuild);
        // Recipes can change on a data pack reload, so the tables are rebuilt whether or not the
        // reload reported success.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, rm, ok) -> rebuild(server));
        FluidStorage.GENERAL_COMBINED_PROVIDER.register(BncTankards::find);
        IndustrialCompat.LOG.info("Brewin' And Chewin' tankard storage on");
    }

    /** Rebuilds the pour tables from the server's keg-pouring recipes. */
    static void rebuild(MinecraftServer server) {
        var tankard = class_7923.field_41178.method_10223(TANKARD);
        var c = new HashMap<class_1792, List<Pour>>();
        var o = new HashMap<class_1792, List<Pour>>();
        for (var holder : server.method_3772().method_30027(BnCRecipeTypes.KEG_POURING)) {
            KegPouringRecipe r = holder.comp_1933();
            var container = r.getContainer();
            if (container.method_7960()) continue;
            // Only tankards and buckets are handled.
            if (!(container.method_31574(tankard) || container.method_31574(class_1802.field_8550))) continue;
            var raw = r.getRawFluid();
            if (raw.isEmpty()) continue;
            var fluid = FluidVariant.of(raw.fluid(), raw.componentPatch());
            // Buckets only take pours of exactly one bucket, and never of vanilla fluids.
            long amount = r.getLoaderAmount();
            if (container.method_31574(class_1802.field_8550)
                    && (amount != FluidConstants.BUCKET || class_7923.field_41173.method_10221(raw.fluid()).method_12836().equals("minecraft"))) continue;
            var p = new Pour(container.method_7909(), fluid, amount, ItemVariant.of(r.getOutput()));
            // One container can hold several pours, one per recipe. Lists are only created when a
            // pour is added, so no stored list is empty.
            c.computeIfAbsent(p.container(), k -> new ArrayList<>()).add(p);
            // Emptying is offered only for recipes whose canFill is true, while filling uses every
            // accepted pour.
            if (r.canFill()) o.computeIfAbsent(r.getOutput().method_7909(), k -> new ArrayList<>()).add(p);
        }
        byContainer = c;
        byOutput = o;
        IndustrialCompat.LOG.info("BnC: {} pours into tankards/buckets",
                c.values().stream().mapToInt(List::size).sum());
    }

    /** Pours keyed by their empty container item. */
    public static Map<class_1792, List<Pour>> pours() { return byContainer; }

    @Nullable
    private static Storage<FluidVariant> find(ContainerItemContext ctx) {
        var item = ctx.getItemVariant();
        if (item.isBlank()) return null;
        // Filling is checked first. A component-free item that is both a container and an output
        // gets a Filler.
        var fills = byContainer.get(item.getItem());
        // Only component-free containers can be filled.
        if (fills != null && item.getComponents().method_57848()) return new Filler(ctx, fills);
        var empties = byOutput.get(item.getItem());
        if (empties != null) {
            for (var p : empties) {
                // The whole variant, components included, must equal the recipe output. A filled
                // item whose components differ matches no pour.
                if (p.output().equals(item)) {
                    // Draining always takes the pour's full amount at once and leaves the bare
                    // container item.
                    return new FullItemFluidStorage(ctx, v -> ItemVariant.of(p.container()), p.fluid(), p.amount());
                }
            }
        }
        return null;
    }

    /**
     * Storage for an empty container: capacity is the largest pour, but only a whole pour of a matching
     * fluid is accepted, exchanging the container for the filled item.
     */
    private static final class Filler extends EmptyContainerStorage {
        private final ContainerItemContext ctx;
        private final List<Pour> pours;

        Filler(ContainerItemContext ctx, List<Pour> pours) {
            // Capacity is the largest pour, so there is room for any of them. The list is never
            // empty here, so orElse(0) is not reached.
            super(pours.stream().mapToLong(Pour::amount).max().orElse(0));
            this.ctx = ctx;
            this.pours = pours;
        }

        @Override
        protected long fill(FluidVariant resource, long maxAmount, TransactionContext tx) {
            // The context may no longer hold the container, for example after an earlier fill. In
            // that case nothing is accepted.
            if (!ctx.getItemVariant().getItem().equals(pours.get(0).container())) return 0;
            for (var p : pours) {
                // The first pour with this exact fluid whose amount fits is used. A maxAmount
                // below every matching pour yields 0, never a partial fill.
                if (p.fluid().equals(resource) && maxAmount >= p.amount()) {
                    // Exactly one item is exchanged. If the context cannot swap it, the fill
                    // reports 0.
                    return ctx.exchange(p.output(), 1, tx) == 1 ? p.amount() : 0;
                }
            }
            return 0;
        }
    }
}
