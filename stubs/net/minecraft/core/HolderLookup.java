// Stand-in for Minecraft 1.21.1: registry lookups (passed through, unused here).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
