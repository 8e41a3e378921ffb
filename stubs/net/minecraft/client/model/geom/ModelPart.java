// Stand-in: a model part of boxes and named children.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
public final class ModelPart {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> c, Map<String, ModelPart> ch) { cubes = c; children = ch; }
    public void render(PoseStack p, VertexConsumer out, int l, int o, int color) {
        // Eight corners are emitted per box, and pose, light and overlay are ignored; the game
        // emits textured quads.
        for (Cube c : cubes) for (int i = 0; i < 8; i++) out.addVertex((i & 1) == 0 ? c.minX : c.maxX, (i & 2) == 0 ? c.minY : c.maxY, (i & 4) == 0 ? c.minZ : c.maxZ).setColor(color);
        for (ModelPart m : children.values()) m.render(p, out, l, o, color);
    }
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
