/*
 * Injects at the head of BuildCraft's static client method runDeferredDedup and cancels it when
 * Fabric reports a dedicated-server environment, so its body runs only on clients. The mixin is
 * @Pseudo, so the target class does not have to be present.
 */
package dev.eml.nic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels BuildCraft's client-side {@code runDeferredDedup} when running on a dedicated server.
 */
@Pseudo
@Mixin(targets = "buildcraft/silicon/client/BCSiliconClient", remap = false)
public abstract class BcFacadeDedupMixin {

    @Inject(method = "runDeferredDedup", at = @At("HEAD"), cancellable = true, remap = false)
    private static void nic$skipOnDedicatedServer(CallbackInfo ci) {
        // The environment type is fixed for the whole launch, so on a client this check always
        // falls through and BuildCraft's own body runs unchanged.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
            ci.cancel();
        }
    }
}
