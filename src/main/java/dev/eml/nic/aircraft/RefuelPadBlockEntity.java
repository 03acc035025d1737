package dev.eml.nic.aircraft;

import dev.eml.nic.Config;
import dev.eml.nic.mixin.EngineVehicleAccessor;
import dev.eml.nic.util.Deferred;
import dev.eml.nic.util.Units;

import immersive_aircraft.entity.EngineVehicle;
import immersive_aircraft.entity.inventory.VehicleInventoryDescription;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageUtil;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleVariantStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * The block entity of {@link RefuelPadBlock}: a small fuel buffer, the vehicle found parked on the pad
 * by the last scan, and the comparator signal for that vehicle's fuel level. A docked vehicle is fed
 * either through its fluid tank or by crediting its boiler slots one bucket at a time.
 */
public class RefuelPadBlockEntity extends class_2586 {
    /** Buffer capacity in droplets: two buckets. */
    static final long BUFFER = 2 * FluidConstants.BUCKET;

    private int comparator;

    @Nullable
    private EngineVehicle docked;

    private final SingleVariantStorage<FluidVariant> buffer = new SingleVariantStorage<>() {
        @Override protected FluidVariant getBlankVariant() { return FluidVariant.blank(); }

        @Override protected long getCapacity(FluidVariant variant) { return BUFFER; }

        @Override protected boolean canInsert(FluidVariant variant) { return AircraftFuel.isFuel(variant); }

        protected void onFinalCommit() {
            // Runs once per outermost commit. It is skipped when there is no level or on the
            // client.
            if (field_11863 != null && !field_11863.field_9236) Deferred.changed(RefuelPadBlockEntity.this);
        }
    };

    public RefuelPadBlockEntity(class_2338 pos, class_2680 state) {
        super(AircraftContent.REFUEL_PAD_BE, pos, state);
    }

    public Storage<FluidVariant> storage() { return buffer; }

    int comparator() { return comparator; }

    @Nullable
    public EngineVehicle docked() { return docked; }

    static void serverTick(class_1937 level, class_2338 pos, class_2680 state, RefuelPadBlockEntity be) {
        // The scan phase comes from the low three bits of the packed block position, so it is 0
        // to 7. Pads at different positions spread their scans across ticks.
        if (level.method_8510() % 10 == (pos.method_10063() & 7)) be.scan(level, pos, state);
        // Delivery runs every tick, but against the vehicle cached by the last scan. deliver()
        // repeats only the is-alive check on it.
        if (be.docked != null) be.deliver();
    }

    /** The comparator's signal is the cached state of the last ten-tick fullness scan. */
    private void scan(class_1937 level, class_2338 pos, class_2680 state) {
        // The box is one block wide in the first and third coordinates. In the second it runs from
        // 0.2 to 3 above the pad.
        var above = new class_238(pos.method_10263(), pos.method_10264() + 0.2, pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 3, pos.method_10260() + 1);
        var found = level.method_8390(EngineVehicle.class, above,
                v -> v.method_5805() && v.method_24828() && v.method_18798().method_37268() < 0.01);
        // With several matches, the first entry of the returned list is taken as docked.
        docked = found.isEmpty() ? null : found.get(0);
        int signal = docked == null ? 0 : fullness(docked);
        boolean occupied = docked != null;
        // OCCUPIED is only rewritten when it differs from this scan's result.
        if (state.method_11654(RefuelPadBlock.OCCUPIED) != occupied)
            level.method_8652(pos, state.method_11657(RefuelPadBlock.OCCUPIED, occupied), 3);
        // Comparators are updated only when the signal changes, not on every scan.
        if (signal != comparator) {
            comparator = signal;
            level.method_8455(pos, state.method_26204());
        }
    }

    /** 1 = empty … 15 = full: the tank's fill level, or 1 if any boiler slot is low and 15 otherwise. */
    private static int fullness(EngineVehicle vehicle) {
        var tank = AircraftTank.tank(vehicle);
        if (tank != null) {
            long amount = 0, capacity = 0;
            for (var view : tank) {
                amount += view.getAmount();
                capacity += view.getCapacity();
            }
            // The fill fraction maps to 1..15, rounding down. For example, 40,500 of 81,000 gives
            // 1 + 7 = 8, and a full tank gives 15. Zero total capacity reads as 1.
            return capacity == 0 ? 1 : 1 + (int) (14 * amount / capacity);
        }
        // A boiler slot at or below LOW counts as low.
        for (int fuel : ((EngineVehicleAccessor) vehicle).nic$fuel())
            if (fuel <= AircraftTank.LOW) return 1;
        return 15;
    }

    private void deliver() {
        var vehicle = docked;
        if (vehicle == null || !vehicle.method_5805() || buffer.isResourceBlank()) return;
        var tank = AircraftTank.tank(vehicle);
        if (tank != null) {
            // The per-second setting is split over 20 ticks. It never drops below one droplet, so
            // a small setting still moves fluid.
            var rate = Math.max(1, Units.droplets(Config.getInt("refuel_pad_mb_per_second")) / 20);
            // Only fuel moves, at most rate per tick. A null transaction lets move commit on its
            // own.
            StorageUtil.move(buffer, tank, AircraftFuel::isFuel, rate, null);
            return;
        }
        // Each low boiler slot takes a whole bucket from the buffer and is credited that fuel's ticks.
        var fuel = ((EngineVehicleAccessor) vehicle).nic$fuel();
        // Both bounds apply, so neither the fuel array nor the boiler slot list is indexed past
        // its end.
        for (int i = 0; i < fuel.length && i < vehicle.getInventoryDescription()
                .getSlots(VehicleInventoryDescription.BOILER).size(); i++) {
            // A slot is topped up only when it is at or below LOW and the buffer holds a whole bucket.
            if (fuel[i] > AircraftTank.LOW || buffer.getAmount() < FluidConstants.BUCKET) continue;
            var variant = buffer.getResource();
            int ticks = AircraftFuel.ticksPerBucket(variant.getFluid());
            // A fluid with no ticks per bucket ends delivery without taking fluid.
            if (ticks <= 0) return;
            try (var tx = Transaction.openOuter()) {
                // A short extraction returns before commit, so the buffer keeps its fluid and the
                // slot is not credited.
                if (buffer.extract(variant, FluidConstants.BUCKET, tx) != FluidConstants.BUCKET) return;
                tx.commit();
            }
            fuel[i] += ticks;
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        var ops = registries.method_57093(class_2509.field_11560);
        // A missing or unparsable fluid loads as blank. A blank variant forces the amount to 0;
        // any other stored amount is clamped to 0..BUFFER.
        buffer.variant = tag.method_10545("fluid") ? FluidVariant.CODEC.parse(ops, tag.method_10580("fluid"))
                .result().orElse(FluidVariant.blank()) : FluidVariant.blank();
        buffer.amount = buffer.variant.isBlank() ? 0
                : Math.max(0, Math.min(BUFFER, tag.method_10537("amount")));
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        var ops = registries.method_57093(class_2509.field_11560);
        // If encoding fails, the fluid key is left out and loading reads it back as blank.
        FluidVariant.CODEC.encodeStart(ops, buffer.variant).result().ifPresent(t -> tag.method_10566("fluid", t));
        tag.method_10544("amount", buffer.amount);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) { return method_38244(registries); }

    @Nullable
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
