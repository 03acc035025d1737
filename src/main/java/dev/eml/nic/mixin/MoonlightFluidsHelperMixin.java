package dev.eml.nic.mixin;

import dev.eml.nic.Config;
import dev.eml.nic.fluids.WholeBottleStorage;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Moonlight {@code FluidsHelperImpl.findStorage}, {@code @Pseudo} so the jar loads when Moonlight is
 * absent. When {@code faucet_whole_bottles} is on, wraps the returned storage in a
 * {@link WholeBottleStorage} so a whole bottle stays whole.
 */
@Pseudo
@Mixin(targets = "net/mehvahdjukaar/moonlight/api/fluids/platform/FluidsHelperImpl", remap = false)
public abstract class MoonlightFluidsHelperMixin {

    /**
     * Runs at RETURN, after Moonlight has chosen its storage, and only replaces that result.
     */
    @Inject(method = "findStorage", at = @At("RETURN"), cancellable = true, remap = false)
    private static void nic$wholeBottles(CallbackInfoReturnable<Storage<FluidVariant>> cir) {
        // The config is read on every call; with the option off, the original result is left as
        // is.
        if (!Config.get("faucet_whole_bottles")) return;
        Storage<FluidVariant> s = cir.getReturnValue();
        // A null result passes through, and a storage that is already wrapped is not wrapped
        // twice.
        if (s != null && !(s instanceof WholeBottleStorage)) cir.setReturnValue(new WholeBottleStorage(s));
    }
}
