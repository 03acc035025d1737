// Stand-in for Fabric API's FullItemFluidStorage: a full container that empties all at once into its empty item.
package net.fabricmc.fabric.api.transfer.v1.fluid.base;

import java.util.function.*;
import net.fabricmc.fabric.api.transfer.v1.context.*;
import net.fabricmc.fabric.api.transfer.v1.fluid.*;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import net.minecraft.*;

public final class FullItemFluidStorage implements SingleSlotStorage<FluidVariant> {
	private final ContainerItemContext context;
	private final class_1792 fullItem;
	private final Function<ItemVariant, ItemVariant> fullToEmpty;
	private final FluidVariant contained;
	private final long amount;

	public FullItemFluidStorage(ContainerItemContext context, class_1792 emptyItem, FluidVariant contained, long amount) {
		this(context, full -> ItemVariant.of(emptyItem, full.getComponents()), contained, amount);
	}

	public FullItemFluidStorage(ContainerItemContext context, Function<ItemVariant, ItemVariant> fullToEmpty, FluidVariant contained, long amount) {
		this.context = context;
		this.fullItem = context.getItemVariant().getItem();
		this.fullToEmpty = fullToEmpty;
		this.contained = contained;
		this.amount = amount;
	}

	private boolean holdsFull() { return context.getItemVariant().isOf(fullItem); }
	public boolean supportsInsertion() { return false; }
	public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) { return 0; }

	public long extract(FluidVariant resource, long maxAmount, TransactionContext transaction) {
		StoragePreconditions.notBlankNotNegative(resource, maxAmount);
		if (holdsFull() && resource.equals(contained) && maxAmount >= amount
				&& context.exchange(fullToEmpty.apply(context.getItemVariant()), 1, transaction) == 1) { return amount; }
		return 0;
	}

	public boolean isResourceBlank() { return !holdsFull(); }
	public FluidVariant getResource() { return holdsFull() ? contained : FluidVariant.blank(); }
	public long getAmount() { return holdsFull() ? amount : 0; }
	public long getCapacity() { return holdsFull() ? amount : 0; }
}
