// Stand-in: text style (formats and click event).
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.*;
public class Style {
    public static final Style EMPTY = new Style(Set.of(), null);
    private final Set<ChatFormatting> formats;
    private final ClickEvent click;
    private Style(Set<ChatFormatting> f, ClickEvent c) { formats = f; click = c; }
    public Style withClickEvent(ClickEvent c) { return new Style(formats, c); }
    /**
     * Formats only accumulate here, whereas in the game a new colour replaces the old one.
     */
    public Style applyFormats(ChatFormatting... add) { Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class); s.addAll(formats); s.addAll(List.of(add)); return new Style(s, click); }
}
