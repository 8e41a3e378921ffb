// Stand-in for Minecraft 1.21.1: loot table type (no loot is rolled).
package net.minecraft.world.level.storage.loot;

public class LootTable {}
