// Stand-in for Fabric API's SnapshotParticipant.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;

public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback, TransactionContext.OuterCloseCallback {
	private final List<T> snapshots = new ArrayList<>();
	protected abstract T createSnapshot();
	protected abstract void readSnapshot(T snapshot);
	protected void onFinalCommit() {}

	public void updateSnapshots(TransactionContext transaction) {
		int depth = transaction.nestingDepth();
		while (snapshots.size() <= depth) snapshots.add(null);
		if (snapshots.get(depth) == null) {
			snapshots.set(depth, createSnapshot());
			transaction.addCloseCallback(this);
		}
	}

	public void onClose(TransactionContext transaction, TransactionContext.Result result) {
		int depth = transaction.nestingDepth();
		T snapshot = snapshots.set(depth, null);
		if (result.wasAborted()) {
			readSnapshot(snapshot);
		} else if (depth > 0) {
			if (snapshots.get(depth - 1) == null) {
				snapshots.set(depth - 1, snapshot);
				transaction.getOpenTransaction(depth - 1).addCloseCallback(this);
			}
		} else {
			transaction.addOuterCloseCallback(this);
		}
	}

	public void afterOuterClose(TransactionContext.Result result) { onFinalCommit(); }
}
