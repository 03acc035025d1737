// Stand-in for Fabric API's ContainerItemContext.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.lookup.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import org.jetbrains.annotations.*;

public interface ContainerItemContext {
	/** A context with no room for overflow: what doesn't fit the slot is refused. */
	static ContainerItemContext ofSingleSlot(SingleSlotStorage<ItemVariant> slot) { return () -> slot; }
	SingleSlotStorage<ItemVariant> getMainSlot();
	/**
	 * A default that refuses all overflow; in Fabric insertOverflow is abstract, so each context
	 * says where overflow goes.
	 */
	default long insertOverflow(ItemVariant itemVariant, long maxAmount, TransactionContext transaction) { return 0; }
	default ItemVariant getItemVariant() { return getMainSlot().getResource(); }
	default long getAmount() { return getMainSlot().getAmount(); }

	default long insert(ItemVariant itemVariant, long maxAmount, TransactionContext transaction) {
		long inserted = getMainSlot().insert(itemVariant, maxAmount, transaction);
		return inserted + insertOverflow(itemVariant, maxAmount - inserted, transaction);
	}

	default long extract(ItemVariant itemVariant, long maxAmount, TransactionContext transaction) {
		return getMainSlot().extract(itemVariant, maxAmount, transaction);
	}

	/** Swaps up to maxAmount of the current item for the new variant; all or nothing. */
	default long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
		try (Transaction nested = transaction.openNested()) {
			long extracted = extract(getItemVariant(), maxAmount, nested);
			if (insert(newVariant, extracted, nested) == extracted) {
				nested.commit();
				return extracted;
			}
		}
		return 0;
	}

	@Nullable default <A> A find(ItemApiLookup<A, ContainerItemContext> lookup) {
		return getItemVariant().isBlank() ? null : lookup.find(getItemVariant().toStack((int) getAmount()), this);
	}
}
