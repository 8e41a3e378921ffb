// Stand-in: chat formats (the ones used).
package net.minecraft;
public enum ChatFormatting { GRAY, RED }
