// Stand-in: a vertex buffer that counts vertices and records each ARGB colour given.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public int vertices;
    public final List<Integer> colors = new ArrayList<>();

    @Override public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
    @Override public VertexConsumer setColor(int color) { colors.add(color); return this; }
}
