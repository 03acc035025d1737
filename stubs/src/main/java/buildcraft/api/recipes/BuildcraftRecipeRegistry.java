// Stand-in for BuildCraft's BuildcraftRecipeRegistry.
package buildcraft.api.recipes;

public final class BuildcraftRecipeRegistry {
	public static IRefineryRecipeManager refineryRecipes;
	private BuildcraftRecipeRegistry() {}
}
