// Stand-in for the host (Minecraft 1.8.9): the player's movement input for one tick.
package net.minecraft.util;

public class MovementInput {
    /** moveStrafe */
    public float field_78902_a;
    /** moveForward */
    public float field_78900_b;
    /** jump */
    public boolean field_78901_c;
    /** sneak */
    public boolean field_78899_d;

    /** updatePlayerMoveState */
    public void func_78898_a() {
    }
}
