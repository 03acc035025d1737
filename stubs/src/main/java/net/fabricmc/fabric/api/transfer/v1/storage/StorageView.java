// Stand-in for Fabric API's StorageView.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.*;

public interface StorageView<T> {
	long extract(T resource, long maxAmount, TransactionContext transaction);
	boolean isResourceBlank();
	T getResource();
	long getAmount();
	long getCapacity();
}
