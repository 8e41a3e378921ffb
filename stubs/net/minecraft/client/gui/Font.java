// Stand-in: the text renderer (fixed-width measure).
package net.minecraft.client.gui;
public class Font { public int width(String s) { return s.length() * 6; } }
