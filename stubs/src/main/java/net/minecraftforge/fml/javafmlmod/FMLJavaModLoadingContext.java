// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Unlike Forge, where FML finds and constructs mods itself, this stub does that in load by
 * scanning the class files under the root that holds mods.toml. It also runs deferred registry
 * entries directly instead of firing a registry event.
 */
public final class FMLJavaModLoadingContext {
    private final BusGroup modBusGroup = new BusGroup();

    public BusGroup getModBusGroup() { return modBusGroup; }

    /** Constructs the mod named in META-INF/mods.toml, subscribes its listeners for the side, registers its entries. */
    public static void load(Dist dist) throws Exception {
        URL toml = FMLJavaModLoadingContext.class.getResource("/META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        id.find();
        String modId = id.group(1);
        MutableComponent.loadTranslations(modId);
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String file : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).toList()) {
                classes.add(Class.forName(file.replace('/', '.').replace(".class", ""), false, context.getClass().getClassLoader()));
            }
        }
        classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow().getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(dist)) continue;
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) subscribe(method);
            }
        }
        context.modBusGroup.registration.forEach(Runnable::run);
    }

    private static void subscribe(Method method) throws ReflectiveOperationException {
        EventBus<Object> bus = (EventBus<Object>) method.getParameterTypes()[0].getField("BUS").get(null);
        bus.addListener(method.getAnnotation(SubscribeEvent.class).priority(), event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e);
            }
        });
    }
}
