// Stand-in for Minecraft 1.21.1: makes a server-side menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

@FunctionalInterface
public interface MenuConstructor { AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player); }
