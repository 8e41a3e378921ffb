// Stand-in: an entity's attribute instances, made from its supplier.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.*;
public class AttributeMap {
    private final AttributeSupplier sup;
    private final Map<Holder<Attribute>, AttributeInstance> map = new HashMap<>();
    public AttributeMap(AttributeSupplier s) { sup = s; }
    public AttributeInstance getInstance(Holder<Attribute> a) { return map.computeIfAbsent(a, k -> sup.hasAttribute(k) ? new AttributeInstance(k, sup.getValue(k)) : null); }
    public double getValue(Holder<Attribute> a) { var i = getInstance(a); return i != null ? i.getValue() : sup.getValue(a); }
}
