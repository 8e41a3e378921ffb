// Stand-in: attribute suppliers per living entity type; put is the stand-in's hook.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build(), EntityType.IRON_GOLEM, IronGolem.createAttributes().build()));
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> t) { return MAP.get(t); }
    /**
     * Not in the real class, which gets modded types from an attribute event.
     */
    public static void put(EntityType<? extends LivingEntity> t, AttributeSupplier s) { MAP.put(t, s); }
}
