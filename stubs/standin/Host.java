// Stand-in host: loads the mod as NeoForge does, runs the integrated server and client, and does a player's actions.
package standin;
import com.mojang.authlib.*;
import com.mojang.blaze3d.vertex.*;
import java.lang.invoke.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
@SuppressWarnings("unchecked")
public final class Host {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    static MinecraftServer server;
    public static synchronized void start() {
        if (server != null) return;
        List.of(Blocks.AIR, Items.AIR, EntityType.PLAYER);
        ModList.get().add("minecraft", "1.21.1", null); ModList.get().add("neoforge", "21.1.0", null);
        try {
            for (var u : Collections.list(Host.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) load(u);
            Files.createDirectories(FMLPaths.GAMEDIR.get());
        } catch (Exception e) { throw new IllegalStateException("Loading the mods failed", e instanceof InvocationTargetException i ? i.getCause() : e); }
        // Only these seven registries get a RegisterEvent; NeoForge fires one for every registry,
        // so entries a mod defers to any other registry are never added.
        for (var r : List.of(BLOCK, ITEM, ENTITY_TYPE, MENU, CREATIVE_MODE_TAB, MOB_EFFECT, NeoForgeRegistries.ATTACHMENT_TYPES)) ModLoader.postEvent(new RegisterEvent(r));
        // Only these four mod-bus events are posted; setup events such as FMLCommonSetupEvent
        // never fire here.
        for (var e : List.of(new EntityAttributeCreationEvent(), new RegisterPayloadHandlersEvent(), new EntityRenderersEvent.RegisterRenderers(RENDERERS), new RegisterMenuScreensEvent(MenuScreens.SCREENS))) ModLoader.postEvent(e);
        Player.menuHook = (p, m, t, b) -> { if (p == mc().player) { MenuType y = m.getType(); MenuScreens.open(y, y.create(m.containerId, p.getInventory(), b), t); sync(); } };
        server = new MinecraftServer(); NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
    }
    static void load(URL u) throws Exception {
        var s = u.toString(); var root = s.startsWith("jar:") ? Path.of(URI.create(s.substring(4, s.indexOf("!/")))) : Path.of(u.toURI()).getParent().getParent();
        var mods = Agent.toml(u, "mods").stream().map(e -> ModList.get().add(e.get("modId"), e.get("version"), root)).toList();
        var base = Files.isRegularFile(root) ? FileSystems.newFileSystem(root).getPath("/") : root;
        List<Class<?>> cs = new ArrayList<>();
        try (var w = Files.walk(base)) {
            for (var p : (Iterable<Path>) w::iterator) {
                String n = base.relativize(p).toString(), b = n.endsWith(".class") ? new String(Files.readAllBytes(p), "ISO-8859-1") : "", k = "Lnet/neoforged/fml/common/";
                if (b.contains(k + "Mod;") || b.contains(k + "EventBusSubscriber;")) cs.add(Class.forName(n.substring(0, n.length() - 6).replace(p.getFileSystem().getSeparator(), "."), false, Host.class.getClassLoader()));
            }
        }
        for (var c : cs) if (c.isAnnotationPresent(Mod.class)) {
            var k = mod(c.getAnnotation(Mod.class).value(), mods);
            // Takes the constructor with the most parameters and passes null for a parameter of
            // any type other than IEventBus, ModContainer or Dist, where FML rejects such a
            // parameter.
            var x = Arrays.stream(c.getDeclaredConstructors()).max(Comparator.comparingInt(Constructor::getParameterCount)).get(); x.setAccessible(true);
            x.newInstance(Arrays.stream(x.getParameterTypes()).map(t -> t == IEventBus.class ? k.getEventBus() : t == ModContainer.class ? k : t == Dist.class ? FMLEnvironment.dist : null).toArray());
        }
        for (var c : cs) {
            var a = c.getAnnotation(EventBusSubscriber.class);
            if (a != null && List.of(a.value()).contains(FMLEnvironment.dist)) for (var m : c.getDeclaredMethods()) {
                var e = m.getAnnotation(SubscribeEvent.class);
                if (e == null || !Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                var t = (Class<Event>) m.getParameterTypes()[0]; var h = MethodHandles.lookup().unreflect(m);
                (IModBusEvent.class.isAssignableFrom(t) ? mod(a.modid(), mods).getEventBus() : NeoForge.EVENT_BUS).addListener(e.priority(), e.receiveCanceled(), t, v -> { try { h.invoke(v); } catch (RuntimeException | Error r) { throw r; } catch (Throwable y) { throw new IllegalStateException(y); } });
            }
        }
    }
    static ModContainer mod(String id, List<ModContainer> file) { return id.isEmpty() ? file.getFirst() : ModList.get().getModContainerById(id).orElseThrow(() -> new IllegalStateException("No mod " + id)); }
    static Minecraft mc() { return Minecraft.getInstance(); }
    static void client(Player p) { mc().player = p; mc().setScreen(null); }
    static void sync() { if (mc().player != null && mc().screen instanceof MenuAccess<?> s) { var m = mc().player.containerMenu; var c = s.getMenu(); if (m.containerId != c.containerId) mc().setScreen(null); else for (int i = 0; i < m.dataSlots.size(); i++) c.setData(i, m.dataSlots.get(i).get()); } }
    static String lines(GuiGraphics g) { return String.join("\n", g.lines); }
    public static MinecraftServer server() { start(); return server; }
    public static ServerLevel level() { return server().overworld(); }
    public static ServerPlayer join(String name, boolean withModChannels) {
        var g = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
        var o = server().getPlayerList().getPlayer(g.getId()); if (o != null) logout(o);
        var p = new ServerPlayer(server, level(), g);
        p.connection = new ServerGamePacketListenerImpl(p, withModChannels ? Set.copyOf(Net.CHANNELS.keySet()) : Set.of());
        level().addFreshEntity(p); server.getPlayerList().getPlayers().add(p);
        if (withModChannels) client(p);
        return p;
    }
    public static void logout(ServerPlayer p) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        p.stopRiding(); p.disconnect(); server.getPlayerList().getPlayers().remove(p); p.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        if (mc().player == p) client(null);
    }
    /**
     * Each tick posts only the client Post event, never ClientTickEvent.Pre.
     */
    public static void tick(int n) { for (; n > 0; n--) { server().tickServer(() -> true); NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); sync(); } }
    /**
     * Only posts ServerStoppingEvent: nothing is saved, the server is not halted, and tick still
     * runs it afterwards.
     */
    public static void stop() { NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server())); }
    /**
     * Calls Item.use directly, so the item cooldown check and NeoForge's RightClickItem event on
     * the game's own use path are skipped.
     */
    public static InteractionResult useItem(ServerPlayer p, InteractionHand hand) { var r = p.getItemInHand(hand).getItem().use(p.level(), p, hand); p.setItemInHand(hand, r.getObject().isEmpty() ? ItemStack.EMPTY : r.getObject()); return r.getResult(); }
    public static InteractionResult useItemOn(ServerPlayer p, BlockPos pos, Direction face) {
        var s = p.getMainHandItem(); int n = s.getCount();
        var r = s.getItem().useOn(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + .5 + face.getStepX() * .5, pos.getY() + .5 + face.getStepY() * .5, pos.getZ() + .5 + face.getStepZ() * .5), face, pos, false)));
        if (p.isCreative()) s.setCount(n);
        return r;
    }
    public static InteractionResult interact(ServerPlayer p, Entity target) {
        for (var h : InteractionHand.values()) {
            var e = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, h, target));
            // Only the target's interact runs; the game's Player.interact would next try the held
            // item's interactLivingEntity when that passes.
            var r = e.isCanceled() ? e.getCancellationResult() : target.interact(p, h);
            if (r.consumesAction()) return r;
        }
        return InteractionResult.PASS;
    }
    public static void attack(ServerPlayer p, Entity target) { p.attack(target); }
    public static void setSneaking(ServerPlayer p, boolean sneaking) { p.setShiftKeyDown(sneaking); }
    public static boolean mount(ServerPlayer p, Entity vehicle) { return p.startRiding(vehicle); }
    public static void dismount(ServerPlayer p) { p.stopRiding(); }
    public static void command(ServerPlayer p, String command) { server().getCommands().performPrefixedCommand(new CommandSourceStack(p), command); }
    public static List<String> messages(ServerPlayer p) { return p.messages; }
    public static void keys(KeyMapping... held) { var o = mc().options; for (var k : List.of(o.keyUp, o.keyDown, o.keyLeft, o.keyRight, o.keyJump, o.keyShift, o.keyAttack, o.keyUse)) k.setDown(List.of(held).contains(k)); }
    public static void clickSlot(ServerPlayer p, int slot, int button) { p.containerMenu.clicked(slot, button, ClickType.PICKUP, p); }
    public static void quickMove(ServerPlayer p, int slot) { p.containerMenu.clicked(slot, 0, ClickType.QUICK_MOVE, p); }
    public static void closeMenu(ServerPlayer p) { p.closeContainer(); sync(); }
    public static void press(String label) {
        var s = mc().screen; if (s != null) for (var c : s.children()) if (c instanceof Button b && b.getMessage().getString().startsWith(label)) { b.onPress(); return; }
        throw new IllegalStateException("No button " + label + " on " + s);
    }
    public static String drawScreen() { var g = new GuiGraphics(); if (mc().screen != null) mc().screen.render(g, 0, 0, 0); return lines(g); }
    public static String drawHud() { return lines(NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics()); }
    public static String drawEntity(Entity e) {
        EntityRenderer r = ((EntityRendererProvider) RENDERERS.get(e.getType())).create(new EntityRendererProvider.Context());
        var b = new BufferBuilder(); r.render(e, e.getYRot(), 0, new PoseStack(), t -> b, 0xF000F0);
        return r.getTextureLocation(e) + " vertices " + b.vertices + " colours " + b.colors.stream().distinct().map(c -> String.format("%08X", c)).toList();
    }
    public static List<String> tooltip(ItemStack stack) {
        List<Component> l = new ArrayList<>(List.of(stack.getHoverName())); NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, mc().player, l, TooltipFlag.NORMAL)); return l.stream().map(Component::getString).toList();
    }
    public static List<ItemStack> creativeTab(ResourceKey<CreativeModeTab> key) {
        start(); var t = CREATIVE_MODE_TAB.get(key.location()); List<ItemStack> l = new ArrayList<>();
        if (t != null) { t.buildContents(new CreativeModeTab.ItemDisplayParameters(false, RegistryAccess.EMPTY)); l.addAll(t.getDisplayItems()); }
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(t, key, l)); return l;
    }
    public static <T extends Entity> T saveAndReload(T entity) {
        var tag = entity.saveWithoutId(new CompoundTag()); entity.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        var c = entity.getType().create(entity.level()); c.load(tag); entity.level().addFreshEntity(c); return (T) c;
    }
}
