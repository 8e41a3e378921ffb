// Stand-in: kinds of clicks in a menu.
package net.minecraft.world.inventory;
public enum ClickType { PICKUP, QUICK_MOVE }
