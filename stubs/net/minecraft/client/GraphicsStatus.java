// Stand-in: graphics mode option values.
package net.minecraft.client;
public enum GraphicsStatus { FAST, FANCY, FABULOUS }
