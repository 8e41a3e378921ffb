// Stand-in: server data (data/<namespace>/<path>), read from the classpath by default.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
public interface ResourceManager {
    default Optional<Resource> getResource(ResourceLocation l) { return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("data/" + l.getNamespace() + "/" + l.getPath())).map(Resource::new); }
    default Resource getResourceOrThrow(ResourceLocation l) throws FileNotFoundException { return getResource(l).orElseThrow(() -> new FileNotFoundException(l.toString())); }
}
