// Stand-in for Minecraft's Item with its Settings and TooltipContext.
package net.minecraft;

import java.util.*;

public class class_1792 implements class_1935 {
	static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
	private final int maxCount;
	public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }
	public class_1792 method_8389() { return this; }
	public int method_7882() { return maxCount; }
	/**
	 * Bar visibility, step and color are fixed values here, where Minecraft derives all three from
	 * the stack's damage.
	 */
	public boolean method_31567(class_1799 stack) { return false; }
	public int method_31569(class_1799 stack) { return 13; }
	public int method_31571(class_1799 stack) { return 0xFFFFFF; }
	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

	public static class class_1793 {
		private int maxCount = 64;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}

	public interface class_9635 {
		class_9635 field_51353 = new class_9635() {};
	}
}
