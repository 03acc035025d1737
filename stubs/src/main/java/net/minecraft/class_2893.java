// Stand-in for Minecraft's GenerationStep and its Feature steps.
package net.minecraft;

public final class class_2893 {
	private class_2893() {}

	public enum class_2895 {
		field_25186 // LAKES
	}
}
