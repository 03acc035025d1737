/*
 * Base fluid storage for a container that is always empty. It reports a blank resource, an amount
 * of zero and the capacity given to its constructor, and it refuses extraction. Every insert is
 * checked first and then handed to the subclass's fill.
 */
package dev.eml.nic.fluids;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * Shared shape for empty containers: always blank, no extraction, and the one insertion rule each
 * subclass supplies through {@link #fill}.
 */
public abstract class EmptyContainerStorage implements SingleSlotStorage<FluidVariant> {

    private final long capacity;

    protected EmptyContainerStorage(long capacity) {
        this.capacity = capacity;
    }

    /** Insertion after the preconditions pass. */
    protected abstract long fill(FluidVariant resource, long maxAmount, TransactionContext tx);

    @Override
    public final long insert(FluidVariant resource, long maxAmount, TransactionContext tx) {
        // Rejects a blank resource or a negative amount with an exception before fill runs, so
        // fill never sees either. Because insert is final, a subclass cannot bypass this check.
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        return fill(resource, maxAmount, tx);
    }

    @Override
    public boolean supportsExtraction() {
        return false;
    }

    @Override
    public long extract(FluidVariant resource, long maxAmount, TransactionContext tx) {
        // Checks its arguments the same way insert does, so bad calls fail in both directions. It
        // then moves nothing.
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        return 0;
    }

    @Override
    public boolean isResourceBlank() {
        return true;
    }

    @Override
    public FluidVariant getResource() {
        return FluidVariant.blank();
    }

    @Override
    public long getAmount() {
        return 0;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }
}
