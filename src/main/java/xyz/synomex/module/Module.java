package xyz.synomex.module;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Profile;
import xyz.synomex.client.Profiles;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.Setting;
import xyz.synomex.script.Script;
import xyz.synomex.script.ScriptManager;
import xyz.synomex.util.FakeRotation;

public class Module {

    protected static final Minecraft mc = Minecraft.func_71410_x();

    public String name;
    public Category category;

    public int keycode;
    public boolean enabled;
    public boolean noToggle;
    public boolean hidden;
    public boolean lite;

    public long enabledAt;
    public long disabledAt;
    public long hudEnabledAt;
    public long hudDisabledAt;
    public boolean queueAfterDisable;

    public ArrayList<Setting> settings = new ArrayList<>();

    public Script script;
    public Profile profile;

    public Module(String name, Category category, int keycode) {
        this.name = name;
        this.category = category;
        this.keycode = keycode;
    }

    public Module(Script script, int keycode) {
        this.script = script;
        this.name = script.name;
        this.category = Category.scripts;
        this.keycode = keycode;
        this.lite = true;
    }

    public Module(Profile profile, int keycode) {
        this.profile = profile;
        this.name = profile.name;
        this.category = Category.profiles;
        this.keycode = keycode;
        this.lite = true;
    }

    public boolean isScript() { return script != null; }
    public boolean isProfile() { return profile != null; }

    public String saveName() { return isScript() ? "sc-" + name : name; }

    public String getName() { return name; }
    public Category moduleCategory() { return category; }
    public ArrayList<Setting> getSettings() { return settings; }

    public void registerSetting(Setting setting) { settings.add(setting); }

    public boolean isEnabled() { return enabled; }
    public boolean canBeEnabled() { return true; }

    public void enable() {
        if (!canBeEnabled() || noToggle || isEnabled()) return;
        if (isScript()) {
            if (script.failed) return;
            if (ScriptManager.loading) { Chat.print("&cScripts are still loading..."); return; }
        }
        if (isProfile()) {
            Profiles.enable(profile, false);
            return;
        }
        long now = System.currentTimeMillis();
        enabledAt = now;

        float vis = HudModule.visibility(this, now);
        long elapsed;
        if (vis <= 0.1) elapsed = 0;
        else if (vis >= 1f) elapsed = HudModule.ANIM_MS;
        else {
            elapsed = (long) (((vis - 0.1) / 0.9) * HudModule.ANIM_MS);
            if (elapsed < 0) elapsed = 0;
            else if (elapsed > HudModule.ANIM_MS) elapsed = HudModule.ANIM_MS;
        }
        hudEnabledAt = now - elapsed;

        enabled = true;
        ModuleManager.enabledModules.add(this);
        if (!isScript()) {
            MinecraftForge.EVENT_BUS.register(this);
            onEnable();
        } else {
            ScriptManager.onEnable(script);
        }
    }

    public void disable() {
        if (!isEnabled()) return;
        long now = System.currentTimeMillis();
        disabledAt = now;

        float vis = HudModule.visibility(this, now);
        long elapsed;
        if (vis >= 1f) elapsed = 0;
        else if (vis <= 0.1) elapsed = HudModule.ANIM_MS;
        else {
            elapsed = (long) (((1f - vis) / 0.9) * HudModule.ANIM_MS);
            if (elapsed < 0) elapsed = 0;
            if (elapsed > HudModule.ANIM_MS) elapsed = HudModule.ANIM_MS;
        }
        hudDisabledAt = now - elapsed;

        enabled = false;
        ModuleManager.enabledModules.remove(this);
        if (!isScript()) {
            MinecraftForge.EVENT_BUS.unregister(this);
            onDisable();
            if (queueAfterDisable) ModuleManager.afterDisableQueue.add(this);
        } else {
            ScriptManager.onDisable(script);
        }
    }
    public void link() {}

    public void onUpdate() {}

    public void afterDisable() {}

    public String getInfo() { return InfoSuffix.get(this); }

    public String getDisplayName() {
        return displayName(name);
    }

