// Stand-in for the host (Minecraft 1.8.9): the key bindings and the options the client reads.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameSettings {
    /** mouseSensitivity */
    public float field_74341_c = 0.5F;
    /** viewBobbing */
    public boolean field_74336_f = true;
    /** keyBindForward */
    public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    /** keyBindLeft */
    public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    /** keyBindBack */
    public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    /** keyBindRight */
    public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    /** keyBindJump */
    public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    /** keyBindSneak */
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    /** keyBindSprint */
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    /** keyBindInventory */
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
    /** keyBindUseItem */
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    /** keyBindAttack */
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    /** keyBindChat */
    public KeyBinding field_74310_D = new KeyBinding("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
    /** keyBindCommand */
    public KeyBinding field_74323_J = new KeyBinding("key.command", Keyboard.KEY_SLASH, "key.categories.multiplayer");
    /** keyBindsHotbar */
    public KeyBinding[] field_151456_ac = new KeyBinding[9];
    /** keyBindings */
    public KeyBinding[] field_74324_K;
    /** showDebugInfo */
    public boolean field_74330_P;
    /** thirdPersonView */
    public int field_74320_O;
    /** guiScale: 0 = auto */
    public int field_74335_Z;

    public GameSettings() {
        for (int i = 0; i < 9; ++i) {
            this.field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), Keyboard.KEY_1 + i, "key.categories.inventory");
        }
        KeyBinding[] base = {this.field_74312_F, this.field_74313_G, this.field_74351_w, this.field_74370_x, this.field_74368_y,
                this.field_74366_z, this.field_74314_A, this.field_74311_E, this.field_151444_V, this.field_151445_Q,
                this.field_74310_D, this.field_74323_J};
        this.field_74324_K = new KeyBinding[base.length + 9];
        System.arraycopy(base, 0, this.field_74324_K, 0, base.length);
        System.arraycopy(this.field_151456_ac, 0, this.field_74324_K, base.length, 9);
    }

    /** isKeyDown: the device state of the binding's key or mouse button */
    public static boolean func_100015_a(KeyBinding key) {
        int code = key.func_151463_i();
        if (code == 0) {
            return false;
        }
        return code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
    }
}
