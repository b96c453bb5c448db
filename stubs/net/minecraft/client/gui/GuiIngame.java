// Stand-in for the host (Minecraft 1.8.9): the in-game overlay holding the chat, the tab list and the (never shown) title.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    private final Minecraft field_73839_d;
    private final GuiNewChat field_73840_e;
    private final GuiPlayerTabOverlay field_175196_v;
    private int field_73837_f;
    /** titlesTimer */
    private int field_175195_w;
    /** displayedTitle */
    private String field_175201_x = "";
    /** displayedSubTitle */
    private String field_175200_y = "";

    public GuiIngame(Minecraft mcIn) {
        this.field_73839_d = mcIn;
        this.field_73840_e = new GuiNewChat(mcIn);
        this.field_175196_v = new GuiPlayerTabOverlay(mcIn, this);
    }

    /** renderGameOverlay: draws nothing here */
    public void func_175180_a(float partialTicks) {
    }

    /** updateTick: counts the ticks */
    public void func_73831_a() {
        ++this.field_73837_f;
    }

    /** getChatGUI */
    public GuiNewChat func_146158_b() {
        return this.field_73840_e;
    }

    /** getTabList */
    public GuiPlayerTabOverlay func_175181_h() {
        return this.field_175196_v;
    }
}
