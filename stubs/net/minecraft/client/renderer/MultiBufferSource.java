// Stand-in: gives the vertex buffer for a render type.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
public interface MultiBufferSource { VertexConsumer getBuffer(RenderType t); }
