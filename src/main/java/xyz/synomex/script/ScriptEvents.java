package xyz.synomex.script;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import xyz.synomex.event.MotionEvent;
import xyz.synomex.util.PlayerUtils;

public class ScriptEvents {

    static Runnable preUpdate;

    static Function<Object[], Object[]> preMotion;

    static Predicate<Packet> packetSent;

    static Predicate<Packet> packetReceived;

    static Consumer<Entity> worldJoin;

    static BiConsumer<String, EntityPlayer> antiCheatFlag;

    static BiConsumer<String, EntityPlayer> bedWarsAlert;

    static GuiScreen openedScreen;

    public static boolean bind(Class<?> cls) {
        preUpdate      = ScriptInvoker.runnable  (cls, "");
        preMotion      = ScriptInvoker.function  (cls, "", Object[].class, Object[].class);
        packetSent     = ScriptInvoker.predicate (cls, "", Packet.class);
        packetReceived = ScriptInvoker.predicate (cls, "", Packet.class);
        worldJoin      = ScriptInvoker.consumer  (cls, "", Entity.class);
        antiCheatFlag  = ScriptInvoker.biConsumer(cls, "", String.class, EntityPlayer.class);
        bedWarsAlert   = ScriptInvoker.biConsumer(cls, "", String.class, EntityPlayer.class);

        return preUpdate != null && preMotion != null && packetSent != null && packetReceived != null && worldJoin != null && antiCheatFlag != null && bedWarsAlert != null;
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        if (e.button == -1 && e.dwheel == 0) return;
        boolean down = e.buttonstate;
        if (e.dwheel > 0) down = true;

        if (ScriptInvoker.dispatchBoolean(ScriptEvent.MOUSE, e.button, down, e.x, e.y) == 0) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent e) {
        int key = Keyboard.getEventKey();
        ScriptInvoker.dispatch(ScriptEvent.KEY, Keyboard.getKeyName(key), key, Keyboard.getEventKeyState(), false);
    }

    @SubscribeEvent
    public void onGuiKey(GuiScreenEvent.KeyboardInputEvent.Post e) {
        int key = Keyboard.getEventKey();
        ScriptInvoker.dispatch(ScriptEvent.KEY, Keyboard.getKeyName(key), key, Keyboard.getEventKeyState(), true);
    }

    @SubscribeEvent
    public void onGuiMouse(GuiScreenEvent.MouseInputEvent.Pre e) {
        int button = Mouse.getEventButton();
        int dwheel = Mouse.getEventDWheel();
        if (button == -1 && dwheel == 0) return;
        boolean down = Mouse.getEventButtonState();
        if (dwheel > 0) down = true;

        if (ScriptInvoker.dispatchBoolean(ScriptEvent.MOUSE, button, down, Mouse.getEventX(), Mouse.getEventY()) == 0) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        if (e.world.field_72995_K) {
            worldJoin.accept(e.entity);
        }
    }

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent e) {
        if (!ScriptUtil.inGame()) return;

        if (ScriptInvoker.dispatchBoolean(ScriptEvent.CHAT, e.message.func_150254_d(), e.type) == 0) {
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent e) {
        if (e.gui != null) {
            openedScreen = e.gui;
        } else if (Defaults.mc.field_71462_r != null) {
            openedScreen = null;
            ScriptInvoker.dispatch(ScriptEvent.GUI_UPDATE, PlayerUtils.screenName(Defaults.mc.field_71462_r), false);
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e){
        if (e.phase != TickEvent.Phase.END || !ScriptUtil.inGame()) return;
        ScriptInvoker.dispatch(ScriptEvent.RENDER_TICK, e.renderTickTime);
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!ScriptUtil.inGame()) return;

        ScriptInvoker.dispatch(ScriptEvent.RENDER_WORLD, e.partialTicks);
    }

    public static boolean packetSent(Packet packet) {
        return packetSent.test(packet);
    }

    public static boolean packetReceived(Packet packet) {
        return packetReceived.test(packet);
    }

    public static void preUpdate() {
        preUpdate.run();

        if (openedScreen != null) {
            ScriptInvoker.dispatch(ScriptEvent.GUI_UPDATE, PlayerUtils.screenName(openedScreen), true);
            openedScreen = null;
        }

        ScriptInvoker.dispatch(ScriptEvent.PRE_UPDATE);
    }

    public static void preMotion(MotionEvent e) {
        Object[] result = preMotion.apply(e.toArray());
        e.set(result);
    }

    public static void postMotion() {
        ScriptInvoker.dispatch(ScriptEvent.POST_MOTION);
    }

    public static void postPlayerInput() {
        ScriptInvoker.dispatch(ScriptEvent.POST_PLAYER_INPUT);
    }

    public static boolean ircMessage(String msg) {
        return ScriptInvoker.dispatchBoolean(ScriptEvent.IRC_MESSAGE, msg) != 0;
    }

    public static void locraw(String data) {
        ScriptInvoker.dispatch(ScriptEvent.LOCRAW, data);
    }

    public static float[] rotations(float yaw, float pitch) {
        return ScriptInvoker.dispatchFloatArray(ScriptEvent.GET_ROTATIONS, yaw, pitch);
    }

    public static Float movementYaw(float yaw) {
        return ScriptInvoker.dispatchFloat(ScriptEvent.GET_MOVEMENT_YAW, yaw);
    }

    public static void antiCheatFlag(String message, EntityPlayer player) {
        antiCheatFlag.accept(message, player);
    }

    public static void bedWarsAlert(String message, EntityPlayer player) {
        bedWarsAlert.accept(message, player);
    }

}
