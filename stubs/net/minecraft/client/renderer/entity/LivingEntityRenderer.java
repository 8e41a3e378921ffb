// Stand-in: draws a living entity's model, untinted (-1).
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;
    public LivingEntityRenderer(EntityRendererProvider.Context c, M m, float shadow) { super(c); model = m; }
    /**
     * This skips setupAnim, the pose transforms and the layers that the game applies.
     */
    public void render(T e, float yaw, float pt, PoseStack p, MultiBufferSource b, int light) { model.renderToBuffer(p, b.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(e))), light, 0, -1); }
}
