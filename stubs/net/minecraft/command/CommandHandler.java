// Stand-in for the host (Minecraft 1.8.9): the registered commands by name and alias, and running "/name args".
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ChatComponentText;

public class CommandHandler {
    private final Map<String, ICommand> field_71562_a = new HashMap<String, ICommand>();

    /** executeCommand: 1 when a registered command ran, 0 otherwise. */
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        rawCommand = rawCommand.trim();
        if (rawCommand.startsWith("/")) {
            rawCommand = rawCommand.substring(1);
        }
        String[] parts = rawCommand.split(" ");
        ICommand command = this.field_71562_a.get(parts[0]);
        if (command == null || !command.func_71519_b(sender)) {
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText("\u00a7c" + e.getMessage()));
            return 0;
        }
    }

    /** registerCommand: under its name and each alias not taken yet. */
    public ICommand func_71560_a(ICommand command) {
        this.field_71562_a.put(command.func_71517_b(), command);
        List<String> aliases = command.func_71514_a();
        if (aliases != null) {
            for (String alias : aliases) {
                if (!this.field_71562_a.containsKey(alias)) {
                    this.field_71562_a.put(alias, command);
                }
            }
        }
        return command;
    }
}
