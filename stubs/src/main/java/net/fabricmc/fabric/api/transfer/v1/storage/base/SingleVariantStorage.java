// Stand-in for Fabric API's SingleVariantStorage.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.*;

public abstract class SingleVariantStorage<T extends TransferVariant<?>> extends SnapshotParticipant<ResourceAmount<T>> implements SingleSlotStorage<T> {
	public T variant = getBlankVariant();
	public long amount = 0;
	protected abstract T getBlankVariant();
	protected abstract long getCapacity(T variant);
	protected boolean canInsert(T variant) { return true; }
	protected boolean canExtract(T variant) { return true; }

	public long insert(T insertedVariant, long maxAmount, TransactionContext transaction) {
		StoragePreconditions.notBlankNotNegative(insertedVariant, maxAmount);
		if ((variant.equals(insertedVariant) || variant.isBlank()) && canInsert(insertedVariant)) {
			long inserted = Math.max(0, Math.min(maxAmount, getCapacity(insertedVariant) - amount));
			if (inserted > 0) {
				updateSnapshots(transaction);
				variant = insertedVariant;
				amount += inserted;
			}
			return inserted;
		}
		return 0;
	}

	public long extract(T extractedVariant, long maxAmount, TransactionContext transaction) {
		StoragePreconditions.notBlankNotNegative(extractedVariant, maxAmount);
		if (extractedVariant.equals(variant) && canExtract(extractedVariant)) {
			long extracted = Math.min(maxAmount, amount);
			if (extracted > 0) {
				updateSnapshots(transaction);
				amount -= extracted;
				if (amount == 0) variant = getBlankVariant();
			}
			return extracted;
		}
		return 0;
	}

	public boolean isResourceBlank() { return variant.isBlank(); }
	public T getResource() { return variant; }
	public long getAmount() { return amount; }
	public long getCapacity() { return getCapacity(variant); }
	protected ResourceAmount<T> createSnapshot() { return new ResourceAmount<>(variant, amount); }

	protected void readSnapshot(ResourceAmount<T> snapshot) {
		variant = snapshot.resource();
		amount = snapshot.amount();
	}
}
