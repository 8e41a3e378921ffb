// Stand-in: brigadier parsed command.
package com.mojang.brigadier.context;
import java.util.*;
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> args;
    public CommandContext(S s, Map<String, Object> a) { source = s; args = a; }
    public S getSource() { return source; }
    /**
     * A missing name gives null here, where brigadier throws.
     */
    public <V> V getArgument(String name, Class<V> c) { return c.cast(args.get(name)); }
}
