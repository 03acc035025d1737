// Stand-in for Fabric API's StorageUtil.move.
package net.fabricmc.fabric.api.transfer.v1.storage;

import java.util.function.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import org.jetbrains.annotations.*;

public final class StorageUtil {
	private StorageUtil() {}

	public static <T> long move(@Nullable Storage<T> from, @Nullable Storage<T> to, Predicate<T> filter, long maxAmount,
								@Nullable TransactionContext transaction) {
		StoragePreconditions.notNegative(maxAmount);
		if (from == null || to == null) return 0;
		long moved = 0;
		try (Transaction iteration = Transaction.openNested(transaction)) {
			for (StorageView<T> view : from) {
				if (moved == maxAmount) break;
				if (view.isResourceBlank() || view.getAmount() == 0) continue;
				T resource = view.getResource();
				if (!filter.test(resource)) continue;
				long extractable;
				try (Transaction test = iteration.openNested()) { extractable = view.extract(resource, maxAmount - moved, test); }
				try (Transaction transfer = iteration.openNested()) {
					long accepted = to.insert(resource, extractable, transfer);
					if (accepted > 0 && view.extract(resource, accepted, transfer) == accepted) {
						moved += accepted;
						transfer.commit();
					}
				}
			}
			iteration.commit();
		}
		return moved;
	}
}
