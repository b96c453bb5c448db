package xyz.synomex.script;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import xyz.synomex.client.Account;
import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Friends;
import xyz.synomex.client.Hypixel;
import xyz.synomex.module.ChatCommandsModule;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.minigames.BedWarsModule;
import xyz.synomex.module.player.BedAuraModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.Setting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.Blur;
import xyz.synomex.util.EspShaders;
import xyz.synomex.util.GlowShader;
import xyz.synomex.util.MoveUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.RotationManager;
import xyz.synomex.util.RotationUtils;
import xyz.synomex.util.Theme;

public class ScriptProtected implements Defaults {

    public static Map<String, Object> getSettings(String moduleName) {
        Module m = ModuleManager.script(moduleName);
        if (m == null) return null;
        Map<String, Object> settings = new HashMap<>();
        for (Setting s : m.getSettings()) {
            Object value = null;
            if (s instanceof SliderSetting) value = ((SliderSetting) s).getInput();
            else if (s instanceof ButtonSetting) value = ((ButtonSetting) s).isToggled();
            settings.put(s.getName(), value);
        }
        return settings;
    }

    public static Object[] getSlider(String moduleName, String settingName) {
        Module m = ModuleManager.script(moduleName);
        if (m == null) return null;
        for (Setting s : m.getSettings()) {
            if (!(s instanceof SliderSetting) || !s.getName().equals(settingName)) continue;
            SliderSetting sl = (SliderSetting) s;
            return new Object[]{sl.getInput(), sl.getDisplay(false), sl.getMin(), sl.getMax(), sl.interval};
        }
        return null;
    }

    public static void setSlider(String moduleName, String settingName, double value) {
        Module m = ModuleManager.script(moduleName);
        if (m == null) return;
        for (Setting s : m.getSettings()) {
            if (!(s instanceof SliderSetting) || !s.getName().equals(settingName)) continue;
            SliderSetting sl = (SliderSetting) s;
            if (sl.isMode()) sl.setValue(value);
            else sl.setValueRaw(value);
            m.guiUpdate();
            return;
        }
    }

    public static void setButton(String moduleName, String settingName, boolean value) {
        Module m = ModuleManager.script(moduleName);
        if (m == null) return;
        for (Setting s : m.getSettings()) {
            if (!(s instanceof ButtonSetting) || !s.getName().equals(settingName)) continue;
            if (((ButtonSetting) s).isMethodButton()) continue;
            ((ButtonSetting) s).setEnabled(value);
            ((ButtonSetting) s).updateLabel();
            m.guiUpdate();
            return;
        }
    }

    public static boolean getButton(String moduleName, String settingName) {
        Module m = ModuleManager.script(moduleName);
        if (m == null) return false;
        for (Setting s : m.getSettings()) {
            if (!(s instanceof ButtonSetting) || !s.getName().equals(settingName)) continue;
            return ((ButtonSetting) s).isToggled();
        }
        return false;
    }

    public static void enable(String moduleName) {
        Module m = ModuleManager.script(moduleName);
        if (m != null && !m.isEnabled()) m.enable();
    }

    public static void disable(String moduleName) {
        Module m = ModuleManager.script(moduleName);
        if (m != null && m.isEnabled()) m.disable();
    }

    public static boolean isHidden(String moduleName) {
        Module m = ModuleManager.script(moduleName);
        return m != null && m.isHidden();
    }

    public static Map<String, List<String>> getCategories() {
        Map<String, List<String>> result = new HashMap<>();
        for (Map.Entry<String, List<String>> e : ModuleManager.categories.entrySet()) result.put(e.getKey(), new ArrayList<>(e.getValue()));
        return Collections.unmodifiableMap(result);
    }

    public static void addEnemy(String name) { Friends.addEnemy(name); }
    public static void removeEnemy(String name) { Friends.removeEnemy(name); }
    public static boolean isEnemy(String name) { return Friends.isEnemy(name); }

    public static void addFriend(String name) { Friends.addFriend(name); }
    public static void removeFriend(String name) { Friends.removeFriend(name); }
    public static boolean isFriend(String name) { return Friends.isFriend(name); }

    public static void leftClick() { PlayerUtils.clickMouse(); }
    public static void rightClick() { PlayerUtils.rightClickMouse(); }

    public static boolean isTowering() {
        Module m = ModuleManager.get("Tower");
        return m != null && m.isTowering();
    }

    public static boolean isScaffolding() {
        Module m = ModuleManager.get("Scaffold");
        return m != null && m.isScaffolding();
    }

    public static Entity getKillAuraTarget() { return target("KillAura"); }
    public static Entity getLagRangeTarget() { return target("Lag Range"); }
    public static Entity getBacktrackTarget() { return target("Backtrack"); }
    public static Entity getAimAssistTarget() { return target("AimAssist"); }

    public static BlockPos getBedAuraPosition() { return BedAuraModule.target; }
    public static BlockPos getWhitelistedBedPos() { return BedWarsModule.ownBed; }

    private static Entity target(String name) {
        Module m = ModuleManager.get(name);
        return m != null ? m.getTarget() : null;
    }

    public static void attack(Entity entity) { PlayerUtils.attack(entity, false); }
    public static void registerButton(String name, boolean def) { ScriptManager.pendingSettings.add(new Object[]{1, name, def}); }

    public static void registerDescription(String description) { ScriptManager.pendingSettings.add(new Object[]{0, description}); }

