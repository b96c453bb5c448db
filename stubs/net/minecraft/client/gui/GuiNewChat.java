// Stand-in for the host (Minecraft 1.8.9): the chat; each printed line is written out as "[chat] <text>".
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    private final Minecraft field_146247_f;

    public GuiNewChat(Minecraft mcIn) {
        this.field_146247_f = mcIn;
    }

    /** printChatMessage */
    public void func_146227_a(IChatComponent chatComponent) {
        System.out.println("[chat] " + chatComponent.func_150260_c());
    }
}
