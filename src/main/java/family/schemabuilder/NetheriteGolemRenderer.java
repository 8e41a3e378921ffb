/*
 * Client-only renderer that keeps the iron golem renderer and its baked model layer. It swaps in a
 * model that multiplies the colour passed to each render call by a fixed tint, so the golem draws
 * with iron golem geometry and textures, only darkened.
 */
package family.schemabuilder;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.animal.IronGolem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class NetheriteGolemRenderer extends IronGolemRenderer {
    public NetheriteGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Replaces the model installed by the superclass constructor with one baked from the same
        // layer, so the shape and animation stay the same.
        this.model = new NetheriteModel(context.bakeLayer(ModelLayers.IRON_GOLEM));
    }

    private static final class NetheriteModel extends IronGolemModel<IronGolem> {
        private static final int NETHERITE_COLOR = 0xFF48434E;

        private NetheriteModel(ModelPart root) {
            super(root);
        }

        @Override
        public void renderToBuffer(PoseStack poseStack,
                                   VertexConsumer vertices,
                                   int packedLight,
                                   int packedOverlay,
                                   int color) {
            // The multiplication works per channel, so any tint or alpha from the caller is kept
            // and darkened further; an opaque white input yields exactly NETHERITE_COLOR.
            super.renderToBuffer(poseStack, vertices, packedLight, packedOverlay,
                    FastColor.ARGB32.multiply(color, NETHERITE_COLOR));
        }
    }
}
