// Stand-in for CC:Tweaked's LuaFunction.
package dan200.computercraft.api.lua;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LuaFunction {
	/**
	 * This is the only element here. CC:Tweaked's LuaFunction also declares value, for Lua names,
	 * and unsafe.
	 */
	boolean mainThread() default false;
}
