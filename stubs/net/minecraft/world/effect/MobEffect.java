// Stand-in: a status effect kind.
package net.minecraft.world.effect;
public class MobEffect {}
