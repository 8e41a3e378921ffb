// Stand-in: particle option values.
package net.minecraft.client;
public enum ParticleStatus { ALL, DECREASED, MINIMAL }
