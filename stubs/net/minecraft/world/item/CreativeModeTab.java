// Stand-in: a creative tab; the host calls buildContents then getDisplayItems.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Builder builder;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return builder.title; }
    public ItemStack getIconItem() { return builder.icon.get(); }
    public void buildContents(ItemDisplayParameters parameters) { displayItems.clear(); builder.generator.accept(parameters, displayItems::add); }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
