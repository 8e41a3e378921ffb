// Stand-in: what clicking a text does.
package net.minecraft.network.chat;
public class ClickEvent {
    public enum Action { OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE, COPY_TO_CLIPBOARD }
    private final Action action;
    private final String value;
    public ClickEvent(Action a, String v) { action = a; value = v; }
}
