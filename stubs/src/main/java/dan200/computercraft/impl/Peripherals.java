// Stand-in for CC:Tweaked's Peripherals: wraps a block as a generic peripheral, from the lookups' targets and the
// generic sources whose @LuaFunction methods take those targets.
package dan200.computercraft.impl;

import dan200.computercraft.api.lua.*;
import dan200.computercraft.api.peripheral.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class Peripherals {
	public static final List<GenericSource> SOURCES = new ArrayList<>();
	private static final List<GenericLookup> LOOKUPS = new ArrayList<>();
	private Peripherals() {}
	public static void addGenericLookup(GenericLookup lookup) { LOOKUPS.add(lookup); }

	/** The block at pos seen from side as a peripheral, or null when no source has a method for it. */
	@Nullable public static Peripheral getPeripheral(class_1937 world, class_2338 pos, class_2350 side) {
		class_2586 be = world.method_8321(pos);
		Map<String, Object[]> methods = new TreeMap<>();
		Set<String> types = new TreeSet<>();
		for (GenericLookup lookup : LOOKUPS) {
			Object target = lookup.find(world, pos, world.method_8320(pos), be, side);
			if (target == null) continue;
			for (GenericSource source : SOURCES) {
				for (Method m : source.getClass().getMethods()) {
					if (m.isAnnotationPresent(LuaFunction.class) && m.getParameterTypes()[0].isInstance(target)) {
						methods.put(m.getName(), new Object[]{source, m, target});
						if (source instanceof GenericPeripheral p) types.addAll(p.getType().getAdditionalTypes());
					}
				}
			}
		}
		return methods.isEmpty() ? null : new Peripheral(be, types, methods);
	}

	@FunctionalInterface public interface GenericLookup {
		@Nullable Object find(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_2586 be, class_2350 side);
	}

	public record Peripheral(Object getTarget, Set<String> getAdditionalTypes, Map<String, Object[]> methods) implements IPeripheral {}
}
