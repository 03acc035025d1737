// Stand-in for Fabric API's ResourceConditions.
package net.fabricmc.fabric.api.resource.conditions.v1;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class ResourceConditions {
	private static final Map<class_2960, ResourceConditionType<?>> TYPES = new ConcurrentHashMap<>();
	private ResourceConditions() {}

	public static void register(ResourceConditionType<?> type) {
		if (TYPES.putIfAbsent(type.id(), type) != null) throw new IllegalArgumentException("Condition type already registered: " + type.id());
	}

	@Nullable public static ResourceConditionType<?> getConditionType(class_2960 id) { return TYPES.get(id); }
}
