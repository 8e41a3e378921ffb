// Stand-in: a vertex buffer that counts vertices and records each ARGB colour given.
package com.mojang.blaze3d.vertex;
import java.util.*;
public class BufferBuilder implements VertexConsumer {
    public int vertices;
    public final List<Integer> colors = new ArrayList<>();
    public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
    public VertexConsumer setColor(int c) { colors.add(c); return this; }
}
