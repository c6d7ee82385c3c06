// Stand-in for the host (Forge's loader and a single-player game: a server and a client level).
// Its main method is the example run.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loader, server and client all run on the calling thread here, where single-player runs the
 * integrated server on its own thread.
 */
public final class StandInHost {
    /** The loaded en_us translations of every mod. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    public static ServerLevel serverLevel;
    public static ClientLevel clientLevel;
    /** The player this client plays as. */
    public static ServerPlayer player;
    private static boolean loaded;

    /** Forge's start-up, once: mods are the class-path roots with a META-INF/mods.toml. */
    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).toList()) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                            .forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
                }
                if (!name.endsWith(".class")) continue;
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Listed classes always go on the Forge bus here, whichever bus the annotation
                // asks for; Forge sends mod-bus subscribers to the mod bus.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    MinecraftForge.EVENT_BUS.register(type);
                    subscribers.add(type);
                }
            }
        }
        // Each event is posted once, in this order; Forge posts a RegisterEvent for each registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        System.out.println("Subscribers: " + subscribers.stream().map(Class::getSimpleName).toList());
    }

    public static void newWorld() {
        serverLevel = new ServerLevel();
        clientLevel = new ClientLevel();
        player = null;
    }

    /** A player joins at 0, 64, 0; the client plays as the newest one. */
    public static ServerPlayer addPlayer(String name) {
        player = new ServerPlayer(serverLevel, name);
        player.m_6034_(0, 64, 0);
        serverLevel.m_7967_(player);
        return player;
    }

    public static List<ServerPlayer> players() {
        return serverLevel.entities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /**
     * No server or level tick events are posted, unlike Forge's ServerTickEvent and
     * LevelTickEvent; only player ticks and, on the client, client ticks reach listeners.
     */
    public static void tick() {
        serverLevel.tick();
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        clientLevel.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void clientLogin() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
    }

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        newWorld();
        ServerPlayer steve = addPlayer("Steve");
        for (int i = 0; i < 20; i++) tick();
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getEntries().keySet());
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getEntries().keySet());
        NetworkRegistry.CHANNELS.forEach((name, channel) -> channel.messages.forEach(
                m -> System.out.println("Packet " + name + " #" + m.id() + ": " + m.type().getSimpleName())));
        System.out.println("Configs: " + ModLoadingContext.get().configs.keySet());
        System.out.println("Capabilities: " + RegisterCapabilitiesEvent.REGISTERED.stream().map(Class::getName).toList());
        System.out.println(steve.m_7755_().getString() + " played " + steve.f_19797_ + " ticks");
    }
}
