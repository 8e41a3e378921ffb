// Stand-in: a chat text with style and siblings; getString resolves keys through Language.
package net.minecraft.network.chat;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.locale.*;
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String t, Object[] a) { text = t; args = a; }
    public MutableComponent withStyle(UnaryOperator<Style> f) { style = f.apply(style); return this; }
    public MutableComponent withStyle(ChatFormatting... f) { return withStyle(s -> s.applyFormats(f)); }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent copy() { MutableComponent c = new MutableComponent(text, args).withStyle(s -> style); siblings.forEach(c::append); return c; }
    public String getString() {
        String r = text;
        if (args != null) {
            r = Language.getInstance().getOrDefault(text);
            // String.format honours every specifier here; the game substitutes only %s, %n$s and
            // %%, and shows the text unformatted when it meets any other.
            try { r = String.format(r, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); } catch (IllegalFormatException e) {}
        }
        StringBuilder out = new StringBuilder(r);
        siblings.forEach(c -> out.append(c.getString()));
        return out.toString();
    }
}
