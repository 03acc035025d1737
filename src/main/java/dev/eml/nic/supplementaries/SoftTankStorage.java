/*
 * Adapts one Moonlight soft-fluid tank to Fabric's single-slot fluid storage, counting one tank
 * unit as one bottle of droplets and rounding requests down to whole units. Each change snapshots
 * the tank's fluid stack first so an aborted transaction can restore it. After the outermost
 * commit, the block entity goes to Deferred.changed when it has a level whose field_9236 flag is
 * false.
 */
package dev.eml.nic.supplementaries;

import dev.eml.nic.util.Deferred;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.mehvahdjukaar.moonlight.api.block.ISoftFluidTankProvider;
import net.mehvahdjukaar.moonlight.api.fluids.SoftFluidStack;
import net.mehvahdjukaar.moonlight.api.fluids.SoftFluidTank;
import net.minecraft.class_2586;

final class SoftTankStorage extends SnapshotParticipant<SoftFluidStack> implements SingleSlotStorage<FluidVariant> {

    private final class_2586 be;
    private final SoftFluidTank tank;

    SoftTankStorage(class_2586 be, ISoftFluidTankProvider provider) {
        this.be = be;
        this.tank = provider.getSoftFluidTank();
    }

    /* ---- inbound: insert into the tank ---- */

    @Override
    public long insert(FluidVariant resource, long maxAmount, TransactionContext tx) {
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        // Example: a request of 1.5 bottles gives 1 unit, and less than one bottle gives 0, so
        // nothing is inserted. Capping at Integer.MAX_VALUE keeps the int cast from overflowing.
        int units = (int) Math.min(Integer.MAX_VALUE, maxAmount / SoftFluids.unit());
        if (units <= 0 || be.method_10997() == null) return 0;

        SoftFluidStack soft = SoftFluids.toSoft(resource, units, be.method_10997().method_30349());
        if (soft == null) return 0;

        // The first call with true measures how many units fit, so a snapshot is taken only when
        // something will really change.
        int fits = tank.addFluid(soft.copy(), true);
        if (fits <= 0) return 0;

        updateSnapshots(tx);
        tank.addFluid(soft.copyWithCount(fits), false);
        return fits * SoftFluids.unit();
    }

    /* ---- outbound: extract from the tank ---- */

    @Override
    public long extract(FluidVariant resource, long maxAmount, TransactionContext tx) {
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        // Extracts only when the tank's fluid converts to exactly the requested variant,
        // components included.
        if (tank.isEmpty() || !SoftFluids.toReal(tank.getFluid()).equals(resource)) return 0;

        int units = (int) Math.min(tank.getFluidCount(), maxAmount / SoftFluids.unit());
        if (units <= 0) return 0;

        updateSnapshots(tx);
        tank.removeFluid(units, false);
        // Clears the tank once its fluid runs out, so no empty stack of the old fluid is left
        // behind.
        if (tank.getFluid().isEmpty()) tank.clear();
        return units * SoftFluids.unit();
    }

    /* ---- read view ---- */

    @Override
    public boolean isResourceBlank() {
        return getResource().isBlank();
    }

    @Override
    public FluidVariant getResource() {
        return tank.isEmpty() ? FluidVariant.blank() : SoftFluids.toReal(tank.getFluid());
    }

    @Override
    public long getAmount() {
        // Reports zero when the tank's fluid has no real counterpart, matching the blank resource.
        return isResourceBlank() ? 0 : tank.getFluidCount() * SoftFluids.unit();
    }

    @Override
    public long getCapacity() {
        return tank.getCapacity() * SoftFluids.unit();
    }

    /* ---- snapshot / commit ---- */

    @Override
    protected SoftFluidStack createSnapshot() {
        return tank.getFluid().copy();
    }

    @Override
    protected void readSnapshot(SoftFluidStack snapshot) {
        tank.setFluid(snapshot.copy());
    }

    @Override
    protected void onFinalCommit() {
        if (be.method_10997() != null && !be.method_10997().field_9236) {
            Deferred.changed(be);
        }
    }
}
