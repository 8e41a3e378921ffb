// Stand-in: the outcome of an interaction.
package net.minecraft.world;
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;
    public boolean consumesAction() { return ordinal() < 2; }
    public static InteractionResult sidedSuccess(boolean client) { return client ? SUCCESS : CONSUME; }
}
