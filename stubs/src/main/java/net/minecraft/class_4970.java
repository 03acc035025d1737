// Stand-in for Minecraft's AbstractBlock with its Settings and AbstractBlockState.
package net.minecraft;

import java.util.*;

public abstract class class_4970 {
	/**
	 * Minecraft's AbstractBlock keeps these settings; this stub ignores the argument.
	 */
	protected class_4970(class_2251 settings) {}
	protected boolean method_9498(class_2680 state) { return false; }
	protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) { return 0; }

	/** Block settings; the stand-in host keeps none of them. */
	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_9626(class_2498 sounds) { return this; }
		public class_2251 method_29292() { return this; }
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) { super(owner, values); }
		public class_2248 method_26204() { return owner; }
		public int method_26176(class_1937 world, class_2338 pos) { return owner.method_9572((class_2680) this, world, pos); }
	}
}
