// Stand-in: an entity type's attribute defaults.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.*;
public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;
    AttributeSupplier(Map<Holder<Attribute>, Double> v) { values = v; }
    public boolean hasAttribute(Holder<Attribute> a) { return values.containsKey(a); }
    public double getValue(Holder<Attribute> a) { Double v = values.get(a); if (v == null) throw new IllegalArgumentException("Can't find attribute"); return v; }
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new HashMap<>();
        public Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> a, double v) { values.put(a, v); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(new HashMap<>(values)); }
    }
}
