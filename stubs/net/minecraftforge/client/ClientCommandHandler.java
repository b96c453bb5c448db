// Stand-in for the host (Forge 1.8.9): client-side commands; the chat screen offers "/name args" here before sending it.
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler extends CommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    /** executeCommand: only "/name args" lines; 1 when a registered client command ran, else 0 (the line goes to the server). */
    @Override
    public int func_71556_a(ICommandSender sender, String message) {
        message = message.trim();
        if (!message.startsWith("/")) {
            return 0;
        }
        return super.func_71556_a(sender, message);
    }
}
