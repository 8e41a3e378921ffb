/*
 * Registers client-side renderers on the client mod bus: the projectile draws as its item sprite
 * through ThrownItemRenderer, and the netherite golem through NetheriteGolemRenderer.
 */
package family.schemabuilder;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "schema_builder", value = Dist.CLIENT)
public final class ClientRegistration {
    private ClientRegistration() {}

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SchemaBuilder.PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(SchemaBuilder.NETHERITE_GOLEM.get(), NetheriteGolemRenderer::new);
    }
}
