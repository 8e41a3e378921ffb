/*
 * Builds the client's part of a diagnostic report when the server asks. It starts from the shared
 * runtime JSON, adds selected options, key bindings and what the crosshair targets, and replies
 * with the request's nonce.
 */
package family.schemabuilder;

import com.google.gson.JsonObject;

import net.minecraft.client.GraphicsStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.ParticleStatus;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.neoforge.network.handling.IPayloadContext;

final class FixItDadClient {
    /**
     * Enum settings are sent by name and keys by their binding names.
     */
    static void reply(FixItDadNetwork.Request request, IPayloadContext context) {
        JsonObject root = FixItDadReports.runtime();
        Minecraft minecraft = Minecraft.getInstance();
        Options options = minecraft.options;
        JsonObject settings = new JsonObject();
        settings.addProperty("renderDistance", options.renderDistance().get());
        settings.addProperty("simulationDistance", options.simulationDistance().get());
        settings.addProperty("graphics", options.graphicsMode().get().name());
        settings.addProperty("particles", options.particles().get().name());
        settings.addProperty("fov", options.fov().get());
        settings.addProperty("sensitivity", options.sensitivity().get());
        settings.addProperty("rawMouseInput", options.rawMouseInput().get());
        settings.addProperty("invertY", options.invertYMouse().get());
        settings.addProperty("autoJump", options.autoJump().get());
        settings.addProperty("camera", options.getCameraType().name());
        settings.addProperty("useKey", options.keyUse.getKey().getName());
        settings.addProperty("attackKey", options.keyAttack.getKey().getName());
        settings.addProperty("sneakKey", options.keyShift.getKey().getName());
        settings.addProperty("jumpKey", options.keyJump.getKey().getName());
        root.add("options", settings);
        JsonObject crosshair = new JsonObject();
        // With no hit result the crosshair object stays empty. A block hit adds its position and
        // face, and an entity hit adds the entity type's registry id.
        if (minecraft.hitResult != null) {
            crosshair.addProperty("type", minecraft.hitResult.getType().name());
            crosshair.add("location", FixItDadReports.vector(minecraft.hitResult.getLocation()));
            if (minecraft.hitResult instanceof BlockHitResult hit) {
                crosshair.add("block", FixItDadReports.position(hit.getBlockPos()));
                crosshair.addProperty("face", hit.getDirection().name());
            }
            if (minecraft.hitResult instanceof EntityHitResult hit) {
                crosshair.addProperty("entityType",
                        BuiltInRegistries.ENTITY_TYPE.getKey(hit.getEntity().getType()).toString());
            }
        }
        root.add("crosshair", crosshair);
        String json = root.toString();
        // Over MAX_CLIENT_CHARS, the mods entry is dropped and the truncation is flagged. The
        // result is not checked again and may still exceed that length.
        if (json.length() > FixItDadNetwork.MAX_CLIENT_CHARS) {
            root.remove("mods");
            root.addProperty("modsTruncated", true);
            json = root.toString();
        }
        context.reply(new FixItDadNetwork.Response(request.nonce(), json));
    }
}
