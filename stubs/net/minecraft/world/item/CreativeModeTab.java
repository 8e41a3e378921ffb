// Stand-in: a creative tab; the host calls buildContents then getDisplayItems.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
public class CreativeModeTab {
    private final Builder b;
    private final List<ItemStack> items = new ArrayList<>();
    CreativeModeTab(Builder b) { this.b = b; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return b.title; }
    public void buildContents(ItemDisplayParameters p) { items.clear(); b.gen.accept(p, items::add); }
    public List<ItemStack> getDisplayItems() { return items; }
    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters p, Output o); }
    public interface Output {
        void accept(ItemStack s);
        default void accept(ItemLike i) { accept(new ItemStack(i)); }
    }
    public static class Builder {
        private Component title = Component.empty();
        private DisplayItemsGenerator gen = (p, o) -> {};
        public Builder title(Component t) { title = t; return this; }
        /**
         * The icon is dropped in this stub; Minecraft shows it on the tab.
         */
        public Builder icon(Supplier<ItemStack> i) { return this; }
        /**
         * Tab ordering is ignored in this stub.
         */
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... t) { return this; }
        public Builder displayItems(DisplayItemsGenerator g) { gen = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
