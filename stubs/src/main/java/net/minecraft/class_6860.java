// Stand-in for Minecraft's LifecycledResourceManager (class_6860); handed to data pack reload listeners.
package net.minecraft;

public interface class_6860 {}
