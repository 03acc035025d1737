// Stand-in for Minecraft's Screen.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.*;

public class class_437 {
	protected int field_22789;
	protected int field_22790;

	/**
	 * Unlike Minecraft's Screen, this stores no client and fires no BEFORE_INIT.
	 */
	public final void method_25423(class_310 client, int width, int height) {
		field_22789 = width;
		field_22790 = height;
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		ScreenEvents.afterRender(this).invoker().afterRender(this, context, mouseX, mouseY, delta);
	}
}
