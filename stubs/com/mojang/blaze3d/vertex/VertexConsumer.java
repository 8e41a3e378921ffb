// Stand-in: where model vertices go.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setColor(int c);
}
