// Stand-in: makes an entity renderer; its Context bakes model layers.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context c);
    class Context {
        public ModelPart bakeLayer(ModelLayerLocation l) {
            // Only the iron golem layer is known here.
            if (l.equals(ModelLayers.IRON_GOLEM)) return IronGolemModel.createBodyLayer();
            throw new IllegalArgumentException("No model for layer " + l);
        }
    }
}
