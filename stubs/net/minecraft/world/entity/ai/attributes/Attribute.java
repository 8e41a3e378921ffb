// Stand-in: an attribute with its default value.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
    private final double value;
    protected Attribute(String id, double v) { value = v; }
    public double getDefaultValue() { return value; }
}
