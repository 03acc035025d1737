package dev.eml.nic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Starts the stand-in host as the launcher does; shared by the tests (each test class runs in its own JVM). */
public final class TestHost {
	/** Everything logged since the start. */
	public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	public static Path configDir;

	private TestHost() {
	}

	/** Starts with these mods installed and this config file content (none when null). */
	public static MinecraftServer start(String side, String mods, String config) throws IOException {
		configDir = Files.createTempDirectory("nic");
		if (config != null) Files.writeString(configDir.resolve("notchcraft_industrial_compat.json5"), config);
		System.setProperty("stubs.configDir", configDir.toString());
		System.setProperty("stubs.mods", mods);
		System.setErr(new PrintStream(LOG, true));
		return Launcher.start(side);
	}

	public static FluidVariant fluid(String id) {
		return FluidVariant.of(class_7923.field_41173.method_10223(class_2960.method_12829(id)));
	}

	/** Inserts into or extracts from the storage in a committed transaction. */
	public static long move(Storage<FluidVariant> s, FluidVariant v, long amount, boolean insert) {
		try (Transaction tx = Transaction.openOuter()) {
			long moved = insert ? s.insert(v, amount, tx) : s.extract(v, amount, tx);
			tx.commit();
			return moved;
		}
	}
}
