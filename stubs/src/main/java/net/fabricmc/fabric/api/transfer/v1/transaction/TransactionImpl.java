// Stand-in for Fabric API's transaction manager.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.*;
import org.jetbrains.annotations.*;

final class TransactionImpl implements Transaction {
	private static final ThreadLocal<List<TransactionImpl>> STACK = ThreadLocal.withInitial(ArrayList::new);
	private final List<TransactionImpl> stack;
	private final int depth;
	private final List<CloseCallback> closeCallbacks = new ArrayList<>();
	private final List<OuterCloseCallback> outerCloseCallbacks;
	private boolean open = true;

	private TransactionImpl(List<TransactionImpl> stack, List<OuterCloseCallback> outer) {
		this.stack = stack;
		this.depth = stack.size();
		this.outerCloseCallbacks = outer;
	}

	static Transaction open(@Nullable TransactionImpl parent) {
		List<TransactionImpl> stack = STACK.get();
		if (parent == null && !stack.isEmpty()) throw new IllegalStateException("An outer transaction is already open");
		TransactionImpl tx = new TransactionImpl(stack, parent == null ? new ArrayList<>() : parent.outerCloseCallbacks);
		stack.add(tx);
		return tx;
	}

	@Nullable static TransactionImpl current() {
		List<TransactionImpl> stack = STACK.get();
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private void checkInnermost() {
		if (!open || current() != this) throw new IllegalStateException("Transaction is not the innermost open one");
	}

	public Transaction openNested() {
		checkInnermost();
		return open(this);
	}

	public int nestingDepth() { return depth; }
	public Transaction getOpenTransaction(int nestingDepth) { return stack.get(nestingDepth); }
	public void addCloseCallback(CloseCallback callback) { closeCallbacks.add(callback); }
	public void addOuterCloseCallback(OuterCloseCallback callback) { outerCloseCallbacks.add(callback); }
	public void abort() { end(Result.ABORTED); }
	public void commit() { end(Result.COMMITTED); }
	public void close() { if (open) abort(); }

	/**
	 * Close callbacks run while this transaction still counts as open and innermost, so a callback
	 * may open, commit or abort transactions here; Fabric API refuses those calls while a
	 * transaction is closing.
	 */
	private void end(Result result) {
		checkInnermost();
		// Callbacks run while this transaction is still the innermost one, latest first.
		for (int i = closeCallbacks.size() - 1; i >= 0; i--) closeCallbacks.get(i).onClose(this, result);
		open = false;
		stack.remove(depth);
		if (depth == 0) {
			for (int i = 0; i < outerCloseCallbacks.size(); i++) outerCloseCallbacks.get(i).afterOuterClose(result);
		}
	}
}
