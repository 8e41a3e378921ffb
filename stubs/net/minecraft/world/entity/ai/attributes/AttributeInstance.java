// Stand-in: one attribute's value on an entity (no modifiers).
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
public class AttributeInstance {
    private double base;
    public AttributeInstance(Holder<Attribute> a, double v) { base = v; }
    public double getBaseValue() { return base; }
    public void setBaseValue(double v) { base = v; }
    public double getValue() { return base; }
}
