// Stand-in for Fabric API's ResourceCondition. CODEC reads the "condition" id of a data file's condition object,
// then the rest of the object with that type's codec: the host's part of loading a gated data file.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.mojang.serialization.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public interface ResourceCondition {
	Codec<ResourceCondition> CODEC = new Codec<>() {
		@SuppressWarnings("unchecked")
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ResourceCondition value) {
			var type = (ResourceConditionType<ResourceCondition>) value.getType();
			return type.codec().encode(value, ops, ops.set(ops.emptyMap(), "condition", ops.createString(type.id().toString())));
		}

		public <T> DataResult<ResourceCondition> parse(DynamicOps<T> ops, T input) {
			return ops.get(input, "condition").flatMap(ops::getStringValue).flatMap(name -> {
				class_2960 id = class_2960.method_12829(name);
				ResourceConditionType<?> type = id == null ? null : ResourceConditions.getConditionType(id);
				if (type == null) return DataResult.error(() -> "Unknown resource condition key: " + name);
				return type.codec().decode(ops, input).map(c -> (ResourceCondition) c);
			});
		}
	};

	ResourceConditionType<?> getType();
	boolean test(@Nullable class_7225.class_7874 registryLookup);
}
