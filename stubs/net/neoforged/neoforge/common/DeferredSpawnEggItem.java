// Stand-in: a spawn egg whose entity type is resolved after registration.
package net.neoforged.neoforge.common;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class DeferredSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> t, int bg, int hi, Properties p) { super(null, bg, hi, p); type = t; }
    protected EntityType<?> getDefaultType() { return type.get(); }
}
