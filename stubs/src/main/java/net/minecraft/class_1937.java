// Stand-in for Minecraft's World (class_1937): block states, block entities and entities by position, the time,
// and a record of the updates the world was told about.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import org.jetbrains.annotations.*;

public class class_1937 {
	public final boolean field_9236;
	private final class_1863 recipes;
	private final class_5455 registries = new class_5455();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	protected long time;
	/** Positions given to updateListeners, updateComparators and markDirty, in call order. */
	public final List<class_2338> listenerUpdates = new ArrayList<>();
	public final List<class_2338> comparatorUpdates = new ArrayList<>();
	public final List<class_2338> dirtied = new ArrayList<>();

	public class_1937(boolean isClient, class_1863 recipes) {
		this.field_9236 = isClient;
		this.recipes = recipes;
	}

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	/** Sets the state; a block that provides a block entity gets a new one when the block changes. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = states.put(pos, state);
		class_2586 be = blockEntities.get(pos);
		if (be != null && old != null && old.method_26204() == state.method_26204()) {
			be.method_31664(state);
		} else {
			if (be != null) blockEntities.remove(pos).method_11012();
			if (state.method_26204() instanceof class_2343 provider) {
				class_2586 created = provider.method_10123(pos, state);
				if (created != null) method_8438(created);
			}
		}
		return true;
	}

	@Nullable public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	public void method_8438(class_2586 be) {
		be.method_31662(this);
		blockEntities.put(be.method_11016(), be);
		states.putIfAbsent(be.method_11016(), be.method_11010());
	}

	public void method_8649(class_1297 entity) { entities.add(entity); }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities) {
			// Entities marked removed stay in the list and are still found; in Minecraft a removed
			// entity leaves the world's lookup.
			if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
		}
		return found;
	}

	/**
	 * These three only record the position; Minecraft notifies listeners, updates nearby
	 * comparators or marks the chunk for saving.
	 */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { listenerUpdates.add(pos); }
	public void method_8455(class_2338 pos, class_2248 block) { comparatorUpdates.add(pos); }
	public void method_8524(class_2338 pos) { dirtied.add(pos); }
	public long method_8510() { return time; }
	public class_1863 method_8433() { return recipes; }
	public class_5455 method_30349() { return registries; }

	/** Runs every block entity's ticker once. */
	protected void tickBlockEntities() {
		for (class_2586 be : List.copyOf(blockEntities.values())) if (!be.method_11015()) tick(be);
	}

	@SuppressWarnings("unchecked") private <T extends class_2586> void tick(T be) {
		class_2680 state = method_8320(be.method_11016());
		if (state.method_26204() instanceof class_2343 provider) {
			class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) be.method_11017());
			if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
		}
	}
}
