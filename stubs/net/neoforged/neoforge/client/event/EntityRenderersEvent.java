// Stand-in: client start-up events about entity renderers.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> map;
        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> m) { map = m; }
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> t, EntityRendererProvider<T> p) { map.put(t, p); }
    }
}
