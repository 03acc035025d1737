// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	private final class_2689<class_2248, class_2680> stateManager;
	private class_2680 defaultState;

	public class_2248(class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		stateManager = builder.build();
		defaultState = new class_2680(this, stateManager.firstValues());
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	protected final void method_9590(class_2680 state) { defaultState = state; }
	public final class_2680 method_9564() { return defaultState; }
	public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }

}
