// Stand-in: registry lookups (passed through, unused here).
package net.minecraft.core;
public interface HolderLookup<T> { interface Provider {} }
