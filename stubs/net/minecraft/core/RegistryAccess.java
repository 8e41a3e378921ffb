// Stand-in: the registries of a world (empty here).
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider {
    Frozen EMPTY = new Frozen() {};
    interface Frozen extends RegistryAccess {}
}
