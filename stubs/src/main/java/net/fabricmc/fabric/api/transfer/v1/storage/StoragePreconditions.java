// Stand-in for Fabric API's StoragePreconditions.
package net.fabricmc.fabric.api.transfer.v1.storage;

public final class StoragePreconditions {
	private StoragePreconditions() {}

	public static void notBlankNotNegative(TransferVariant<?> variant, long amount) {
		if (variant.isBlank()) throw new IllegalArgumentException("Transferred variant may not be blank.");
		notNegative(amount);
	}

	public static void notNegative(long amount) {
		if (amount < 0) throw new IllegalArgumentException("Amount may not be negative, but it is: " + amount);
	}
}
