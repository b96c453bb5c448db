// Stand-in for the host (Minecraft 1.8.9): an explosion: its centre, strength, blocks and the knockback it gives the player.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

public class S27PacketExplosion implements Packet<INetHandlerPlayClient> {
    private double field_149158_a;  // posX
    private double field_149156_b;  // posY
    private double field_149157_c;  // posZ
    private float field_149154_d;  // strength
    private List<BlockPos> field_149155_e;  // affectedBlockPositions
    private float field_149152_f;  // playerMotionX
    private float field_149153_g;  // playerMotionY
    private float field_149159_h;  // playerMotionZ

    public S27PacketExplosion() {
    }

    public S27PacketExplosion(double x, double y, double z, float strength, List<BlockPos> affectedBlocks, Vec3 playerMotion) {
        this.field_149158_a = x;
        this.field_149156_b = y;
        this.field_149157_c = z;
        this.field_149154_d = strength;
        this.field_149155_e = new ArrayList<BlockPos>(affectedBlocks);
        if (playerMotion != null) {
            this.field_149152_f = (float) playerMotion.field_72450_a;
            this.field_149153_g = (float) playerMotion.field_72448_b;
            this.field_149159_h = (float) playerMotion.field_72449_c;
        }
    }

    /** getX */
    public double func_149148_f() {
        return this.field_149158_a;
    }

    /** getY */
    public double func_149143_g() {
        return this.field_149156_b;
    }

    /** getZ */
    public double func_149145_h() {
        return this.field_149157_c;
    }

    /** getStrength */
    public float func_149146_i() {
        return this.field_149154_d;
    }

    /** getAffectedBlockPositions */
    public List<BlockPos> func_149150_j() {
        return this.field_149155_e;
    }

    /** getMotionX (given to the player) */
    public float func_149149_c() {
        return this.field_149152_f;
    }

    /** getMotionY */
    public float func_149144_d() {
        return this.field_149153_g;
    }

    /** getMotionZ */
    public float func_149147_e() {
        return this.field_149159_h;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147283_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{posX=" + this.field_149158_a
                + ", posY=" + this.field_149156_b
                + ", posZ=" + this.field_149157_c
                + ", strength=" + this.field_149154_d
                + ", affectedBlockPositions=" + this.field_149155_e
                + ", playerMotionX=" + this.field_149152_f
                + ", playerMotionY=" + this.field_149153_g
                + ", playerMotionZ=" + this.field_149159_h + "}";
    }
}
