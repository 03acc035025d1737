// Stand-in for the fluid a Tech Reborn machine recipe uses.
package techreborn.recipe.recipes;

public record RecipeFluid(net.minecraft.class_3611 fluid, long amount) {}
