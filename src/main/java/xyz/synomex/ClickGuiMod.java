package xyz.synomex;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Irc;
import xyz.synomex.client.Keystrokes;
import xyz.synomex.client.KeystrokesGui;
import xyz.synomex.client.Profiles;
import xyz.synomex.client.RenderDispatcher;
import xyz.synomex.client.Sounds;
import xyz.synomex.gui.ClickGui;
import xyz.synomex.module.Category;
import xyz.synomex.module.HudModule;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.minigames.AutoWhoModule;
import xyz.synomex.module.minigames.BedWarsModule;
import xyz.synomex.module.render.BedESPModule;
import xyz.synomex.script.ScriptDelegated;
import xyz.synomex.script.ScriptEvents;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.script.ScriptReflection;
import xyz.synomex.util.ClickUtils;
import xyz.synomex.util.PacketQueue;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.Zoom;

@Mod(modid = "clickgui", name = "ClickGUI", version = "1.0.0", clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class ClickGuiMod {

    private static final Minecraft mc = Minecraft.func_71410_x();

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        ModuleManager.init();
        ScriptReflection.init();
        ScriptEvents.bind(ScriptDelegated.class);
        ClickGui.instance = new ClickGui();

        ClientConfig.load();

        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new RenderDispatcher());
        ClientCommandHandler.instance.func_71560_a(new KeystrokesGui.Command());
        MinecraftForge.EVENT_BUS.register(new Keystrokes());
        Keystrokes.instance = new Keystrokes();
        Keystrokes.load();
    }

    /**
     * <keycode, code> -> left & right <-100, -99>
     */
    private static boolean isDown(int key) {
        return key != Keyboard.KEY_NONE && (key < 0 ? Mouse.isButtonDown(key + 100) : Keyboard.isKeyDown(key));
    }

    // tracks held binds so a bind toggles only once per press
    private final Map<Module, Boolean> held = new HashMap<>();

    private boolean pollBind(Module m) {
        if (m.getKeycode() == Keyboard.KEY_NONE || m.getKeycode() == -1) return false;
        boolean wasHeld = Boolean.TRUE.equals(held.get(m));
        if (isDown(m.getKeycode())) {
            if (!wasHeld) {
                m.toggle();
                wasHeld = true;
            }
        } else {
            wasHeld = false;
        }
        held.put(m, wasHeld);
        return wasHeld;
    }

    private static boolean firstTick = true;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {

        if (e.phase != TickEvent.Phase.END) return;

        if (PacketQueue.active) PacketQueue.tick();

        if (mc.field_71439_g == null || mc.field_71441_e == null)
            return;

        if (firstTick) {
            firstTick = false;
            // load items after initialization
            ScriptManager.reload();
            Profiles.loadDefault();
            Zoom.find();
        }

        // only one profile bind is handled per tick
        boolean profileHandled = false;

        for (final Module m : ModuleManager.modules) {

            if (m.moduleCategory() == Category.profiles) {
                if (!profileHandled && mc.field_71462_r == null && m.pollBind())
                    profileHandled = true;
            } else {
                if (mc.field_71462_r == null) {
                    m.pollBind();
                } else if (mc.field_71462_r instanceof ClickGui) {
                    m.guiUpdate();
                }
                if (!m.isEnabled())
                    continue;

                m.onUpdate();
            }
        }

        if (ModuleManager.hud.isEnabled())
            HudModule.sort();

        Irc.tick();

        Sounds.flush();

        if (KeystrokesGui.open) {
            KeystrokesGui.open = false;
            mc.func_147108_a(new KeystrokesGui());
        }

        if (mc.field_71439_g.func_70115_ae()) {

            if (RotationManager.rotating)
                RotationManager.updateBody(RotationManager.serverYaw);
            RotationManager.wasRotating = RotationManager.rotating;
            RotationManager.setLast(RotationManager.serverYaw, RotationManager.serverPitch, RotationManager.lastPitch);
        }
    }


    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent e) {

        if (e.type == 2 || !Chat.inWorld())
            return;

        String s = Chat.strip(e.message.func_150260_c());

        if (s.isEmpty())
            return;

        if (ChatCommands.pingSentAt > 0L)
            ChatCommands.onChat(e, s);

        for (String name : new String[]{"AntiBot", "AutoWho", "AutoRequeue", "Duels Stats", "NoFall", "Sky Wars", "Speed Builders" }) {
            Module m = ModuleManager.enabled(name);
            if (m != null)
                m.onChat(e, s);
        }

        if (s.charAt(0) == ' ') {

            final boolean bedWars = ModuleManager.enabled("Bed Wars") != null;
            final boolean bedEsp = ModuleManager.enabled("BedESP") != null && BedESPModule.optimizeForBedWars.isToggled();
            final boolean autoWho = ModuleManager.enabled("AutoWho") != null && AutoWhoModule.runBedWarsInGame.isToggled();

            if (bedWars || bedEsp || autoWho)
                BedWarsModule.onGameStartChat(e, s, bedWars, bedEsp, autoWho);
        }

        if (Hypixel.onChat(s))
            e.setCanceled(true);
    }


    @SubscribeEvent
    public void onJoinQueue(EntityJoinWorldEvent e) {
        if (e.entity == mc.field_71439_g)
            PacketQueue.onJoinWorld();
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.entity == mc.field_71439_g) {
            Hypixel.joinedAt = System.currentTimeMillis();
            Hypixel.pendingLocraw = true;
        }
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        ClickUtils.onMouse(e);
    }
}
