// Stand-in for the host (Minecraft 1.8.9): a command failed; its message goes back to the sender.
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] field_74845_a;

    public CommandException(String message, Object... objects) {
        super(message);
        this.field_74845_a = objects;
    }
}
