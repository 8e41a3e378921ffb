// Stand-in: one client option value.
package net.minecraft.client;
public final class OptionInstance<T> {
    private T value;
    OptionInstance(T v) { value = v; }
    public T get() { return value; }
    public void set(T v) { value = v; }
}
