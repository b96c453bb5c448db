// Stand-in for the host (Minecraft 1.8.9): the player places a block against a face, or uses the held item (face 255).
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.BlockPos;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandlerPlayServer> {
    private static final BlockPos field_179726_a;  // NO_POSITION
    private BlockPos field_179725_b;  // position
    private int field_149579_d;  // placedBlockDirection
    private ItemStack field_149580_e;  // stack
    private float field_149577_f;  // facingX
    private float field_149578_g;  // facingY
    private float field_149584_h;  // facingZ

    static {
        field_179726_a = new BlockPos(-1, -1, -1);
    }

    public C08PacketPlayerBlockPlacement() {
    }

    public C08PacketPlayerBlockPlacement(ItemStack stack) {
        this(field_179726_a, 255, stack, 0.0F, 0.0F, 0.0F);
    }

    public C08PacketPlayerBlockPlacement(BlockPos position, int placedBlockDirection, ItemStack stack, float facingX, float facingY, float facingZ) {
        this.field_179725_b = position;
        this.field_149579_d = placedBlockDirection;
        this.field_149580_e = stack;
        this.field_149577_f = facingX;
        this.field_149578_g = facingY;
        this.field_149584_h = facingZ;
    }

    /** getPosition */
    public BlockPos func_179724_a() {
        return this.field_179725_b;
    }

    /** getPlacedBlockDirection */
    public int func_149568_f() {
        return this.field_149579_d;
    }

    /** getStack */
    public ItemStack func_149574_g() {
        return this.field_149580_e;
    }

    /** getPlacedBlockOffsetX */
    public float func_149573_h() {
        return this.field_149577_f;
    }

    /** getPlacedBlockOffsetY */
    public float func_149569_i() {
        return this.field_149578_g;
    }

    /** getPlacedBlockOffsetZ */
    public float func_149575_j() {
        return this.field_149584_h;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayServer handler) {
        handler.func_147346_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{position=" + this.field_179725_b
                + ", placedBlockDirection=" + this.field_149579_d
                + ", stack=" + this.field_149580_e
                + ", facingX=" + this.field_149577_f
                + ", facingY=" + this.field_149578_g
                + ", facingZ=" + this.field_149584_h + "}";
    }
}
