// Stand-in: server data (data/<namespace>/<path>), read from the classpath by default.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    default Optional<Resource> getResource(ResourceLocation location) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("data/" + location.getNamespace() + "/" + location.getPath())).map(Resource::new);
    }
    default Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
    }
}
