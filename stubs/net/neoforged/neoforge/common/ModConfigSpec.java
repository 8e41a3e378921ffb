// Stand-in: a config spec whose values hold their defaults until set.
package net.neoforged.neoforge.common;
import java.util.function.*;
public class ModConfigSpec {
    public static class Builder {
        private int depth;
        public Builder comment(String c) { return this; }
        public Builder push(String n) { depth++; return this; }
        public Builder pop() { if (--depth < 0) throw new IllegalStateException("pop without push"); return this; }
        public IntValue defineInRange(String n, int v, int min, int max) { return new IntValue(check(n, v, min, max)); }
        public DoubleValue defineInRange(String n, double v, double min, double max) { return new DoubleValue(check(n, v, min, max)); }
        public ModConfigSpec build() { if (depth != 0) throw new IllegalStateException("push without pop"); return new ModConfigSpec(); }
        private static <N extends Comparable<N>> N check(String n, N v, N min, N max) {
            if (v.compareTo(min) < 0 || v.compareTo(max) > 0) throw new IllegalArgumentException(n + " default outside its range");
            return v;
        }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        private T value;
        ConfigValue(T v) { value = v; }
        /**
         * Returns the default or last set value at any time; NeoForge throws if the config is not
         * loaded yet.
         */
        public T get() { return value; }
        public void set(T v) { value = v; }
    }
    public static class IntValue extends ConfigValue<Integer> { IntValue(Integer v) { super(v); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(Double v) { super(v); } }
}
