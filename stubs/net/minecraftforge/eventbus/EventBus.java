// Stand-in for Forge's event buses and its automatic subscriber: a posted event reaches the static
// @SubscribeEvent methods that take its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EventBus {
    public static final EventBus MOD = new EventBus();
    public static final EventBus FORGE = new EventBus();

    private final Set<Method> listeners = new LinkedHashSet<>();

    /** Registers a class that carries @Mod.EventBusSubscriber on the bus it names, when FMLEnvironment.dist is among its sides. */
    public static void subscribe(Class<?> subscriber) {
        // The modid is ignored here, unlike Forge's automatic subscriber.
        Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
        if (Arrays.asList(info.value()).contains(FMLEnvironment.dist)) {
            (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD : FORGE).register(subscriber);
        }
    }

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(method);
            }
        }
    }

    /** Answers whether a listener cancelled the event. */
    public boolean post(Event event) {
        // Every matching listener runs even after one cancels the event, unlike Forge, which skips
        // listeners not set to receive cancelled events.
        for (Method listener : listeners) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
