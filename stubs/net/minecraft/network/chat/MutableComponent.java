// Stand-in: a chat text with style and siblings; getString resolves keys through Language.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

    public MutableComponent withStyle(UnaryOperator<Style> modifier) { style = modifier.apply(style); return this; }
    public MutableComponent withStyle(ChatFormatting... formats) { return withStyle(s -> s.applyFormats(formats)); }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    @Override public Style getStyle() { return style; }
    @Override public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, args).withStyle(s -> style);
        siblings.forEach(copy::append);
        return copy;
    }
    @Override public String getString() {
        String result = text;
        if (args != null) {
            result = Language.getInstance().getOrDefault(text);
            try { result = String.format(result, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); }
            catch (IllegalFormatException e) {}
        }
        StringBuilder out = new StringBuilder(result);
        siblings.forEach(c -> out.append(c.getString()));
        return out.toString();
    }
}
