// Stand-in for Minecraft's Property.
package net.minecraft;

import java.util.*;

public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	protected class_2769(String name) { this.name = name; }
	public abstract List<T> method_11898();
}
