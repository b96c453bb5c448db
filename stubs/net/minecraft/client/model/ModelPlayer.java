// Stand-in for the host (Minecraft 1.8.9): the player model; holds the pose values the renderer sets, draws nothing.
package net.minecraft.client.model;

public class ModelPlayer {
    /** heldItemRight: 0 empty hand, 1 holding an item, 3 blocking. */
    public int field_78120_m;

    /** renderCape: no GL, nothing drawn. */
    public void func_178728_c(float scale) {
    }
}
