// Stand-in for Fabric API's Storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;

/**
 * Lacks Fabric API's other defaults, such as nonEmptyIterator and getVersion.
 */
public interface Storage<T> extends Iterable<StorageView<T>> {
	default boolean supportsInsertion() { return true; }
	long insert(T resource, long maxAmount, TransactionContext transaction);
	default boolean supportsExtraction() { return true; }
	long extract(T resource, long maxAmount, TransactionContext transaction);
	Iterator<StorageView<T>> iterator();
}
