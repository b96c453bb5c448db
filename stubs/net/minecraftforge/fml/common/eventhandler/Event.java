// Stand-in for the host (Forge 1.8.9): base of every event; holds the cancelled flag.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean isCanceled;

    public Event() {
    }

    /** True when this class or one of its superclasses carries @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel an event that is not cancelable: " + getClass().getName());
        }
        isCanceled = cancel;
    }
}
