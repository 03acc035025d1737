// Stand-in for Fabric API's Transaction.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import org.jetbrains.annotations.*;

public interface Transaction extends AutoCloseable, TransactionContext {
	static Transaction openOuter() { return TransactionImpl.open(null); }

	static Transaction openNested(@Nullable TransactionContext maybeParent) {
		return maybeParent == null ? openOuter() : maybeParent.openNested();
	}

	@Nullable static TransactionContext getCurrentUnsafe() { return TransactionImpl.current(); }
	void abort();
	void commit();
	void close();
}
