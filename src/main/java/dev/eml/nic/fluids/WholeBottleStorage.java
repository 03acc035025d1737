package dev.eml.nic.fluids;

import java.util.Iterator;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * Passes insert/extract through to the wrapped storage, but only in whole-bottle amounts; anything
 * less moves nothing. Each attempt runs in a nested transaction and is committed only when the
 * delegate moves exactly the amount asked.
 */
public final class WholeBottleStorage implements Storage<FluidVariant> {

    private interface Move {
        long run(long amount, TransactionContext nested);
    }

    private final Storage<FluidVariant> delegate;

    public WholeBottleStorage(Storage<FluidVariant> delegate) {
        this.delegate = delegate;
    }

    @Override
    public long insert(FluidVariant resource, long maxAmount, TransactionContext tx) {
        return exact(maxAmount, tx, (amount, nested) -> delegate.insert(resource, amount, nested));
    }

    @Override
    public long extract(FluidVariant resource, long maxAmount, TransactionContext tx) {
        return exact(maxAmount, tx, (amount, nested) -> delegate.extract(resource, amount, nested));
    }

    private static long exact(long maxAmount, TransactionContext tx, Move move) {
        // Any request under one bottle gives 0 bottles and moves nothing. For example, maxAmount
        // 60000 gives 2 bottles.
        long bottles = maxAmount / FluidConstants.BOTTLE;
        while (bottles > 0) {
            long want = bottles * FluidConstants.BOTTLE;
            // A nested transaction that is closed without commit is rolled back, so a partial move
            // leaves no trace.
            try (Transaction nested = tx.openNested()) {
                long moved = move.run(want, nested);
                if (moved == want) {
                    nested.commit();
                    return want;
                }
                // Retry with the whole bottles that fit, or one fewer if that gives no smaller count
                long fit = moved / FluidConstants.BOTTLE;
                // For example, if want is 54000 and moved is 30000, then fit is 1 and the retry
                // asks for 27000. If moved is 0, fit is 0 and the loop ends. The count always
                // drops, so the loop ends.
                bottles = fit < bottles ? fit : bottles - 1;
            }
        }
        return 0;
    }

    @Override
    public boolean supportsInsertion() {
        // The support flags mirror the delegate.
        return delegate.supportsInsertion();
    }

    @Override
    public boolean supportsExtraction() {
        return delegate.supportsExtraction();
    }

    @Override
    public Iterator<StorageView<FluidVariant>> iterator() {
        return delegate.iterator();
    }
}
