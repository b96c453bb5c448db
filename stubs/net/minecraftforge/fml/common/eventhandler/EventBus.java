// Stand-in for the host (Forge 1.8.9): calls the @SubscribeEvent methods of registered objects, by priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final EventPriority priority;
        final boolean receiveCanceled;
        final long order;

        Listener(Object target, Method method, SubscribeEvent sub, long order) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
            this.order = order;
        }
    }

    private final Map<Object, List<Listener>> listeners = new IdentityHashMap<Object, List<Listener>>();
    private volatile List<Listener> sorted = Collections.emptyList();
    private long nextOrder;

    public synchronized void register(Object target) {
        if (target == null || listeners.containsKey(target)) {
            return;
        }
        List<Listener> own = new ArrayList<Listener>();
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                continue;
            }
            m.setAccessible(true);
            own.add(new Listener(target, m, sub, nextOrder++));
        }
        listeners.put(target, own);
        rebuild();
    }

    public synchronized void unregister(Object target) {
        if (target != null && listeners.remove(target) != null) {
            rebuild();
        }
    }

    private void rebuild() {
        List<Listener> all = new ArrayList<Listener>();
        for (List<Listener> own : listeners.values()) {
            all.addAll(own);
        }
        Collections.sort(all, new Comparator<Listener>() {
            @Override
            public int compare(Listener a, Listener b) {
                int c = a.priority.compareTo(b.priority);
                return c != 0 ? c : Long.compare(a.order, b.order);
            }
        });
        sorted = all;
    }

    /** Returns true when the event ends up cancelled. */
    public boolean post(Event event) {
        List<Listener> snapshot = sorted;
        for (Listener l : snapshot) {
            if (!l.eventType.isAssignableFrom(event.getClass())) {
                continue;
            }
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
