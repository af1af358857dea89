// Stand-in for the launcher's Mixin weaving: it reads the Mixin configs that the mods' manifests name
// and runs their @Inject HEAD handlers for a target's method, each @Shadow field bound to the target's
// field of the same name.
package cpw.mods.modlauncher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.util.Annotations;

public final class MixinWeaver {
    private static Map<Class<?>, List<String>> targetsByMixin;

    /** Answers whether a handler cancelled the call, so that the method's own body is skipped. */
    public static boolean cancelledAtHead(Object target, String method, Object... args) {
        try {
            for (Map.Entry<Class<?>, List<String>> mixin : mixins().entrySet()) {
                if (!mixin.getValue().contains(target.getClass().getName())) {
                    continue;
                }
                Object instance = bind(mixin.getKey(), target);
                for (Method handler : mixin.getKey().getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && List.of(inject.method()).contains(method) && inject.at()[0].value().equals("HEAD")) {
                        CallbackInfo callbackInfo = new CallbackInfo(method, inject.cancellable());
                        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                        handlerArgs[args.length] = callbackInfo;
                        handler.setAccessible(true);
                        handler.invoke(instance, handlerArgs);
                        if (callbackInfo.isCancelled()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Map<Class<?>, List<String>> mixins() throws IOException, ClassNotFoundException {
        if (targetsByMixin == null) {
            targetsByMixin = new LinkedHashMap<>();
            ClassLoader loader = MixinWeaver.class.getClassLoader();
            for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                String configs;
                try (InputStream in = manifest.openStream()) {
                    configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                }
                for (String name : configs == null ? new String[0] : configs.split(",")) {
                    JsonObject config = new JsonParser().parse(new InputStreamReader(loader.getResourceAsStream(name.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
                    // This reads the client list on every side and never a server list; Mixin
                    // applies client mixins only on the client and server mixins only on a
                    // dedicated server.
                    for (String side : List.of("mixins", "client")) {
                        for (JsonElement mixin : config.has(side) ? config.getAsJsonArray(side) : List.<JsonElement>of()) {
                            Class<?> type = Class.forName(config.get("package").getAsString() + "." + mixin.getAsString(), true, loader);
                            targetsByMixin.put(type, targets(type));
                        }
                    }
                }
            }
        }
        return targetsByMixin;
    }

    /** @Mixin stays in the class file only, so its targets are read from there, as Mixin does. */
    private static List<String> targets(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Type> targets = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value", true);
        return targets.stream().map(Type::getClassName).toList();
    }

    private static Object bind(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Object instance = mixin.getDeclaredConstructor().newInstance();
        for (Field shadow : mixin.getDeclaredFields()) {
            if (shadow.isAnnotationPresent(Shadow.class)) {
                Field field = target.getClass().getDeclaredField(shadow.getName());
                field.setAccessible(true);
                shadow.setAccessible(true);
                shadow.set(instance, field.get(target));
            }
        }
        return instance;
    }
}
