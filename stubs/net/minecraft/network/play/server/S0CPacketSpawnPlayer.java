// Stand-in for the host (Minecraft 1.8.9): another player comes into view.
package net.minecraft.network.play.server;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.MathHelper;

public class S0CPacketSpawnPlayer implements Packet<INetHandlerPlayClient> {
    private int field_148957_a;  // entityId
    private UUID field_179820_b;  // playerId
    private int field_148956_c;  // x
    private int field_148953_d;  // y
    private int field_148954_e;  // z
    private byte field_148951_f;  // yaw
    private byte field_148952_g;  // pitch
    private int field_148959_h;  // currentItem
    private EntityPlayer entity;  // entity

    public S0CPacketSpawnPlayer() {
    }

    public S0CPacketSpawnPlayer(EntityPlayer player) {
        this.field_148957_a = player.func_145782_y();
        this.field_179820_b = player.func_110124_au();
        this.field_148956_c = MathHelper.func_76128_c(player.field_70165_t * 32.0D);
        this.field_148953_d = MathHelper.func_76128_c(player.field_70163_u * 32.0D);
        this.field_148954_e = MathHelper.func_76128_c(player.field_70161_v * 32.0D);
        this.field_148951_f = (byte) (int) (player.field_70177_z * 256.0F / 360.0F);
        this.field_148952_g = (byte) (int) (player.field_70125_A * 256.0F / 360.0F);
        ItemStack held = player.field_71071_by.func_70448_g();
        this.field_148959_h = held == null ? 0 : Item.func_150891_b(held.func_77973_b());
        this.entity = player;
    }

    /** getEntityID */
    public int func_148943_d() {
        return this.field_148957_a;
    }

    /** getPlayer (UUID) */
    public UUID func_179819_c() {
        return this.field_179820_b;
    }

    /** getX (fixed point, 1/32 block) */
    public int func_148942_f() {
        return this.field_148956_c;
    }

    /** getY */
    public int func_148949_g() {
        return this.field_148953_d;
    }

    /** getZ */
    public int func_148946_h() {
        return this.field_148954_e;
    }

    /** getYaw (1/256 turn) */
    public byte func_148941_i() {
        return this.field_148951_f;
    }

    /** getPitch */
    public byte func_148945_j() {
        return this.field_148952_g;
    }

    /** getCurrentItemID */
    public int func_148947_k() {
        return this.field_148959_h;
    }

    /**
     * The stand-in's own (not a Minecraft name): the integrated server's player, which the client adds to
     * its world (the server shares the world here, and there is no data watcher to rebuild it from).
     */
    public EntityPlayer spawnedEntity() {
        return this.entity;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147237_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_148957_a
                + ", playerId=" + this.field_179820_b
                + ", x=" + this.field_148956_c
                + ", y=" + this.field_148953_d
                + ", z=" + this.field_148954_e
                + ", yaw=" + this.field_148951_f
                + ", pitch=" + this.field_148952_g
                + ", currentItem=" + this.field_148959_h
                + ", entity=" + this.entity + "}";
    }
}
