// Stand-in: something that makes a named menu.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
public interface MenuProvider extends MenuConstructor { Component getDisplayName(); }
