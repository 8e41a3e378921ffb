// Stand-in: names the buffer a draw goes to.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;

    private RenderType(String name) { this.name = name; }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull " + texture); }
    @Override public String toString() { return name; }
}
