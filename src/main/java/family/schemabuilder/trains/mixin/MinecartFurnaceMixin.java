/*
 * Alters vanilla furnace cart ticking on the server only. At the start of each tick it clears the
 * vanilla fuel counter and push vector, so vanilla thrust has nothing to act on. At the end it
 * sets the lit display flag from the fuel count in the mod's train data.
 */
package family.schemabuilder.trains.mixin;

import family.schemabuilder.trains.registry.TRAttachments;

import net.minecraft.world.entity.vehicle.MinecartFurnace;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecartFurnace.class)
public abstract class MinecartFurnaceMixin {
    @Shadow private int fuel;
    @Shadow protected abstract void setHasFuel(boolean hasFuel);

    @Inject(method = "tick", at = @At("HEAD"))
    private void schema_builder$disableVanillaThrust(CallbackInfo ci) {
        MinecartFurnace cart = (MinecartFurnace) (Object) this;
        if (cart.level().isClientSide()) return;
        // These are cleared before the vanilla tick body reads them, and again on every tick.
        fuel = 0; cart.xPush = 0; cart.zPush = 0;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void schema_builder$displayFuel(CallbackInfo ci) {
        MinecartFurnace cart = (MinecartFurnace) (Object) this;
        // Runs at the tail so it overrides whatever the vanilla tick set for the flag.
        if (!cart.level().isClientSide())
            setHasFuel(cart.getData(TRAttachments.TRAIN_DATA).fuel > 0);
    }
}
