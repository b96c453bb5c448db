package xyz.synomex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.gui.Console;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.minigames.MurderMysteryModule;
import xyz.synomex.module.minigames.SpeedBuildersModule;
import xyz.synomex.module.network.BlinkModule;
import xyz.synomex.module.network.FreezeModule;
import xyz.synomex.module.player.AutoPlaceModule;
import xyz.synomex.module.player.FastPlaceModule;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.render.BedESPModule;
import xyz.synomex.module.render.FallViewModule;
import xyz.synomex.module.render.NametagsModule;
import xyz.synomex.module.render.PlayerESPModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

/**
 * Subscribes to the render events and fans them out to the modules that draw in
 * the world, on the HUD, or into the overlay. It dispatches and gates; the
 * drawing itself lives in each module.
 */
public final class RenderDispatcher
{

    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Whether the player ESP pass runs at all this frame.
     */
    public static boolean playerEsp()
    {
        return PlayerESPModule.instance != null
                && PlayerESPModule.instance.isEnabled()
                && (!PlayerESPModule.disableInLobby.isToggled()
                || Hypixel.state != Hypixel.State.LOBBY);
    }

    /**
     * Whether the nametag pass runs at all this frame.
     */
    public static boolean nametags()
    {
        return NametagsModule.instance != null
                && NametagsModule.instance.isEnabled()
                && (!NametagsModule.disableInLobby.isToggled()
                || Hypixel.state != Hypixel.State.LOBBY);
    }

    /**
     * Whether an entity is worth drawing for a module: on screen, not hidden by
     * the toggle (via {@code showInvis}), not floating above spawn, and not a
     * flagged bot.
     */
    public static boolean visible(EntityLivingBase e, ButtonSetting showInvis)
    {
        if (showInvis != null && !showInvis.isToggled()
                && e.func_82150_aj())
        {
            return false;
        }
        return !BotCheck.aboveSpawn(e) && Render3D.isVisible(e)
                && !BotCheck.isBot(e);
    }

    /**
     * Renders every world-space overlay for the frame in one pass over the
     * player list: the ESP, nametags, murder mystery markers and the tracked
     * player's box, then the local player in third person.
     */
    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e)
    {
        if (!Chat.inWorld())
        {
            return;
        }

        float pt = e.partialTicks;
        boolean esp = playerEsp();
        boolean tags = nametags();
        boolean murder = MurderMysteryModule.inGame;
        boolean track = ChatCommands.tracking != null;
        boolean beds = BedESPModule.active;

        if (tags || beds)
        {
            Render3D.updateCameraPos();
        }
        if (beds)
        {
            BedESPModule.render(pt);
        }
        if (esp && PlayerESPModule.isShader())
        {
            PlayerESPModule.renderShader(pt); // one world pass for every player
        }
        if (esp || tags || murder || track)
        {
            EntityPlayer self = null;
            for (EntityPlayer p : mc.field_71441_e.field_73010_i)
            {
                if (p == mc.field_71439_g)
                {
                    self = p;
                    continue;
                }
                if (p.field_70725_aQ != 0)
                {
                    continue;
                }
                if (esp && visible(p, PlayerESPModule.showInvis))
                {
                    PlayerESPModule.render(p, pt);
                }
                if (tags && visible(p, NametagsModule.showInvis))
                {
                    NametagsModule.render(p, pt);
                }
                if (murder)
                {
                    MurderMysteryModule.render(p, pt);
                }
                if (track && p.func_70005_c_().equals(ChatCommands.tracking))
                {
                    Render3D.entityBox(p, 2, Theme.defaultTheme.getRGB(0.0), pt);
                    // Only tracking is left to do, and the tracked player is found.
                    if (!esp && !tags && !murder)
                    {
                        break;
                    }
                }
            }
            if (self != null
                    && mc.field_71474_y.field_74320_O != 0
                    && !self.func_70608_bn())
            {
                if (esp && PlayerESPModule.renderSelf.isToggled())
                {
                    PlayerESPModule.render(self, pt);
                }
                if (tags && NametagsModule.renderSelf.isToggled())
                {
                    NametagsModule.render(self, pt);
                }
            }
        }

        BotCheck.renderWatchdog(pt);
        ScaffoldModule.renderPlaced();
    }

    /**
     * Cancels the engine's own nameplate during the ESP shader pass, for
     * entities rendered at the origin, and for players the nametag pass draws
     * itself.
     */
    @SubscribeEvent
    public void onSpecials(RenderLivingEvent.Specials.Pre<?> e)
    {
        if (PlayerESPModule.shaderPass
                || (e.x == 0 && e.y == 0 && e.z == 0))
        {
            e.setCanceled(true);
        }
        else if (nametags() && Chat.inWorld()
                && e.entity instanceof EntityPlayer
                && visible(e.entity, NametagsModule.showInvis))
        {
            e.setCanceled(true);
        }
    }

    /**
     * At the start of the frame counts it for the IRC client and updates the
     * frustum; at the end renders the HUD counters, the speed readout and the
     * info HUD.
     */
    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e)
    {
        if (e.phase == TickEvent.Phase.START)
        {
            Irc.countFrame();
            Render3D.updateFrustum(e.renderTickTime);
            return;
        }

        if (!Chat.inWorld())
        {
            return;
        }
        KillAuraModule.onRenderTick();
        SpeedBuildersModule.render();
        boolean visible = Overlay.canRender();
        if (visible)
        {
            ScaffoldModule.renderCount();
            FastPlaceModule.renderCount();
            AutoPlaceModule.renderCount();
            BlinkModule.renderTicks();
            FreezeModule.render();
            FallViewModule.render();
            if (Console.bps)
            {
                mc.field_71466_p.func_175065_a(bps(mc.field_71439_g, 2) + "bps",
                        20, 20, -1, true);
            }
        }
        // Pass the HUD-visibility gate down.
        InfoHud.render(visible);
    }

    /**
     * Blocks per second from an entity's tick-to-tick horizontal position delta.
     *
     * @param e Entity to measure.
     * @param places Decimal places to keep.
     * @return Current speed in blocks per second.
     */
    public static double bps(Entity e, int places)
    {
        double dx = e.field_70165_t - e.field_70169_q;
        double dz = e.field_70161_v - e.field_70166_s;
        double d = Math.sqrt(dx * dx + dz * dz) * 20;
        return Strings.round(d, places);
    }

}
