// Stand-in host: loads the mod as NeoForge does, runs the integrated server and client, and does a player's actions.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class Host {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static final Pattern KEY_VALUE = Pattern.compile("(\\w+)\\s*=\\s*\"(.*)\"");
    private static MinecraftServer server;

    private Host() {}

    public static synchronized void start() {
        if (server != null) return;
        List.of(Blocks.AIR, Items.AIR, EntityType.PLAYER);
        ModList.get().add("minecraft", "1.21.1", null);
        ModList.get().add("neoforge", "21.1.0", null);
        try {
            for (URL toml : Collections.list(Host.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) loadMods(toml);
            Files.createDirectories(FMLPaths.GAMEDIR.get());
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mods failed", e instanceof InvocationTargetException i ? i.getCause() : e);
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.MENU,
                BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.MOB_EFFECT, NeoForgeRegistries.ATTACHMENT_TYPES))
            ModLoader.postEvent(new RegisterEvent(registry));
        ModLoader.postEvent(new EntityAttributeCreationEvent());
        ModLoader.postEvent(new RegisterPayloadHandlersEvent());
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        ModLoader.postEvent(new RegisterMenuScreensEvent(MenuScreens.SCREENS));
        Player.menuHook = Host::openClientMenu;
        server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
    }

    private static void loadMods(URL toml) throws Exception {
        String u = toml.toString();
        Path root = u.startsWith("jar:") ? Path.of(URI.create(u.substring(4, u.indexOf("!/")))) : Path.of(toml.toURI()).getParent().getParent();
        List<Map<String, String>> entries = new ArrayList<>();
        Map<String, String> mod = null;
        String text;
        try (var in = toml.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        for (String line : text.split("\\R")) {
            Matcher m = KEY_VALUE.matcher(line = line.strip());
            if (line.startsWith("[") && (mod = line.equals("[[mods]]") ? new HashMap<>() : null) != null) entries.add(mod);
            else if (mod != null && m.matches()) mod.put(m.group(1), m.group(2));
        }
        List<ModContainer> containers = entries.stream().map(e -> ModList.get().add(e.get("modId"), e.get("version"), root)).toList();
        Path base = Files.isRegularFile(root) ? FileSystems.newFileSystem(root).getPath("/") : root;
        List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(base)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1), name = base.relativize(p).toString();
                boolean isMod = bytes.contains("Lnet/neoforged/fml/common/Mod;"), isSub = bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;");
                if (!isMod && !isSub) continue;
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace(p.getFileSystem().getSeparator(), "."), false, Host.class.getClassLoader());
                if (c.isAnnotationPresent(Mod.class)) mods.add(c);
                if (c.isAnnotationPresent(EventBusSubscriber.class)) subscribers.add(c);
            }
        }
        for (Class<?> c : mods) {
            ModContainer container = container(c.getAnnotation(Mod.class).value(), containers);
            Constructor<?> ctor = Arrays.stream(c.getDeclaredConstructors()).max(Comparator.comparingInt(Constructor::getParameterCount)).orElseThrow();
            ctor.setAccessible(true);
            ctor.newInstance(Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus()
                    : t == ModContainer.class ? container : t == Dist.class ? FMLEnvironment.dist : null).toArray());
        }
        for (Class<?> c : subscribers) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (!List.of(s.value()).contains(FMLEnvironment.dist)) continue;
            IEventBus modBus = container(s.modid(), containers).getEventBus();
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent a = m.getAnnotation(SubscribeEvent.class);
                if (a == null || !Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                @SuppressWarnings("unchecked") Class<Event> type = (Class<Event>) m.getParameterTypes()[0];
                (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(a.priority(), a.receiveCanceled(), type, e -> call(m, e));
            }
        }
    }

    private static ModContainer container(String modId, List<ModContainer> fileMods) {
        return modId.isEmpty() ? fileMods.getFirst() : ModList.get().getModContainerById(modId).orElseThrow(() -> new IllegalStateException("No mod " + modId));
    }

    private static void call(Method m, Event e) {
        try { m.invoke(null, e); }
        catch (IllegalAccessException x) { throw new IllegalStateException(x); }
        catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new IllegalStateException(x.getCause());
        }
    }

    public static MinecraftServer server() { start(); return server; }
    public static ServerLevel level() { return server().overworld(); }

    public static ServerPlayer join(String name, boolean withModChannels) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer old = server().getPlayerList().getPlayer(profile.getId());
        if (old != null) logout(old);
        ServerPlayer p = new ServerPlayer(server, level(), profile);
        p.connection = new ServerGamePacketListenerImpl(p, withModChannels ? Set.copyOf(Net.CHANNELS.keySet()) : Set.of());
        level().addFreshEntity(p);
        server.getPlayerList().getPlayers().add(p);
        if (withModChannels) { Minecraft.getInstance().player = p; Minecraft.getInstance().setScreen(null); }
        return p;
    }

    public static void logout(ServerPlayer p) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        p.stopRiding();
        p.disconnect();
        server.getPlayerList().getPlayers().remove(p);
        p.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        if (Minecraft.getInstance().player == p) { Minecraft.getInstance().player = null; Minecraft.getInstance().setScreen(null); }
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server().tickServer(() -> true);
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            syncMenu();
        }
    }

    public static void stop() { NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server())); }

    public static InteractionResult useItem(ServerPlayer p, InteractionHand hand) {
        var r = p.getItemInHand(hand).getItem().use(p.level(), p, hand);
        p.setItemInHand(hand, r.getObject().isEmpty() ? ItemStack.EMPTY : r.getObject());
        return r.getResult();
    }

    public static InteractionResult useItemOn(ServerPlayer p, BlockPos pos, Direction face) {
        ItemStack stack = p.getMainHandItem();
        int count = stack.getCount();
        Vec3 at = new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        InteractionResult r = stack.getItem().useOn(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false)));
        if (p.isCreative()) stack.setCount(count);
        return r;
    }

    public static InteractionResult interact(ServerPlayer p, Entity target) {
        for (InteractionHand hand : InteractionHand.values()) {
            var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, hand, target));
            InteractionResult r = event.isCanceled() ? event.getCancellationResult() : target.interact(p, hand);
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

    public static void keys(KeyMapping... held) {
        Options o = Minecraft.getInstance().options;
        for (KeyMapping k : List.of(o.keyUp, o.keyDown, o.keyLeft, o.keyRight, o.keyJump, o.keyShift, o.keyAttack, o.keyUse)) k.setDown(List.of(held).contains(k));
    }

    public static void clickSlot(ServerPlayer p, int slot, int button) { p.containerMenu.clicked(slot, button, ClickType.PICKUP, p); }
    public static void quickMove(ServerPlayer p, int slot) { p.containerMenu.clicked(slot, 0, ClickType.QUICK_MOVE, p); }
    public static void closeMenu(ServerPlayer p) { p.closeContainer(); syncMenu(); }

    private static void openClientMenu(Player p, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extra) {
        if (p != Minecraft.getInstance().player) return;
        openScreen(menu.getType(), menu.containerId, p, title, extra);
        syncMenu();
    }

    private static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, int id, Player p, Component title, RegistryFriendlyByteBuf extra) {
        MenuScreens.open(type, type.create(id, p.getInventory(), extra), title);
    }

    private static void syncMenu() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.screen instanceof MenuAccess<?> screen)) return;
        AbstractContainerMenu server = mc.player.containerMenu, client = screen.getMenu();
        if (server.containerId != client.containerId) mc.setScreen(null);
        else for (int i = 0; i < server.dataSlots.size(); i++) client.setData(i, server.dataSlots.get(i).get());
    }

    public static String drawScreen() {
        GuiGraphics g = new GuiGraphics();
        if (Minecraft.getInstance().screen != null) Minecraft.getInstance().screen.render(g, 0, 0, 0);
        return String.join("\n", g.lines);
    }

    public static String drawHud() {
        GuiGraphics g = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
        return String.join("\n", g.lines);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String drawEntity(Entity e) {
        EntityRenderer r = ((EntityRendererProvider) RENDERERS.get(e.getType())).create(new EntityRendererProvider.Context());
        BufferBuilder buffer = new BufferBuilder();
        r.render(e, e.getYRot(), 0, new PoseStack(), type -> buffer, 0xF000F0);
        return r.getTextureLocation(e) + " vertices " + buffer.vertices + " colours " + buffer.colors.stream().distinct().map(c -> String.format("%08X", c)).toList();
    }

    public static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, Minecraft.getInstance().player, lines, TooltipFlag.NORMAL));
        return lines.stream().map(Component::getString).toList();
    }

    public static List<ItemStack> creativeTab(ResourceKey<CreativeModeTab> key) {
        start();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
        List<ItemStack> items = new ArrayList<>();
        if (tab != null) { tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, RegistryAccess.EMPTY)); items.addAll(tab.getDisplayItems()); }
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, key, items));
        return items;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> T saveAndReload(T entity) {
        CompoundTag tag = entity.saveWithoutId(new CompoundTag());
        entity.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        Entity copy = entity.getType().create(entity.level());
        copy.load(tag);
        entity.level().addFreshEntity(copy);
        return (T) copy;
    }
}
