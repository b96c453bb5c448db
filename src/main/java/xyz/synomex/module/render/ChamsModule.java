package xyz.synomex.module.render;

import java.util.HashSet;

import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;

public class ChamsModule extends Module {

    public static ButtonSetting ignoreBots;
    public static ButtonSetting hidePlayers;
    public static ButtonSetting renderSelf;

    private final HashSet<Entity> rendered = new HashSet<>();

    public ChamsModule(int bind) {
        super("Chams", Category.render, bind);
    }

    @Override
    public void link() {
        ignoreBots = (ButtonSetting) ModuleManager.setting(this, "Ignore bots");
        hidePlayers = (ButtonSetting) ModuleManager.setting(this, "Hide players");
        renderSelf = (ButtonSetting) ModuleManager.setting(this, "Render self");
    }

    @SubscribeEvent
    public void onPre(RenderPlayerEvent.Pre e) {
        if (hidePlayers.isToggled()) return;
        if (!renderSelf.isToggled() && e.entity == mc.field_71439_g) return;

        if (ignoreBots.isToggled()) {
            if (BotCheck.isBot(e.entity)) return;
            rendered.add(e.entity);
        }

        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glPolygonOffset(1, -3800000);
    }

    @Override
    public void onDisable() {
        rendered.clear();
    }

    @SubscribeEvent
    public void onPost(RenderPlayerEvent.Post e) {
        if (hidePlayers.isToggled()) return;
        if (!renderSelf.isToggled() && e.entity == mc.field_71439_g) return;

        if (ignoreBots.isToggled()) {
            if (!rendered.contains(e.entity)) return;
            rendered.remove(e.entity);
        }

        GL11.glPolygonOffset(1, 3800000);
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }

}
