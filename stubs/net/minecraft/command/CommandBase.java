// Stand-in for the host (Minecraft 1.8.9): base of commands; defaults for everything but name, usage and processing.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.BlockPos;

public abstract class CommandBase implements ICommand {
    /** getCommandAliases */
    public List<String> func_71514_a() {
        return Collections.<String>emptyList();
    }

    /** canCommandSenderUseCommand */
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    /** addTabCompletionOptions */
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }

    /** isUsernameIndex */
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    public int compareTo(ICommand other) {
        return this.func_71517_b().compareTo(other.func_71517_b());
    }
}
