// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

/**
 * Fabric also has MODIFY_ENTRIES_ALL, for every group.
 */
public final class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();
	private ItemGroupEvents() {}

	public static synchronized Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
		return EVENTS.computeIfAbsent(group, g -> new Event<>(l -> e -> l.forEach(x -> x.modifyEntries(e))));
	}

	@FunctionalInterface public interface ModifyEntries {
		void modifyEntries(FabricItemGroupEntries entries);
	}
}
