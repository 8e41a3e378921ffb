// Stand-in: draws one kind of entity.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context c) {}
    /**
     * This is empty here; the game's base class draws the name tag.
     */
    public void render(T e, float yaw, float pt, PoseStack p, MultiBufferSource b, int light) {}
    public abstract ResourceLocation getTextureLocation(T e);
}
