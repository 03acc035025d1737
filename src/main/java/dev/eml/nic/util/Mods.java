/*
 * Groups Fabric mod id strings with loaded(), which asks FabricLoader whether a mod with that id
 * is present.
 */
package dev.eml.nic.util;

import net.fabricmc.loader.api.FabricLoader;

public final class Mods {
    public static final String TECHREBORN = "techreborn";
    public static final String BUILDCRAFT = "buildcraftrefabricated";
    public static final String IMMERSIVE_AIRCRAFT = "immersive_aircraft";
    public static final String CC = "computercraft";
    public static final String BNC = "brewinandchewin";
    public static final String FARMERS_DELIGHT = "farmersdelight";
    public static final String SUPPLEMENTARIES = "supplementaries";
    public static final String MOONLIGHT = "moonlight";
    public static final String EMLCOMPAT = "emlcompat";

    private Mods() {
    }

    public static boolean loaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }
}
