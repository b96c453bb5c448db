// Stand-in for the host (Minecraft 1.8.9): who runs a command and gets its messages.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** getName */
    String func_70005_c_();

    /** addChatMessage */
    void func_145747_a(IChatComponent component);
}
