// Stand-in for a CC:Tweaked computer: peripherals attached by name, and calls to their methods with Lua-style arguments.
package dan200.computercraft.core;

import dan200.computercraft.api.lua.*;
import dan200.computercraft.api.peripheral.*;
import dan200.computercraft.impl.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;

public final class Computer implements IComputerAccess {
	private final Map<String, Peripherals.Peripheral> peripherals = new HashMap<>();

	/** Wraps the block at pos, seen from side, under the name; null when it is no peripheral. */
	@Nullable public IPeripheral attach(String name, class_1937 world, class_2338 pos, class_2350 side) {
		Peripherals.Peripheral p = Peripherals.getPeripheral(world, pos, side);
		if (p != null) peripherals.put(name, p);
		return p;
	}

	public IPeripheral getAvailablePeripheral(String name) { return peripherals.get(name); }

	/** Calls a peripheral's method: its result, or the message of the LuaException it raised. */
	public Object call(String name, String method, Object... args) throws ReflectiveOperationException {
		Object[] found = peripherals.get(name).methods().get(method);
		Method m = (Method) found[1];
		Object[] values = new Object[m.getParameterCount()];
		values[0] = found[2];
		for (int i = 1, arg = 0; i < values.length; i++) {
			Class<?> type = m.getParameterTypes()[i];
			if (type == IComputerAccess.class) values[i] = this;
			else if (type == Optional.class) values[i] = Optional.ofNullable(arg < args.length ? args[arg++] : null);
			else values[i] = args[arg++];
		}
		try {
			return m.invoke(found[0], values);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof LuaException lua) return lua.getMessage();
			throw e;
		}
	}
}
