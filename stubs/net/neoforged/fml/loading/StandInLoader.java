// Stand-in loader: not a NeoForge type. It does NeoForge's part of starting one mod and no more: it
// reads the mod's neoforge.mods.toml, applies the static @Overwrite methods of its mixins and its enum
// extensions, builds the mod bus, constructs the @Mod class, subscribes its @EventBusSubscriber
// handlers by event type, posts the registry, client setup and payload events, and can join a world of
// one client and one server level. Run: StandInLoader <mod class> [server]
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Overwrite;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInLoader {
    /** Registries in the order their RegisterEvent is posted. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.DATA_COMPONENT_TYPE,
            Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB);
    private static final Map<String, Method> OVERWRITES = new HashMap<>();
    private static ModContainer loaded;
    public static ServerLevel serverLevel;
    public static ServerPlayer serverPlayer;

    public static void main(String[] args) throws Exception {
        FMLEnvironment.dist = args.length > 1 && args[1].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        ModContainer mod = load(Class.forName(args[0]));
        System.out.println("Loaded mod " + mod.getModId() + " on " + FMLEnvironment.dist);
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            List<String> ids = BuiltInRegistries.REGISTRY.get(key.location()).keySet().stream()
                    .filter(id -> id.getNamespace().equals(mod.getModId())).map(Object::toString).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println("Registered " + key.location().getPath() + ": " + String.join(", ", ids));
            }
        }
        if (FMLEnvironment.dist.isClient()) {
            System.out.println("Block entity renderers: " + BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(new ItemRenderer())).entrySet().stream()
                    .map(e -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(e.getKey()) + " -> " + e.getValue().getClass().getSimpleName()).collect(Collectors.joining(", ")));
            for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
                System.out.println("Key mapping: " + mapping.getName() + " on key " + (char) mapping.getKey() + " (" + mapping.getKey() + "), category " + mapping.getCategory());
            }
        }
        System.out.println("Payloads to the server: " + PayloadRegistrar.SERVERBOUND_CODECS.keySet().stream().map(Object::toString).collect(Collectors.joining(", ")));
        joinWorld();
        System.out.println("Joined a world: " + (FMLEnvironment.dist.isClient() ? "a client level with the local player, " : "") + "a server level with the server player");
    }

    /** Loads the mod once; later calls hand back the same container. */
    public static synchronized ModContainer load(Class<?> modClass) throws Exception {
        if (loaded != null) {
            return loaded;
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        String modsToml = read("META-INF/neoforge.mods.toml");
        for (String config : find(modsToml, "config")) {
            applyMixins(JsonParser.parseString(read(config)).getAsJsonObject());
        }
        for (String extensions : find(modsToml, "enumExtensions")) {
            for (JsonElement entry : JsonParser.parseString(read(extensions)).getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject parameters = entry.getAsJsonObject().getAsJsonObject("parameters");
                Field field = Class.forName(parameters.get("class").getAsString().replace('/', '.')).getDeclaredField(parameters.get("field").getAsString());
                ((EnumProxy<?>) field.get(null)).extend();
            }
        }
        Language.getInstance().load(modId);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId);
        subscribeHandlers(modClass, modBus);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        }
        if (FMLEnvironment.dist.isClient()) {
            modBus.post(new FMLClientSetupEvent());
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        loaded = container;
        return container;
    }

    /** A fresh world: an empty server level with its player and, on a client, an empty client level with the local player. */
    public static void joinWorld() {
        Level clientLevel = null;
        if (FMLEnvironment.dist.isClient()) {
            clientLevel = Minecraft.getInstance().level = new Level(true) {
            };
            Minecraft.getInstance().player = new LocalPlayer(clientLevel);
        }
        serverLevel = new ServerLevel(clientLevel);
        serverPlayer = new ServerPlayer(serverLevel);
    }

    /** A press of the key: the mappings bound to it are clicked and InputEvent.Key is posted. */
    public static void pressKey(int keyCode) {
        KeyMapping.click(keyCode);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(keyCode));
    }

    /** Runs the applied @Overwrite of the target's static method, or the original when there is none. */
    @SuppressWarnings("unchecked")
    public static <R> R overwritten(Class<?> target, String name, Supplier<R> original, Object... args) {
        // Unlike Mixin, which rewrites the target method itself, no bytecode changes here: the
        // overwrite takes effect only where code calls overwritten with the target class and
        // method name. The key holds no parameter types, so overloads of one name share one entry,
        // and the last one applied wins.
        Method overwrite = OVERWRITES.get(target.getName() + "#" + name);
        return overwrite == null ? original.get() : (R) invokeStatic(overwrite, args);
    }

    private static void applyMixins(JsonObject config) throws Exception {
        List<JsonElement> names = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(names::add);
        if (FMLEnvironment.dist.isClient() && config.has("client")) {
            config.getAsJsonArray("client").forEach(names::add);
        }
        for (JsonElement name : names) {
            String className = config.get("package").getAsString() + "." + name.getAsString();
            ClassNode node = new ClassNode();
            try (InputStream in = StandInLoader.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            AnnotationNode mixin = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
            // Only the first class in the @Mixin value is taken, while Mixin applies a mixin to
            // every listed target and also to targets named as strings.
            Class<?> target = Class.forName(((List<Type>) mixin.values.get(mixin.values.indexOf("value") + 1)).get(0).getClassName());
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.isAnnotationPresent(Overwrite.class)) {
                    // Mixin can also overwrite instance methods; here any non-static @Overwrite
                    // stops loading.
                    if (!Modifier.isStatic(method.getModifiers())) {
                        throw new IllegalStateException("The stand-in loader applies static @Overwrite methods only: " + method);
                    }
                    target.getDeclaredMethod(method.getName(), method.getParameterTypes());
                    method.setAccessible(true);
                    OVERWRITES.put(target.getName() + "#" + method.getName(), method);
                }
            }
        }
    }

    /** Subscribes the static @SubscribeEvent methods of the mod's @EventBusSubscriber classes. */
    @SuppressWarnings("unchecked")
    private static void subscribeHandlers(Class<?> modClass, IEventBus modBus) throws Exception {
        Path location = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Only classes under the mod class's package are scanned, where FML scans the whole mod
        // file; the modid of @EventBusSubscriber is also ignored here.
        String packagePath = modClass.getPackageName().replace('.', '/');
        try (FileSystem jar = Files.isDirectory(location) ? null : FileSystems.newFileSystem(location);
             Stream<Path> files = Files.walk((jar == null ? location : jar.getPath("/")).resolve(packagePath))) {
            Path root = jar == null ? location : jar.getPath("/");
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String className = root.relativize(file).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(className, false, modClass.getClassLoader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber == null || !List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                    continue;
                }
                for (Method method : type.getDeclaredMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                        Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
                        IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
                        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> invokeStatic(method, event));
                    }
                }
            }
        }
    }

    private static Object invokeStatic(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> find(String toml, String key) {
        List<String> values = new ArrayList<>();
        // Only lines of the form key = "value" are matched, wherever they sit, so table headers
        // play no part and single-quoted or multi-line strings are missed, where FML parses the
        // TOML fully.
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        while (matcher.find()) {
            values.add(matcher.group(1));
        }
        return values;
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = StandInLoader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing resource " + resource);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
