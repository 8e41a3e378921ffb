// Stand-in: an entity type (factory and size), vanilla ones registered.
package net.minecraft.world.entity;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = reg("player", (t, l) -> null, .6F, 1.8F);
    public static final EntityType<IronGolem> IRON_GOLEM = reg("iron_golem", IronGolem::new, 1.4F, 2.7F);
    public static final EntityType<ItemEntity> ITEM = reg("item", ItemEntity::new, .25F, .25F);
    public static final EntityType<Minecart> MINECART = reg("minecart", Minecart::new, .98F, .7F);
    public static final EntityType<MinecartFurnace> FURNACE_MINECART = reg("furnace_minecart", MinecartFurnace::new, .98F, .7F);
    public static final EntityType<MinecartChest> CHEST_MINECART = reg("chest_minecart", MinecartChest::new, .98F, .7F);
    public static final EntityType<MinecartHopper> HOPPER_MINECART = reg("hopper_minecart", MinecartHopper::new, .98F, .7F);
    private final EntityFactory<T> factory;
    private final float width, height;
    private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> f, float w, float h) { return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(id), new EntityType<>(f, w, h)); }
    EntityType(EntityFactory<T> f, float w, float h) { factory = f; width = w; height = h; }
    public T create(Level l) { return factory.create(this, l); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public ResourceKey<LootTable> getDefaultLootTable() { var id = BuiltInRegistries.ENTITY_TYPE.getKey(this); return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath())); }
    public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = .6F, height = 1.8F;
        private Builder(EntityFactory<T> f) { factory = f; }
        /**
         * The category is dropped, and clientTrackingRange and updateInterval below do nothing;
         * the real builder stores all three.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> f, MobCategory c) { return new Builder<>(f); }
        public Builder<T> sized(float w, float h) { width = w; height = h; return this; }
        public Builder<T> clientTrackingRange(int r) { return this; }
        public Builder<T> updateInterval(int i) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
    }
}
