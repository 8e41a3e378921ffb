// Stand-in: the iron golem model, drawing its root part.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.animal.*;
public class IronGolemModel<T extends IronGolem> extends EntityModel<T> {
    private final ModelPart root;
    public IronGolemModel(ModelPart r) { root = r; }
    public void renderToBuffer(PoseStack p, VertexConsumer b, int l, int o, int c) { root.render(p, b, l, o, c); }
    /**
     * This gives a ModelPart directly; the game returns a LayerDefinition that must be baked.
     */
    public static ModelPart createBodyLayer() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        float[][] boxes = {{-4, -12, -4, 4, -2, 4}, {-9, -2, -6, 9, 10, 5}, {-13, -2, -3, -9, 28, 3}, {9, -2, -3, 13, 28, 3}, {-7, 11, -3, -1, 27, 3}, {1, 11, -3, 7, 27, 3}};
        String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
        for (int i = 0; i < 6; i++) { float[] b = boxes[i]; parts.put(names[i], new ModelPart(List.of(new ModelPart.Cube(b[0], b[1], b[2], b[3], b[4], b[5])), Map.of())); }
        return new ModelPart(List.of(), parts);
    }
}
