// Stand-in: the transform stack (no transforms kept).
package com.mojang.blaze3d.vertex;
public class PoseStack {}
