package xyz.synomex.script;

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

public final class ScriptBridge {
    private ScriptBridge() {}

    public static boolean isOnEdge(Entity entity) {
        try {
            return ScriptProtected.isOnEdge(entity);
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static void roundedRect(float x, float y, float width, float height, float radius, int color) {
        ScriptProtected.roundedRect(x, y, width, height, radius, color);
    }

    public static void guiClick(int slot, int button, int mode) {
        try {
            ScriptProtected.guiClick(slot, button, mode);
        } catch (Throwable ignored) {
        }
    }

    public static void registerSlider(String name, String modeName, int index, String[] options) {
        try {
            ScriptProtected.registerSlider(name, modeName, index, options);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isHoldingWeapon(EntityLivingBase player) {
        return ScriptProtected.isHoldingWeapon(player);
    }

    public static void removeFriend(String name) {
        try {
            ScriptProtected.removeFriend(name);
        } catch (Throwable ignored) {
        }
    }

    public static String getScriptName() {
        return ScriptProtected.getScriptName();
    }

    public static boolean isConsuming(EntityPlayer player) {
        return ScriptProtected.isConsuming(player);
    }

    public static boolean isTowering() {
        try {
            return ScriptProtected.isTowering();
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static String getServerDirection(ScriptDefaults.PlayerState playerState) {
        try {
            return ScriptProtected.getServerDirection(playerState.yaw);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void rightClick() {
        try {
            ScriptProtected.rightClick();
        } catch (Throwable ignored) {
        }
    }

    public static void prepareBloom() {
        ScriptProtected.prepareBloom();
    }

    public static void sendMessageNoPrefix(Object message) {
        ScriptProtected.sendMessageNoPrefix(message);
    }

    public static void setSpeedForward(double speed) {
        try {
            ScriptProtected.setSpeedForward(speed);
        } catch (Throwable ignored) {
        }
    }

    public static String stripString(String text) {
        return ScriptProtected.stripString(text);
    }

    public static void registerDescription(String description) {
        try {
            ScriptProtected.registerDescription(description);
        } catch (Throwable ignored) {
        }
    }

    public static void applyBloom(int radius, float strength) {
        ScriptProtected.applyBloom(radius, strength);
    }

    public static Entity getLagRangeTarget() {
        try {
            return ScriptProtected.getLagRangeTarget();
        } catch (Throwable t) {
            return null;
        }
    }

    public static void addFriend(String name) {
        try {
            ScriptProtected.addFriend(name);
        } catch (Throwable ignored) {
        }
    }

    public static float[] getRotationsToBlock(BlockPos pos, EnumFacing facing) {
        try {
            return ScriptProtected.getRotationsToBlock(pos, facing);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void attack(Entity target) {
        try {
            ScriptProtected.attack(target);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isEnemy(String name) {
        return ScriptProtected.isEnemy(name);
    }

    public static boolean isDiagonal() {
        try {
            return ScriptProtected.isDiagonal();
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static void sendPacket(Packet<?> packet) {
        ScriptProtected.sendPacket(packet);
    }

    public static void prepareBlur() {
        ScriptProtected.prepareBlur();
    }

    public static void setTimer(double speed) {
        try {
            ScriptProtected.setTimer((float) speed);
        } catch (Throwable ignored) {
        }
    }

    public static String debug(String message) {
        return ScriptProtected.debug(message);
    }

    public static void removeEnemy(String name) {
        try {
            ScriptProtected.removeEnemy(name);
        } catch (Throwable ignored) {
        }
    }

    public static boolean canSeeEntity(Entity player) {
        return ScriptProtected.canSeeEntity(player);
    }

    public static Entity getKillAuraTarget() {
        return ScriptProtected.getKillAuraTarget();
    }

    public static List<String> getBookContents() {
        try {
            return ScriptProtected.getBookContents();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getUser() {
        return ScriptProtected.getUser();
    }

    public static float[] getBedAuraProgress() {
        try {
            return ScriptProtected.getBedAuraProgress();
        } catch (Throwable t) {
            return null;
        }
    }

    public static void sendPacketNoEvent(Packet<?> packet) {
        ScriptProtected.sendPacketNoEvent(packet);
    }

    public static void setSpeed(double speed) {
        try {
            ScriptProtected.setSpeed(speed);
        } catch (Throwable ignored) {
        }
    }

    public static String getDirection() {
        try {
            return ScriptProtected.getDirection();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean runRavenCommand(String command) {
        try {
            return ScriptProtected.runRavenCommand(command);
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static void renderItem(ItemStack stack, float x, float y) {
        ScriptProtected.renderItem(stack, x, y);
    }

    public static void renderBlock(int x, int y, int z, int color, boolean outline, boolean fill) {
        ScriptProtected.renderBlock(x, y, z, color, outline, fill);
    }

    public static boolean isEnabled(String name) {
        return ScriptProtected.isEnabled(name);
    }

    public static float[] getRotationsToEntity(Entity target) {
        try {
            return ScriptProtected.getRotationsToEntity(target);
        } catch (Throwable t) {
            return null;
        }
    }

    public static double distanceToGround(Entity e) {
        try {
            return ScriptProtected.distanceToGround(e);
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static boolean isScaffolding() {
        try {
            return ScriptProtected.isScaffolding();
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static String getVersion() {
        return ScriptProtected.getVersion();
    }

    public static Object[] getSlider(String moduleName, String sliderName) {
        return ScriptProtected.getSlider(moduleName, sliderName);
    }

    public static boolean isFacingDiagonal() {
        try {
            return ScriptProtected.isFacingDiagonal();
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static Entity getAimAssistTarget() {
        try {
            return ScriptProtected.getAimAssistTarget();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean canInteract(Block block) {
        try {
            return ScriptProtected.canInteract(block);
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static Map<String, Object> getSettings(String name) {
        return ScriptProtected.getSettings(name);
    }

    public static void applyBlur(int radius, float strength) {
        ScriptProtected.applyBlur(radius, strength);
    }

    public static int getThemeRGB(String name) {
        return ScriptProtected.getThemeRGB(name);
    }

    public static void addEnemy(String name) {
        try {
            ScriptProtected.addEnemy(name);
        } catch (Throwable ignored) {
        }
    }

    public static float[] getRotationsToPos(double x, double y, double z) {
        try {
            return ScriptProtected.getRotationsToPos(x, y, z);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void enable(String name) {
        ScriptProtected.enable(name);
    }

    public static void leftClick() {
        try {
            ScriptProtected.leftClick();
        } catch (Throwable ignored) {
        }
    }

    public static BlockPos getWhitelistedBedPos() {
        return ScriptProtected.getWhitelistedBedPos();
    }

    public static void setSlider(String moduleName, String settingName, double value) {
        ScriptProtected.setSlider(moduleName, settingName, value);
    }

    public static boolean getButton(String moduleName, String settingName) {
        return ScriptProtected.getButton(moduleName, settingName);
    }

    public static boolean isFriend(String name) {
        return ScriptProtected.isFriend(name);
    }

    public static boolean isHidden(String name) {
        return ScriptProtected.isHidden(name);
    }

    public static void setButton(String moduleName, String settingName, boolean state) {
        ScriptProtected.setButton(moduleName, settingName, state);
    }

    public static void pling() {
        try {
            ScriptProtected.pling();
        } catch (Throwable ignored) {
        }
    }

    public static List<String> getSidebarLines() {
        return ScriptProtected.getSidebarLines();
    }

    public static Map<String, List<String>> getCategories() {
        return ScriptProtected.getCategories();
    }

    public static void disable(String name) {
        ScriptProtected.disable(name);
    }

    public static String getScreen() {
        return ScriptProtected.getScreen();
    }

    public static int getUID() {
        return ScriptProtected.getUID();
    }

    public static BlockPos getBedAuraPosition() {
        try {
            return ScriptProtected.getBedAuraPosition();
        } catch (Throwable t) {
            return null;
        }
    }

    public static Entity getBacktrackTarget() {
        try {
            return ScriptProtected.getBacktrackTarget();
        } catch (Throwable t) {
            return null;
        }
    }

    public static void registerSlider(String name, String suffix, double defaultVal, double min, double max, double increment) {
        try {
            ScriptProtected.registerSlider(name, suffix, defaultVal, min, max, increment);
        } catch (Throwable ignored) {
        }
    }

    public static String getMode() {
        return ScriptProtected.getMode();
    }

    public static void registerButton(String buttonName, boolean defaultState) {
        try {
            ScriptProtected.registerButton(buttonName, defaultState);
        } catch (Throwable ignored) {
        }
    }
}
