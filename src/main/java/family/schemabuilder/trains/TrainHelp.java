/*
 * Gives players help with the train items in three ways: a creative tab list of vanilla items,
 * gray tooltip lines on those items, and a trainhelp command that prints help messages. Tooltip
 * and command text are translation keys built from a fixed prefix plus a suffix, so the wording
 * lives in language files.
 */
package family.schemabuilder.trains;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Registers the static SubscribeEvent handlers in this class for the schema_builder mod id.
 */
@EventBusSubscriber(modid = "schema_builder")
public final class TrainHelp {
    /**
     * Items appear in the creative tab in the order they are accepted here.
     */
    public static void addCreativeItems(CreativeModeTab.Output output) {
        output.accept(Items.FURNACE_MINECART);
        output.accept(Items.RAIL);
        output.accept(Items.CHAIN);
        output.accept(Items.MINECART);
        output.accept(Items.COAL);
        output.accept(Items.CHARCOAL);
        output.accept(Items.CHEST_MINECART);
        output.accept(Items.HOPPER_MINECART);
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The else-if chain gives each stack lines from at most one branch, and the suffix order
        // sets the line order. Items not matched here get no extra lines.
        if (stack.is(Items.FURNACE_MINECART)) addLines(event, "engine", "place", "couple", "open",
                "fuel_ride", "controls", "more");
        else if (stack.is(Items.MINECART)) addLines(event, "passenger", "controls", "more");
        else if (stack.is(Items.CHEST_MINECART) || stack.is(Items.HOPPER_MINECART)) addLines(event, "cargo", "couple", "more");
        else if (stack.is(Items.CHAIN)) addLines(event, "chain", "couple", "unlink", "more");
        else if (stack.is(Items.RAIL)) addLines(event, "rail", "derail", "more");
        else if (stack.is(Items.COAL) || stack.is(Items.CHARCOAL)) addLines(event, "fuel", "open", "more");
    }

    private static void addLines(ItemTooltipEvent event, String... suffixes) {
        // Each suffix becomes a key such as schema_builder.train.tooltip.couple. The lines are
        // appended in gray after the tooltip's existing lines.
        for (String suffix : suffixes) event.getToolTip().add(Component.translatable(
                "schema_builder.train.tooltip." + suffix).withStyle(ChatFormatting.GRAY));
    }

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("trainhelp").executes(context -> {
            // Sends eight messages in order. The false argument keeps them from being broadcast to
            // operators.
            for (String suffix : new String[]{"title", "items", "place", "couple", "fuel", "drive", "unlink", "derail"}) {
                context.getSource().sendSuccess(() -> Component.translatable("schema_builder.train.help." + suffix), false);
            }
            // Returns 1 as the command's success count.
            return 1;
        }));
    }

    private TrainHelp() {}
}
