// Stand-in: a menu kind; create(id, inv, buf) makes the client menu from the extra data.
package net.minecraft.world.inventory;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.IContainerFactory;
public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> ctor;
    public MenuType(MenuSupplier<T> c) { ctor = c; }
    public T create(int id, Inventory inv) { return ctor.create(id, inv); }
    public T create(int id, Inventory inv, RegistryFriendlyByteBuf b) { return ctor instanceof IContainerFactory<T> f ? f.create(id, inv, b) : create(id, inv); }
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int id, Inventory inv); }
}
