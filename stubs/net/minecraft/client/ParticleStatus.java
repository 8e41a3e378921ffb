// Stand-in for Minecraft 1.21.1: particle option values.
package net.minecraft.client;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
