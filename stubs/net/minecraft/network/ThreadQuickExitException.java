// Stand-in for the host (Minecraft 1.8.9): thrown by a handler to stop processing a packet on the network thread.
package net.minecraft.network;

public final class ThreadQuickExitException extends RuntimeException {
    public ThreadQuickExitException() {
        super(null, null, false, false);
    }
}
