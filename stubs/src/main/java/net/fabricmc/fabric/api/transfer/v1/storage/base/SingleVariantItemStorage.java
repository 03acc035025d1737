// Stand-in for Fabric API's SingleVariantItemStorage.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.context.*;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import net.minecraft.*;

public abstract class SingleVariantItemStorage<T extends TransferVariant<?>> implements SingleSlotStorage<T> {
	private final class_1792 item;
	protected final ContainerItemContext ctx;

	protected SingleVariantItemStorage(ContainerItemContext context) {
		this.ctx = context;
		this.item = context.getItemVariant().getItem();
	}

	protected abstract T getBlankResource();
	protected abstract T getResource(ItemVariant currentVariant);
	protected abstract long getAmount(ItemVariant currentVariant);
	protected abstract long getCapacity(T variant);
	protected abstract ItemVariant getUpdatedVariant(ItemVariant currentVariant, T newResource, long newAmount);
	protected boolean canInsert(T resource) { return true; }
	protected boolean canExtract(T resource) { return true; }

	private boolean update(T resource, long amount, TransactionContext tx) {
		return ctx.exchange(getUpdatedVariant(ctx.getItemVariant(), resource, amount), 1, tx) == 1;
	}

	public long insert(T resource, long maxAmount, TransactionContext tx) {
		StoragePreconditions.notBlankNotNegative(resource, maxAmount);
		if (!ctx.getItemVariant().isOf(item) || !(isResourceBlank() || getResource().equals(resource)) || !canInsert(resource)) return 0;
		long inserted = Math.min(maxAmount, getCapacity(resource) - getAmount());
		return inserted > 0 && update(resource, getAmount() + inserted, tx) ? inserted : 0;
	}

	public long extract(T resource, long maxAmount, TransactionContext tx) {
		StoragePreconditions.notBlankNotNegative(resource, maxAmount);
		if (!ctx.getItemVariant().isOf(item) || !getResource().equals(resource) || !canExtract(resource)) return 0;
		long extracted = Math.min(maxAmount, getAmount());
		long left = getAmount() - extracted;
		return extracted > 0 && update(left == 0 ? getBlankResource() : resource, left, tx) ? extracted : 0;
	}

	public boolean isResourceBlank() { return getResource().isBlank(); }
	public T getResource() { return getResource(ctx.getItemVariant()); }
	public long getAmount() { return getAmount(ctx.getItemVariant()); }
	public long getCapacity() { return getCapacity(getResource()); }
}
