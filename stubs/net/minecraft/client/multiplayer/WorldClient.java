// Stand-in for the host (Minecraft 1.8.9): the client's world: entities by the server's ids, and the per-tick entity update.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.World;

public class WorldClient extends World {
    /** sendQueue */
    private final NetHandlerPlayClient field_73035_a;
    /** mc */
    private final Minecraft field_73037_M = Minecraft.func_71410_x();

    public WorldClient(NetHandlerPlayClient netHandler, Profiler profilerIn) {
        super(profilerIn, true);
        this.field_73035_a = netHandler;
    }

    /** tick: the world clock */
    public void func_72835_b() {
        super.func_72835_b();
        this.func_72877_b(this.func_72820_D() + 1L);
    }

    /** updateEntities: each entity's update; dead ones leave the world */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<Entity>(this.field_72996_f)) {
            if (entity.field_70128_L) {
                this.func_72900_e(entity);
            } else {
                entity.func_70071_h_();
            }
        }
    }

    /** addEntityToWorld: under the server's id, replacing an entity that had it */
    public void func_73027_a(int entityID, Entity entityToSpawn) {
        Entity old = this.func_73045_a(entityID);
        if (old != null && old != entityToSpawn) {
            this.func_72900_e(old);
        }
        entityToSpawn.func_145769_d(entityID);
        this.func_72838_d(entityToSpawn);
    }

    /** removeEntityFromWorld */
    public Entity func_73028_b(int entityID) {
        Entity entity = this.func_73045_a(entityID);
        if (entity != null) {
            this.func_72900_e(entity);
        }
        return entity;
    }

    /** getEntityByID: the player's id is the player */
    @Override
    public Entity func_73045_a(int id) {
        return this.field_73037_M.field_71439_g != null && id == this.field_73037_M.field_71439_g.func_145782_y()
                ? this.field_73037_M.field_71439_g : super.func_73045_a(id);
    }
}
