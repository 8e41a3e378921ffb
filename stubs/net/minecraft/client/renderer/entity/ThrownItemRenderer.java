// Stand-in: draws a thrown entity as its item.
package net.minecraft.client.renderer.entity;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    /**
     * The empty render is inherited; the game draws the entity's item.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context c) { super(c); }
    public ResourceLocation getTextureLocation(T e) { return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"); }
}
