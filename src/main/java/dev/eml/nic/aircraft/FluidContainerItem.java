/*
 * An item type that keeps its fluid in the FLUID data component; the item instance itself only
 * holds a fixed capacity. content() turns a missing component into EMPTY, so the bar and tooltip
 * methods never handle null. The bar's fill comes from amount divided by capacity. The tooltip
 * shows either the empty capacity or the fluid name with amount and capacity, plus a hint only on
 * the fuel tank instance.
 */
package dev.eml.nic.aircraft;

import dev.eml.nic.util.Units;

import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3532;

/**
 * An item holding up to a fixed capacity of one fluid, kept in the {@link AircraftContent#FLUID}
 * component. The item bar shows how full it is.
 */
public class FluidContainerItem extends class_1792 {

    /**
     * In droplets, the same unit as FluidContent.amount.
     */
    private final long capacity;

    public FluidContainerItem(class_1792.class_1793 settings, long capacity) {
        super(settings);
        this.capacity = capacity;
    }

    public long capacity() {
        return capacity;
    }

    /**
     * A stack without the component reads as EMPTY.
     */
    public static FluidContent content(class_1799 stack) {
        FluidContent c = stack.method_57824(AircraftContent.FLUID);
        return c == null ? FluidContent.EMPTY : c;
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        // The bar only shows when the stack holds fluid.
        return !content(stack).isEmpty();
    }

    @Override
    public int method_31569(class_1799 stack) {
        // The fraction is clamped to 0–1 and scaled to 0–13. For example, 27 000 of a canister's
        // 81 000 gives 13 × 0.333 ≈ 4.33, which rounds to 4. An amount above capacity clamps to
        // 13.
        return Math.round(13.0f * class_3532.method_15363((float) content(stack).amount() / capacity, 0.0f, 1.0f));
    }

    @Override
    public int method_31571(class_1799 stack) {
        // A fixed bar colour, whatever the fluid.
        return 0xE0A030;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        FluidContent c = content(stack);
        // An empty stack shows its capacity; a filled stack shows the fluid name and then amount
        // over capacity in mB.
        if (c.isEmpty()) {
            tooltip.add(class_2561.method_43469("item.notchcraft_industrial_compat.fluid.empty",
                    Units.format(capacity)).method_27692(class_124.field_1080));
        } else {
            tooltip.add(FluidVariantAttributes.getName(c.variant()).method_27661().method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43470(Units.mb(c.amount()) + " / " + Units.mb(capacity) + " mB")
                    .method_27692(class_124.field_1080));
        }
        // An identity check against the registered instance, so only the fuel tank gets the hint
        // and the canister does not.
        if (this == AircraftContent.FUEL_TANK) {
            tooltip.add(class_2561.method_43471("item.notchcraft_industrial_compat.fuel_tank.hint")
                    .method_27692(class_124.field_1063));
        }
    }
}
