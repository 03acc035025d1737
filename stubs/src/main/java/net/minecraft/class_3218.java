// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.function.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;

public class class_3218 extends class_1937 {
	public class_3218(class_1863 recipes) { super(false, recipes); }

	/** One world tick: block entities tick, the end-of-tick event fires, then the time moves on. */
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		tickBlockEntities();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
		time++;
	}
}