    public static void registerSlider(String name, String modeName, int defaultIndex, String[] values) { ScriptManager.pendingSettings.add(new Object[]{3, name, modeName, defaultIndex, values}); }

    public static void registerSlider(String name, String suffix, double value, double min, double max, double inc) { ScriptManager.pendingSettings.add(new Object[]{2, name, suffix, value, min, max, inc}); }

    public static void invoke(String name, Object... args) {
        ScriptEvent ev = ScriptEvent.byName(name);
        if (ev != null) ScriptInvoker.dispatch(ev, args);
    }

    public static int invokeBoolean(String name, Object... args) {
        ScriptEvent ev = ScriptEvent.byName(name);
        return ev == null ? -1 : ScriptInvoker.dispatchBoolean(ev, args);
    }

    public static float[] invokeFloatArray(String name, Object... args) {
        ScriptEvent ev = ScriptEvent.byName(name);
        return ev == null ? null : ScriptInvoker.dispatchFloatArray(ev, args);
    }

    public static String getScriptName() { return ScriptInvoker.currentScriptName(); }
    public static String getVersion() { return "premium-20"; }
    public static String getUser() { return Account.user(); }
    public static int getUID() {
        try { return Integer.parseInt("1"); }
        catch (NumberFormatException ignored) { return -1; }
    }

    public static String debug(String data) {
        throw new UnsupportedOperationException("client.debug: R555.m2699 target was not recovered");
    }

    public static boolean runRavenCommand(String command) { return ChatCommands.handle(ChatCommandsModule.prefix + command); }

    public static void sendMessageNoPrefix(Object message) { Chat.raw(String.valueOf(message)); }

    public static void pling() { PlayerUtils.ping(); }
    public static boolean canSeeEntity(Entity entity) { return RotationUtils.canSee(entity); }

    public static float[] getRotationsToPos(double x, double y, double z) { return RotationUtils.toPositionFixed(x, y, z, RotationManager.lastYaw, RotationManager.lastPitch); }
    public static float[] getRotationsToEntity(Entity entity) { return RotationUtils.toEntityFixed(entity, RotationManager.lastYaw, RotationManager.lastPitch); }
    public static float[] getRotationsToBlock(BlockPos pos, EnumFacing facing) { return RotationUtils.toBlockFixed(pos, facing, RotationManager.lastYaw, RotationManager.lastPitch); }

    public static void setSpeed(double speed) { MoveUtils.strafe(speed); }
    public static void setSpeedForward(double speed) { MoveUtils.setSpeed(speed); }
    public static void setTimer(float speed) { MoveUtils.setTimer(speed); }

    public static void sendPacket(Packet packet) { PacketUtils.send(packet); }
    public static void sendPacketNoEvent(Packet packet) { PacketUtils.sendThroughLag(packet); }

    public static void prepareBloom() { GlowShader.get().startCapture(); }
    public static void applyBloom(int radius, float strength) { GlowShader.get().render(radius, strength); }

    public static void roundedRect(float x, float y, float width, float height, float radius, int color) { EspShaders.roundRect(x, y, x + width, y + height, radius, color); }

    public static void prepareBlur() { Blur.get().startStencil(); }
    public static void applyBlur(int radius, float strength) { Blur.get().render(radius, strength); }

    public static void renderBlock(int x, int y, int z, int color, boolean outline, boolean fill) { Render3D.blockBox(x, y, z, 0f, 0f, 0f, 1f, 1f, 1f, color, outline, fill); }
    public static void renderItem(ItemStack item, float x, float y) { RenderUtils.drawItem(item, x, y); }

    public static int getThemeRGB(String name) {
        Theme t = Theme.BY_NAME.get(name);
        return t == null ? 0 : t.getRGB(0.0);
    }

    public static boolean isHoldingWeapon(EntityLivingBase player) { return PlayerUtils.holdingWeapon(player); }
    public static boolean isDiagonal() { return PlayerUtils.isDiagonal(); }

    public static boolean isConsuming(EntityPlayer player) { return PlayerUtils.isEating(player); }
    public static boolean isFacingDiagonal() { return PlayerUtils.diagonalYaw(); }
    public static boolean isOnEdge(Entity entity) { return PlayerUtils.isAirBelow(entity); }

    public static List<String> getSidebarLines() { return Hypixel.sidebar(); }
    public static float[] getBedAuraProgress() { return new float[]{BedAuraModule.progress, BedAuraModule.vanillaProgress}; }

    public static double distanceToGround(Entity entity) { return PlayerUtils.heightAboveGround(entity); }
    public static String getDirection() { return PlayerUtils.direction().name(); }
    public static String getServerDirection(float yaw) { return PlayerUtils.direction(yaw).name(); }

    public static String getScreen() { return PlayerUtils.screenName(mc.field_71462_r); }
    public static List<String> getBookContents() { return PlayerUtils.bookPages(); }
    public static String stripString(String input) { return Chat.strip(input); }

    public static String getMode() { return Hypixel.state.name(); }
    public static void guiClick(int slot, int button, int mode) { mc.field_71442_b.func_78753_a(mc.field_71439_g.field_71070_bA.field_75152_c, slot, button, mode, mc.field_71439_g); }

    public static boolean canInteract(Block block) { return BlockUtils.isInteractable(block); }
    public static boolean isEnabled(String name) { Module mod = ModuleManager.script(name); return mod != null && mod.isEnabled(); }
}
