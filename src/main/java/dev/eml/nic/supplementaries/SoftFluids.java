/*
 * Converts between Moonlight soft-fluid stacks and Fabric fluid variants. It also registers a
 * fallback storage lookup that exposes any block entity with an interactable soft-fluid tank as a
 * SoftTankStorage. toReal checks the honey and milk ids against Bottles before falling back to the
 * soft fluid's vanilla fluid. toSoft maps the other way and keeps only stacks that convert back to
 * the same variant.
 */
package dev.eml.nic.supplementaries;

import dev.eml.nic.IndustrialCompat;
import dev.eml.nic.bottles.Bottles;

import java.util.Optional;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.mehvahdjukaar.moonlight.api.block.ISoftFluidTankProvider;
import net.mehvahdjukaar.moonlight.api.fluids.SoftFluidRegistry;
import net.mehvahdjukaar.moonlight.api.fluids.SoftFluidStack;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_9326;

import org.jetbrains.annotations.Nullable;

/** Bridges Moonlight soft-fluid tanks to Fabric's fluid transfer API. */
public final class SoftFluids {

    /**
     * These ids map to the fluids Bottles returns, not to the soft fluid's own vanilla fluid, and
     * toSoft maps those fluids back to these ids.
     */
    static final class_2960 HONEY = class_2960.method_60655("moonlight", "honey");
    static final class_2960 MILK = class_2960.method_60655("moonlight", "milk");

    private SoftFluids() {
    }

    public static void init() {
        // Being a fallback, this is asked only after other providers return nothing; returning
        // null leaves the block without fluid storage.
        FluidStorage.SIDED.registerFallback((level, pos, state, be, side) -> {
            if (be instanceof ISoftFluidTankProvider p && p.canInteractWithSoftFluidTank()) {
                return new SoftTankStorage(be, p);
            }
            return null;
        });
        IndustrialCompat.LOG.info("Supplementaries / Moonlight soft fluid storage on");
    }

    /** Converts a soft-fluid stack to the matching real fluid variant, or blank if there is none. */
    public static FluidVariant toReal(SoftFluidStack soft) {
        if (soft.isEmpty()) return FluidVariant.blank();
        // fluidKey may be null; wrapping it in an Optional skips the honey and milk checks in that
        // case.
        var key = Optional.ofNullable(soft.fluidKey()).map(class_5321::method_29177);
        class_9326 patch = soft.getComponents().method_57940();
        if (key.isPresent()) {
            var id = key.get();
            if (id.equals(HONEY)) {
                // When Bottles.honey() is null the result is blank, so no variant is ever built
                // from a null fluid.
                return Bottles.honey() == null ? FluidVariant.blank() : FluidVariant.of(Bottles.honey(), patch);
            }
            if (id.equals(MILK)) {
                return Bottles.milk() == null ? FluidVariant.blank() : FluidVariant.of(Bottles.milk(), patch);
            }
        }
        var holder = soft.fluid().getVanillaFluid();
        // A missing holder and the empty fluid both mean there is no real counterpart.
        if (holder == null || holder.comp_349() == class_3612.field_15906) return FluidVariant.blank();
        class_3611 real = holder.comp_349();
        // A flowing fluid is reduced to its still form, so one soft fluid always gives one variant
        // for equals checks.
        if (real instanceof class_3609 ff) real = ff.method_15751();
        return FluidVariant.of(real, patch);
    }

    /** Converts a real fluid variant to a soft-fluid stack, or {@code null} if it has no exact soft counterpart. */
    @Nullable
    public static SoftFluidStack toSoft(FluidVariant variant, int count, class_7225.class_7874 reg) {
        if (variant.isBlank()) return null;
        class_2960 special = null;
        if (Bottles.honey() != null && variant.isOf(Bottles.honey())) special = HONEY;
        else if (Bottles.milk() != null && variant.isOf(Bottles.milk())) special = MILK;
        if (special != null) {
            var holder = SoftFluidRegistry.get(reg).method_46746(class_5321.method_29179(SoftFluidRegistry.KEY, special));
            if (holder.isEmpty()) return null;
            return SoftFluidStack.of(holder.get(), count, variant.getComponents());
        }
        SoftFluidStack s = SoftFluidStack.fromFluid(variant.getFluid(), count, variant.getComponents(), reg);
        if (s == null || s.isEmpty()) return null;
        // The comparison includes data components, so a variant whose components do not survive
        // the conversion is refused. Without this, the same fluid could come back out as a
        // different variant.
        return toReal(s).equals(variant) ? s : null;
    }

    /** Droplets per soft-fluid tank unit. */
    static long unit() {
        return FluidConstants.BOTTLE;
    }
}
