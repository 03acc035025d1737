// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1063, // DARK_GRAY
	field_1065, // GOLD
	field_1080 // GRAY
}
