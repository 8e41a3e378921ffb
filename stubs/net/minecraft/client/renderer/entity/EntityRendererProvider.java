// Stand-in: makes an entity renderer; its Context bakes model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            if (layer.equals(ModelLayers.IRON_GOLEM)) return IronGolemModel.createBodyLayer();
            throw new IllegalArgumentException("No model for layer " + layer);
        }
    }
}
