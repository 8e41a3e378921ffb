// Stand-in: the model layer names used.
package net.minecraft.client.model.geom;
import net.minecraft.resources.*;
public class ModelLayers {
    public static final ModelLayerLocation IRON_GOLEM = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("iron_golem"), "main");
}
