package xyz.synomex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;

import xyz.synomex.gui.ClickGui;
import xyz.synomex.gui.HudEditor;
import xyz.synomex.module.SettingsModule;

public final class Overlay
{
    private static final Minecraft mc;
    
    private Overlay() {
        
    }

    /**
     * True in a world with field_74330_P off and either no screen open, or only the chat screen
     * while chatAsInventory is off.
     */
    public static boolean canRender() {
        return Chat.inWorld() && !Overlay.mc.field_71474_y.field_74330_P && (Overlay.mc.field_71462_r == null || (!SettingsModule.chatAsInventory.isToggled() && Overlay.mc.field_71462_r instanceof GuiChat));
    }

    /**
     * Counterpart to canRender: a foreign screen is open. Chat counts only with chatAsInventory on,
     * and ClickGui and HudEditor never count.
     */
    public static boolean screenOpen() {
        return Overlay.mc.field_71462_r != null && !ownScreen() && (SettingsModule.chatAsInventory.isToggled() || !(Overlay.mc.field_71462_r instanceof GuiChat));
    }
    
    public static boolean ownScreen() {
        return Overlay.mc.field_71462_r instanceof ClickGui || Overlay.mc.field_71462_r instanceof HudEditor;
    }
    
    static {
        mc = Minecraft.func_71410_x();
    }
}
