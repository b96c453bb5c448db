package xyz.synomex.module.render;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;

/*
 * Draws a line from the view to each other living player (bots left out).
 */
public class TracersModule extends Module {

    public static SliderSetting red;
    public static SliderSetting green;
    public static SliderSetting blue;
    public static SliderSetting lineWidth;

    public static ButtonSetting rainbow;

    public TracersModule(int bind) {
        super("Tracers", Category.render, bind);
    }

    @Override
    public void link() {
        red = (SliderSetting) ModuleManager.setting(this, "Red");
        green = (SliderSetting) ModuleManager.setting(this, "Green");
        blue = (SliderSetting) ModuleManager.setting(this, "Blue");
        lineWidth = (SliderSetting) ModuleManager.setting(this, "Line width");

        rainbow = (ButtonSetting) ModuleManager.setting(this, "Rainbow");
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!Chat.inWorld()) return;

        int color = rainbow.isToggled() ? RenderUtils.rainbow(2) : new Color((int) red.getInput(), (int) green.getInput(), (int) blue.getInput()).getRGB();
        float width = (float) lineWidth.getInput();

        for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
            if (p == mc.field_71439_g || p.field_70725_aQ != 0 || BotCheck.isBot(p)) continue;
            Render3D.tracer(p, width, color, e.partialTicks);
        }
    }

}