    public String displayName(String baseName) {
        String n = baseName;
        if (HudModule.showModuleInfo.isToggled()) {
            String info = getInfo();
            if (info != null) n = baseName + "§7 " + info;
        }
        if (HudModule.lowercase.isToggled()) n = n.toLowerCase();
        return n;
    }

    public boolean isCloset() { return ModuleManager.closet.contains(this); }

    private boolean bindHeld;

    public boolean pollBind() {
        int keycode = getKeycode();
        if (keycode == Keyboard.KEY_NONE || keycode == -1) return false;

        // Negative keycodes are mouse buttons offset by -100
        boolean down = keycode < 0
                ? Mouse.isButtonDown(keycode + 100)
                : Keyboard.isKeyDown(keycode);

        if (down) {
            if (!bindHeld) {
                bindHeld = true;
                toggle();
            }
        } else {
            bindHeld = false;
        }
        return bindHeld;
    }

    public void toggle() {
        if (isEnabled()) disable();
        else enable();
    }

    public void onEnable() {}

    public void onDisable() {}

    public void guiButtonToggled(ButtonSetting buttonSetting) {}

    public void guiUpdate() {}

    public boolean canBeBound() { return !noToggle && this != ModuleManager.commandLine; }

    public int getKeycode() { return keycode; }

    public void setBind(int keycode) {
        if (keycode >= 256) return;
        if (this.keycode == keycode) return;
        this.keycode = keycode;
        if (category != Category.profiles) Profiles.markModified();
    }

    public boolean isHidden() { return hidden; }

    public void toggleHidden() {
        if (this == ModuleManager.hud || this == ModuleManager.gui
                || this == ModuleManager.commandLine || isProfile()) return;
        hidden = !hidden;
        Profiles.markModified();
    }

    // --- Event forwarders ---
    public void onPreUpdate() {}             public void onPreUpdateAlways() {}
    public void onPreMotion(MotionEvent e) {} public void onPreMotionAlways(MotionEvent e) {}
    public void onPostMotion() {}
    public void onPostPlayerInput() {}       public void onPostPlayerInputAlways() {}

    public float[] getRotations(float yaw, float pitch) { return null; }

    public Float getMovementYaw() { return null; }

    public boolean onPlayerSlowdown() { return false; }

    public void onUpdateEntityActionState() {}

    public boolean allowsSafeWalk() { return true; }

    public boolean stopsOnEdge() { return false; }

    public boolean isFakeBlocking() { return false; }

    public void onAttackSlowdown(net.minecraft.entity.Entity target) {}

    public boolean overrideMouseOver() { return false; }

    public boolean isClickingForReach() { return false; }

    public int spoofedSlot() { return -1; }

    // --- Packet hooks ---
    public boolean onSendPacket(Packet<?> packet) { return true; }
    public boolean onSendPacketAlways(Packet<?> packet) { return true; }
    public boolean allowHeldItemPacket() { return true; }
    public void onPacketReceivedAlways() {}
    public boolean onReceivePacket(Packet packet, INetHandler netHandler) { return true; }
    public boolean onReceivePacketAlways(Packet packet, INetHandler netHandler) { return true; }
    public void onVelocityAlways() {}
    public void onKnockback(S12PacketEntityVelocity packet, long now) {}

    // --- Named capability queries ---
    public boolean isScaffolding() { return false; }
    public boolean isTowering() { return false; }
    public boolean isBlinking() { return false; }
    public boolean isFreecamActive() { return false; }
    public xyz.synomex.util.FakeRotation fakeRotation() { return xyz.synomex.util.FakeRotation.None; }
    public long fakeRotationStart() { return 0L; }
    public float fakeRotationStartPitch() { return 0f; }

    // --- Subsystem hooks ---
    public void onPacketQueueTick() {}
    public void onPacketHeld(Packet<?> packet) {}
    public net.minecraft.entity.Entity getTarget() { return null; }

    public boolean consumeSlotResync() { return false; }

    public void onChat(net.minecraftforge.client.event.ClientChatReceivedEvent event, String message) {}

    public void onPearlThrown(ItemStack held) {}
}
