package family.schemabuilder.trains.mixin;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public abstract class AbstractMinecartMixin {
    /**
     * On the server, a managed cart's max rail speed becomes the cap in blocks/tick. For example,
     * 16 / 20 = 0.8.
     */
    @Inject(method = "getMaxSpeedWithRail", at = @At("RETURN"), cancellable = true, remap = false)
    private void schema_builder$cap(CallbackInfoReturnable<Double> cir) {
        AbstractMinecart cart = (AbstractMinecart) (Object) this;
        if (!cart.level().isClientSide() && TrainGraph.managed(cart))
            cir.setReturnValue(TRConfig.speedCap() / 20.0D);
    }

    /**
     * Replaces vanilla rail movement for managed carts on the server. The cancel must come before
     * any motion is applied.
     */
    @Inject(method = "moveMinecartOnRail", at = @At("HEAD"), cancellable = true, remap = false)
    private void schema_builder$move(BlockPos railPos, CallbackInfo ci) {
        AbstractMinecart cart = (AbstractMinecart) (Object) this;
        if (cart.level().isClientSide() || !TrainGraph.managed(cart)) return;
        ci.cancel();
        // controlledSpeed is clamped to the cap, then converted to per-tick. For example, 8 b/s
        // gives 0.4 blocks/tick.
        TrainRuntime rt = TrainRuntime.get(cart);
        double speed = Math.min(TRConfig.speedCap(), rt.controlledSpeed) / 20.0D;
        Vec3 motion = cart.getDeltaMovement();
        // Only the horizontal heading of the current motion is kept. Its length is replaced by the
        // speed, and vertical motion is dropped. Where rail physics zeroed or reversed a slow
        // motion (slope pull, unpowered powered rail), the commanded heading is used instead, and
        // the motion becomes the step so the next tick keeps that heading.
        Vec3 dir = new Vec3(motion.x, 0, motion.z).normalize();
        if (dir.dot(rt.heading) <= 0) dir = rt.heading;
        cart.setDeltaMovement(dir.scale(speed));
        cart.move(MoverType.SELF, cart.getDeltaMovement());
    }

    @Inject(method = "push(Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"),
            cancellable = true)
    private void schema_builder$linkedCollision(Entity other, CallbackInfo ci) {
        AbstractMinecart cart = (AbstractMinecart) (Object) this;
        if (!cart.level().isClientSide() && TrainGraph.managed(cart)) ci.cancel();
    }
}
