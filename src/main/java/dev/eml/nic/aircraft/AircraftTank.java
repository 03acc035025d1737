package dev.eml.nic.aircraft;

import immersive_aircraft.entity.EngineVehicle;
import immersive_aircraft.entity.InventoryVehicleEntity;
import immersive_aircraft.entity.inventory.VehicleInventoryDescription;
import immersive_aircraft.entity.inventory.slots.SlotDescription;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageUtil;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * The fuel tank upgrade in an aircraft's upgrade slots: finding it, emptying fluid items from the
 * boiler slots into it, and burning it down into the engine's fuel.
 */
public final class AircraftTank {

    /** Fuel ticks at or below which a boiler is topped up from the tank. */
    static final int LOW = 1000;

    private AircraftTank() {}

    /**
     * Returns the first upgrade slot holding a fuel tank upgrade, or -1 when there is none.
     */
    public static int tankSlot(InventoryVehicleEntity vehicle) {
        for (SlotDescription slot : vehicle.getInventoryDescription().getSlots(VehicleInventoryDescription.UPGRADE)) {
            if (vehicle.getInventory().method_5438(slot.index()).method_31574(AircraftContent.FUEL_TANK)) return slot.index();
        }
        return -1;
    }

    public static class_1799 tankStack(InventoryVehicleEntity vehicle) {
        int i = tankSlot(vehicle);
        return i < 0 ? class_1799.field_8037 : vehicle.getInventory().method_5438(i);
    }

    @Nullable
    @SuppressWarnings("UnstableApiUsage")
    static Storage<FluidVariant> slotFluid(InventoryVehicleEntity vehicle, int slot) {
        // The item storage is found through a context on this inventory slot, so fluid changes
        // rewrite the stack in place.
        SingleSlotStorage<ItemVariant> stored = InventoryStorage.of(vehicle.getInventory(), null).getSlot(slot);
        // Null when the slot's item has no fluid storage.
        return ContainerItemContext.ofSingleSlot(stored).find(FluidStorage.ITEM);
    }

    @Nullable
    @SuppressWarnings("UnstableApiUsage")
    public static Storage<FluidVariant> tank(InventoryVehicleEntity vehicle) {
        int i = tankSlot(vehicle);
        return i < 0 ? null : slotFluid(vehicle, i);
    }

    /**
     * Empties the fuel held by fluid items in the boiler slots into the fuel tank upgrade, as much as
     * fits.
     */
    @SuppressWarnings("UnstableApiUsage")
    public static void pourBoilers(EngineVehicle vehicle) {
        Storage<FluidVariant> tank = tank(vehicle);
        if (tank == null) return;
        for (SlotDescription slot : vehicle.getInventoryDescription().getSlots(VehicleInventoryDescription.BOILER)) {
            // Empty slots are skipped before any storage lookup.
            if (vehicle.getInventory().method_5438(slot.index()).method_7960()) continue;
            Storage<FluidVariant> source = slotFluid(vehicle, slot.index());
            if (source == null) continue;
            // Only fuel variants move. Long.MAX_VALUE means as much as the source gives and the
            // tank accepts. With a null transaction, move opens and commits its own.
            StorageUtil.move(source, tank, AircraftFuel::isFuel, Long.MAX_VALUE, null);
        }
    }

    /**
     * While boiler {@code i} is at or below {@link #LOW}, burns whole buckets of fuel from the tank
     * into it.
     */
    @SuppressWarnings("UnstableApiUsage")
    public static void topUp(EngineVehicle vehicle, int[] boilers, int i) {
        // An index out of range, or a boiler above LOW, does nothing.
        if (i < 0 || i >= boilers.length || boilers[i] > LOW) return;
        Storage<FluidVariant> tank = tank(vehicle);
        if (tank == null) return;
        // Each pass adds one bucket's ticks. A boiler at 800 with a fuel rated 32 000 reaches 32
        // 800 after one pass, so the loop ends.
        while (boilers[i] <= LOW) {
            FluidVariant fuel = firstFuel(tank);
            if (fuel == null) return;
            int ticks = AircraftFuel.ticksPerBucket(fuel.getFluid());
            // The bucket is committed only when exactly one whole bucket comes out. Otherwise the
            // transaction closes uncommitted, nothing is taken, and the loop stops.
            try (Transaction tx = Transaction.openNested(Transaction.getCurrentUnsafe())) {
                if (tank.extract(fuel, FluidConstants.BUCKET, tx) != FluidConstants.BUCKET) return;
                tx.commit();
            }
            // ticks is above 0 here, since firstFuel only returns fuels, so the loop always
            // advances.
            boilers[i] += ticks;
        }
    }

    @Nullable
    @SuppressWarnings("UnstableApiUsage")
    static FluidVariant firstFuel(Storage<FluidVariant> tank) {
        for (var view : tank) {
            // Views holding less than a bucket are skipped, because topUp only burns whole
            // buckets.
            if (view.isResourceBlank() || view.getAmount() < FluidConstants.BUCKET) continue;
            if (AircraftFuel.isFuel(view.getResource())) return view.getResource();
        }
        return null;
    }
}
