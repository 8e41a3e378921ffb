// Stand-in: text style (formats and click event).
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(Set.of(), null);
    private final Set<ChatFormatting> formats;
    private final ClickEvent clickEvent;
    private Style(Set<ChatFormatting> formats, ClickEvent clickEvent) { this.formats = formats; this.clickEvent = clickEvent; }
    public ClickEvent getClickEvent() { return clickEvent; }
    public Style withClickEvent(ClickEvent event) { return new Style(formats, event); }
    public Style applyFormats(ChatFormatting... add) {
        Set<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
        set.addAll(formats);
        set.addAll(List.of(add));
        return new Style(set, clickEvent);
    }
}
