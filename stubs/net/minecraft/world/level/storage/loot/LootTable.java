// Stand-in: loot table type (no loot is rolled).
package net.minecraft.world.level.storage.loot;
public class LootTable {}
