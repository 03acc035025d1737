// Stand-in for Fabric API's InventoryStorage.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.*;
import net.fabricmc.fabric.api.transfer.v1.storage.base.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class InventoryStorage {
	private final class_1263 inventory;
	private InventoryStorage(class_1263 inventory) { this.inventory = inventory; }

	/**
	 * The direction is ignored, unlike Fabric API, where a sided inventory with a direction
	 * exposes only the slots for that side.
	 */
	public static InventoryStorage of(class_1263 inventory, @Nullable class_2350 direction) {
		return new InventoryStorage(inventory);
	}

	public SingleSlotStorage<ItemVariant> getSlot(int slot) { return new Slot(slot); }

	private final class Slot extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
		private final int index;
		Slot(int index) { this.index = index; }
		private class_1799 stack() { return inventory.method_5438(index); }

		private void set(ItemVariant variant, long count, TransactionContext tx) {
			updateSnapshots(tx);
			inventory.method_5447(index, count == 0 ? class_1799.field_8037 : variant.toStack((int) count));
		}

		/**
		 * No check that the inventory accepts the item in this slot, unlike Fabric API, which asks
		 * the inventory first.
		 */
		public long insert(ItemVariant variant, long maxAmount, TransactionContext tx) {
			StoragePreconditions.notBlankNotNegative(variant, maxAmount);
			if (!stack().method_7960() && !ItemVariant.of(stack()).equals(variant)) return 0;
			long room = Math.min(inventory.method_5444(), variant.getItem().method_7882()) - stack().method_7947();
			long inserted = Math.max(0, Math.min(maxAmount, room));
			if (inserted > 0) set(variant, stack().method_7947() + inserted, tx);
			return inserted;
		}

		public long extract(ItemVariant variant, long maxAmount, TransactionContext tx) {
			StoragePreconditions.notBlankNotNegative(variant, maxAmount);
			if (stack().method_7960() || !ItemVariant.of(stack()).equals(variant)) return 0;
			long extracted = Math.min(maxAmount, stack().method_7947());
			if (extracted > 0) set(variant, stack().method_7947() - extracted, tx);
			return extracted;
		}

		public boolean isResourceBlank() { return stack().method_7960(); }
		public ItemVariant getResource() { return ItemVariant.of(stack()); }
		public long getAmount() { return stack().method_7947(); }
		public long getCapacity() { return Math.min(inventory.method_5444(), stack().method_7914()); }
		protected class_1799 createSnapshot() { return stack().method_7972(); }
		protected void readSnapshot(class_1799 snapshot) { inventory.method_5447(index, snapshot); }
		protected void onFinalCommit() { inventory.method_5431(); }
	}
}
