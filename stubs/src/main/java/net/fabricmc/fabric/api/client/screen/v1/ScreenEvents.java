// Stand-in for Fabric API's ScreenEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public final class ScreenEvents {
	public static final Event<AfterInit> AFTER_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(x -> x.afterInit(c, s, w, h)));
	private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();
	private ScreenEvents() {}

	/**
	 * WeakHashMap takes a null key, so a null screen gets an event here; Fabric's afterRender
	 * throws on null.
	 */
	public static synchronized Event<AfterRender> afterRender(class_437 screen) {
		return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(l -> (sc, g, mx, my, d) -> l.forEach(x -> x.afterRender(sc, g, mx, my, d))));
	}

	@FunctionalInterface public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}

	@FunctionalInterface public interface AfterRender {
		void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
	}
}
