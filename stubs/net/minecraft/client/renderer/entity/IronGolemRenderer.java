// Stand-in: the iron golem renderer.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;
public class IronGolemRenderer extends MobRenderer<IronGolem, IronGolemModel<IronGolem>> {
    /**
     * The game also adds crack and flower render layers here.
     */
    public IronGolemRenderer(EntityRendererProvider.Context c) { super(c, new IronGolemModel<>(c.bakeLayer(ModelLayers.IRON_GOLEM)), 0.7F); }
    public ResourceLocation getTextureLocation(IronGolem e) { return ResourceLocation.withDefaultNamespace("textures/entity/iron_golem/iron_golem.png"); }
}
