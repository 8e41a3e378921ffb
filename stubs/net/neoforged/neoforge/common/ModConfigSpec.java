// Stand-in: a config spec whose values hold their defaults until set.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

public class ModConfigSpec {
    public static class Builder {
        private int depth;

        public Builder comment(String comment) { return this; }
        public Builder push(String name) { depth++; return this; }
        public Builder pop() { if (--depth < 0) throw new IllegalStateException("pop without push"); return this; }
        public IntValue defineInRange(String name, int value, int min, int max) { return new IntValue(check(name, value, min, max)); }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return new DoubleValue(check(name, value, min, max)); }

        public ModConfigSpec build() {
            if (depth != 0) throw new IllegalStateException("push without pop");
            return new ModConfigSpec();
        }

        private static <N extends Comparable<N>> N check(String name, N value, N min, N max) {
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) throw new IllegalArgumentException(name + " default outside its range");
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = value = defaultValue; }

        public T get() { return value; }
        public T getDefault() { return defaultValue; }
        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Integer value) { super(value); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double value) { super(value); }
    }
}
