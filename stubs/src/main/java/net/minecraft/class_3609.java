// Stand-in for Minecraft's FlowableFluid.
package net.minecraft;

import org.jetbrains.annotations.*;

public class class_3609 extends class_3611 {
	@Nullable private final class_3609 still;
	public class_3609(@Nullable class_3609 still) { this.still = still; }
	/**
	 * Minecraft's FlowableFluid leaves this abstract; this stub returns the still fluid it was
	 * given, or itself when given null.
	 */
	public class_3611 method_15751() { return still == null ? this : still; }
}
