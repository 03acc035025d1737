// Stand-in for Fabric API's FilteringStorage.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;

public class FilteringStorage<T> implements Storage<T> {
	protected final Storage<T> backingStorage;
	public FilteringStorage(Storage<T> backingStorage) { this.backingStorage = backingStorage; }

	public static <T> Storage<T> extractOnlyOf(Storage<T> backing) {
		return new FilteringStorage<>(backing) {
			@Override protected boolean canInsert(T resource) { return false; }
			@Override public boolean supportsInsertion() { return false; }
		};
	}

	protected boolean canInsert(T resource) { return true; }
	@Override public boolean supportsInsertion() { return backingStorage.supportsInsertion(); }

	@Override public long insert(T resource, long maxAmount, TransactionContext transaction) {
		return canInsert(resource) ? backingStorage.insert(resource, maxAmount, transaction) : 0;
	}

	@Override public boolean supportsExtraction() { return backingStorage.supportsExtraction(); }

	@Override public long extract(T resource, long maxAmount, TransactionContext transaction) {
		return backingStorage.extract(resource, maxAmount, transaction);
	}

	@Override public Iterator<StorageView<T>> iterator() { return backingStorage.iterator(); }
}
