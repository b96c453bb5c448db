// Stand-in for the host (Minecraft 1.8.9): the result of a ray trace (missed, a block face, or an entity).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    private BlockPos field_178783_e;
    public MovingObjectPosition.MovingObjectType field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos) {
        this(MovingObjectPosition.MovingObjectType.BLOCK, hitVec, side, pos);
    }

    public MovingObjectPosition(Vec3 hitVec, EnumFacing side) {
        this(MovingObjectPosition.MovingObjectType.BLOCK, hitVec, side, BlockPos.field_177992_a);
    }

    public MovingObjectPosition(Entity entity) {
        this(entity, new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    public MovingObjectPosition(MovingObjectPosition.MovingObjectType type, Vec3 hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_178783_e = pos;
        this.field_178784_b = side;
        this.field_72307_f = new Vec3(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
    }

    public MovingObjectPosition(Entity entity, Vec3 hitVec) {
        this.field_72313_a = MovingObjectPosition.MovingObjectType.ENTITY;
        this.field_72308_g = entity;
        this.field_72307_f = hitVec;
    }

    public BlockPos func_178782_a() {
        return field_178783_e;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + field_178783_e + ", f=" + field_178784_b + ", pos=" + field_72307_f
                + ", entity=" + field_72308_g + '}';
    }

    public enum MovingObjectType {
        MISS,
        BLOCK,
        ENTITY
    }
}
