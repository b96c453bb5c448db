// Stand-in for the host (Minecraft 1.8.9): a named key or mouse button (codes below 0 are mouse buttons - 100) with its pressed state and pending presses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();

    private final String field_74515_c;
    private int field_74512_d;
    private boolean field_74513_e;
    private int field_151474_i;

    public KeyBinding(String description, int keyCode, String category) {
        this.field_74515_c = description;
        this.field_74512_d = keyCode;
        field_74516_a.add(this);
    }

    /** onTick: one more pending press for the bindings on that code */
    public static void func_74507_a(int keyCode) {
        if (keyCode != 0) {
            for (KeyBinding k : field_74516_a) {
                if (k.field_74512_d == keyCode) {
                    ++k.field_151474_i;
                }
            }
        }
    }

    /** setKeyBindState */
    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode != 0) {
            for (KeyBinding k : field_74516_a) {
                if (k.field_74512_d == keyCode) {
                    k.field_74513_e = pressed;
                }
            }
        }
    }

    /** unPressAllKeys */
    public static void func_74506_a() {
        for (KeyBinding k : field_74516_a) {
            k.field_74513_e = false;
            k.field_151474_i = 0;
        }
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return this.field_74513_e;
    }

    /** isPressed: takes one pending press */
    public boolean func_151468_f() {
        if (this.field_151474_i == 0) {
            return false;
        }
        --this.field_151474_i;
        return true;
    }

    /** getKeyDescription */
    public String func_151464_g() {
        return this.field_74515_c;
    }


    /** getKeyCode */
    public int func_151463_i() {
        return this.field_74512_d;
    }



}
