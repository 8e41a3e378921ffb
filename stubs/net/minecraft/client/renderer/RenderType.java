// Stand-in: names the buffer a draw goes to.
package net.minecraft.client.renderer;
import net.minecraft.resources.*;
public class RenderType {
    private final String name;
    private RenderType(String n) { name = n; }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull " + t); }
    public String toString() { return name; }
}
