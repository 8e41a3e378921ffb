// Stand-in for Minecraft 1.21.1: graphics mode option values.
package net.minecraft.client;

public enum GraphicsStatus { FAST, FANCY, FABULOUS }
