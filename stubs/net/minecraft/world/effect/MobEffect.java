// Stand-in for Minecraft 1.21.1: a status effect kind.
package net.minecraft.world.effect;

public class MobEffect {}
