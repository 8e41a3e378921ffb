// Stand-in: a model part of boxes and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void render(PoseStack pose, VertexConsumer out, int packedLight, int packedOverlay, int color) {
        for (Cube c : cubes) for (int i = 0; i < 8; i++)
            out.addVertex((i & 1) == 0 ? c.minX : c.maxX, (i & 2) == 0 ? c.minY : c.maxY, (i & 4) == 0 ? c.minZ : c.maxZ).setColor(color);
        for (ModelPart p : children.values()) p.render(pose, out, packedLight, packedOverlay, color);
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
