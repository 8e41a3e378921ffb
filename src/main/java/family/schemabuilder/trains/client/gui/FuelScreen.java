/*
 * Client screen for the furnace cart menu. It draws the background texture and an orange fuel bar
 * with a percentage taken from the menu's per-mille value. It also adds a gear button that sends
 * the chosen cruise gear for the menu's cart to the server.
 */
package family.schemabuilder.trains.client.gui;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.gui.FurnaceCartMenu;
import family.schemabuilder.trains.network.SetCruisePayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class FuelScreen extends AbstractContainerScreen<FurnaceCartMenu> {
    private static final ResourceLocation TEX = ResourceLocation.fromNamespaceAndPath("schema_builder", "textures/gui/fuel_cart.png");
    public FuelScreen(FurnaceCartMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        imageWidth = 176;
        imageHeight = 166;
        // Places the player inventory label 94 pixels above the bottom edge, which is y 72 for a
        // height of 166.
        inventoryLabelY = imageHeight - 94;
    }

    /**
     * Starts at 0 each time the screen is created and is not read back from the cart, so the
     * button shows Gear 0 until it is clicked.
     */
    private int gear;

    @Override
    protected void init() {
        super.init();
        // Each click steps the cruise gear through 0..cap and sends it; the server clamps it again.
        addRenderableWidget(Button.builder(Component.literal("Gear " + gear), button -> {
            // With a cap of 8 the modulus is 9, so gear 8 wraps to 0. The int cast truncates, so a
            // cap of 8.5 still gives gears 0 to 8.
            gear = (gear + 1) % ((int) TRConfig.speedCap() + 1);
            button.setMessage(Component.literal("Gear " + gear));
            PacketDistributor.sendToServer(new SetCruisePayload(menu.cartId(), (byte) gear));
        }).bounds(leftPos + 8, topPos + 34, 60, 18).build());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        // Called after super.render so hover tooltips are drawn above the widgets.
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        g.blit(TEX, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
        // Scales 0 to 1000 onto 0 to 160 pixels, so 500 gives 80 pixels and a label of 50%.
        // Integer division floors, so 5 per mille gives 0 pixels and 0%.
        int pm = menu.fuelPermille(); int w = 160 * pm / 1000;
        // A zero-width fill is skipped.
        if (w > 0) g.fill(leftPos + 8, topPos + 18, leftPos + 8 + w, topPos + 28, 0xFFE07820);
        g.drawCenteredString(font, (pm / 10) + "%", leftPos + 88, topPos + 19, 0xFFFFFF);
    }
}
