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
			protected boolean canInsert(T resource) { return false; }
			public boolean supportsInsertion() { return false; }
		};
	}

	protected boolean canInsert(T resource) { return true; }
	public boolean supportsInsertion() { return backingStorage.supportsInsertion(); }

	public long insert(T resource, long maxAmount, TransactionContext transaction) {
		return canInsert(resource) ? backingStorage.insert(resource, maxAmount, transaction) : 0;
	}

	public boolean supportsExtraction() { return backingStorage.supportsExtraction(); }

	/**
	 * No canExtract hook and no blank or negative checks here, unlike Fabric API's
	 * FilteringStorage, which has both.
	 */
	public long extract(T resource, long maxAmount, TransactionContext transaction) {
		return backingStorage.extract(resource, maxAmount, transaction);
	}

	public Iterator<StorageView<T>> iterator() { return backingStorage.iterator(); }
}
