// Stand-in for the host (Minecraft 1.8.9): the base of every entity: id, position, motion, rotation, bounding box and the collision step.
package net.minecraft.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;

    private int field_145783_c;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    private AxisAlignedBB field_174836_a;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70132_H;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70141_P;
    public float field_70140_Q;
    public float field_70143_R;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70138_W;
    public boolean field_70145_X;
    public int field_70173_aa;
    public int field_70172_ad;
    protected boolean field_70171_ac;
    private int field_70151_c;
    public boolean field_70160_al;
    public int field_70176_ah;
    public int field_70162_ai;
    public int field_70164_aj;
    public int field_70118_ct;
    public int field_70117_cu;
    public int field_70116_cv;
    public Entity field_70153_n;
    public Entity field_70154_o;
    protected UUID field_96093_i;
    /** dataWatcher */
    protected DataWatcher field_70180_af;
    /** Bit flags as Minecraft keeps them: 0 burning, 1 sneaking, 3 sprinting, 5 invisible. */
    private byte flags;

    public Entity(World worldIn) {
        this.field_145783_c = nextEntityID++;
        this.field_70170_p = worldIn;
        this.field_96093_i = UUID.randomUUID();
        this.field_70180_af = new DataWatcher(this);
        this.field_174836_a = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public int func_145782_y() {
        return this.field_145783_c;
    }

    public void func_145769_d(int id) {
        this.field_145783_c = id;
    }

    /** getDataWatcher */
    public DataWatcher func_70096_w() {
        return this.field_70180_af;
    }

    public UUID func_110124_au() {
        return this.field_96093_i;
    }

    public String func_70005_c_() {
        String name = EntityList.func_75621_b(this);
        return name == null ? "generic" : name;
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(this.func_70005_c_());
    }

    public void func_145747_a(IChatComponent component) {
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    protected void func_70105_a(float width, float height) {
        if (width != this.field_70130_N || height != this.field_70131_O) {
            this.field_70130_N = width;
            this.field_70131_O = height;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
    }

    public AxisAlignedBB func_174813_aQ() {
        return this.field_174836_a;
    }

    public void func_174826_a(AxisAlignedBB box) {
        this.field_174836_a = box;
    }

    /** Moves the entity and rebuilds its box around the new position. */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double half = this.field_70130_N / 2.0D;
        this.field_174836_a = new AxisAlignedBB(x - half, y, z - half, x + half, y + this.field_70131_O, z + half);
        this.field_70176_ah = MathHelper.func_76128_c(x) >> 4;
        this.field_70162_ai = MathHelper.func_76128_c(y) >> 4;
        this.field_70164_aj = MathHelper.func_76128_c(z) >> 4;
    }

    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = y;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_82149_j(Entity other) {
        this.func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    /** setPositionAndRotation2: position and rotation from the server; living entities glide there, this one jumps there. */
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70160_al = true;
    }

    public void func_70034_d(float yaw) {
    }

    public void func_70071_h_() {
        this.func_70030_z();
    }

    public void func_70030_z() {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.field_70141_P = this.field_70140_Q;
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        ++this.field_70173_aa;
        this.field_70171_ac = this.func_70090_H();
        if (this.field_70171_ac) {
            this.field_70143_R = 0.0F;
            this.field_70151_c = 0;
        }
        if (this.field_70151_c > 0) {
            --this.field_70151_c;
        }
        this.func_70052_a(0, this.field_70151_c > 0);
        if (this.field_70163_u < -64.0D) {
            this.func_70106_y();
        }
    }

    public void func_70015_d(int seconds) {
        this.field_70151_c = Math.max(this.field_70151_c, seconds * 20);
    }

    /** Moves by the given amounts, stopping at the world's block boxes one axis at a time. */
    public void func_70091_d(double x, double y, double z) {
        if (this.field_70145_X) {
            this.func_174826_a(this.func_174813_aQ().func_72317_d(x, y, z));
            this.func_174829_m();
            return;
        }
        double wantX = x;
        double wantY = y;
        double wantZ = z;
        boolean flag = this.field_70122_E && this.func_70093_af() && this instanceof EntityPlayer;
        if (flag) {
            double step = 0.05D;
            while (x != 0.0D && this.field_70170_p.func_72945_a(this, this.func_174813_aQ().func_72317_d(x, -1.0D, 0.0D)).isEmpty()) {
                x = edgeStep(x, step);
                wantX = x;
            }
            while (z != 0.0D && this.field_70170_p.func_72945_a(this, this.func_174813_aQ().func_72317_d(0.0D, -1.0D, z)).isEmpty()) {
                z = edgeStep(z, step);
                wantZ = z;
            }
            while (x != 0.0D && z != 0.0D && this.field_70170_p.func_72945_a(this, this.func_174813_aQ().func_72317_d(x, -1.0D, z)).isEmpty()) {
                x = edgeStep(x, step);
                wantX = x;
                z = edgeStep(z, step);
                wantZ = z;
            }
        }

        AxisAlignedBB start = this.func_174813_aQ();
        List<AxisAlignedBB> boxes = this.field_70170_p.func_72945_a(this, start.func_72321_a(x, y, z));
        AxisAlignedBB box = start;
        for (AxisAlignedBB b : boxes) {
            y = clipY(b, box, y);
        }
        box = box.func_72317_d(0.0D, y, 0.0D);
        for (AxisAlignedBB b : boxes) {
            x = clipX(b, box, x);
        }
        box = box.func_72317_d(x, 0.0D, 0.0D);
        for (AxisAlignedBB b : boxes) {
            z = clipZ(b, box, z);
        }
        box = box.func_72317_d(0.0D, 0.0D, z);

        boolean grounded = this.field_70122_E || (wantY != y && wantY < 0.0D);
        if (this.field_70138_W > 0.0F && grounded && (wantX != x || wantZ != z)) {
            // try the same move raised by the step height, then settle back down
            double sx = wantX;
            double sy = this.field_70138_W;
            double sz = wantZ;
            List<AxisAlignedBB> stepBoxes = this.field_70170_p.func_72945_a(this, start.func_72321_a(sx, sy, sz));
            AxisAlignedBB up = start;
            for (AxisAlignedBB b : stepBoxes) {
                sy = clipY(b, up, sy);
            }
            up = up.func_72317_d(0.0D, sy, 0.0D);
            for (AxisAlignedBB b : stepBoxes) {
                sx = clipX(b, up, sx);
            }
            up = up.func_72317_d(sx, 0.0D, 0.0D);
            for (AxisAlignedBB b : stepBoxes) {
                sz = clipZ(b, up, sz);
            }
            up = up.func_72317_d(0.0D, 0.0D, sz);
            double down = -sy;
            for (AxisAlignedBB b : stepBoxes) {
                down = clipY(b, up, down);
            }
            up = up.func_72317_d(0.0D, down, 0.0D);
            if (sx * sx + sz * sz > x * x + z * z) {
                x = sx;
                y = sy + down;
                z = sz;
                box = up;
            }
        }

        this.func_174826_a(box);
        this.func_174829_m();
        this.field_70123_F = wantX != x || wantZ != z;
        this.field_70124_G = wantY != y;
        this.field_70122_E = this.field_70124_G && wantY < 0.0D;
        this.field_70132_H = this.field_70123_F || this.field_70124_G;
        this.func_180433_a(y, this.field_70122_E);
        if (wantX != x) {
            this.field_70159_w = 0.0D;
        }
        if (wantY != y) {
            this.field_70181_x = 0.0D;
        }
        if (wantZ != z) {
            this.field_70179_y = 0.0D;
        }
        if (this.field_70154_o == null) {
            this.field_70140_Q = (float) (this.field_70140_Q + Math.sqrt(x * x + z * z) * 0.6D);
        }
    }

    private static double edgeStep(double v, double step) {
        if (v < step && v >= -step) {
            return 0.0D;
        }
        return v > 0.0D ? v - step : v + step;
    }

    private static double clipX(AxisAlignedBB b, AxisAlignedBB box, double dx) {
        if (b.field_72337_e <= box.field_72338_b || b.field_72338_b >= box.field_72337_e
                || b.field_72334_f <= box.field_72339_c || b.field_72339_c >= box.field_72334_f) {
            return dx;
        }
        if (dx > 0.0D && b.field_72340_a >= box.field_72336_d) {
            dx = Math.min(dx, b.field_72340_a - box.field_72336_d);
        } else if (dx < 0.0D && b.field_72336_d <= box.field_72340_a) {
            dx = Math.max(dx, b.field_72336_d - box.field_72340_a);
        }
        return dx;
    }

    private static double clipY(AxisAlignedBB b, AxisAlignedBB box, double dy) {
        if (b.field_72336_d <= box.field_72340_a || b.field_72340_a >= box.field_72336_d
                || b.field_72334_f <= box.field_72339_c || b.field_72339_c >= box.field_72334_f) {
            return dy;
        }
        if (dy > 0.0D && b.field_72338_b >= box.field_72337_e) {
            dy = Math.min(dy, b.field_72338_b - box.field_72337_e);
        } else if (dy < 0.0D && b.field_72337_e <= box.field_72338_b) {
            dy = Math.max(dy, b.field_72337_e - box.field_72338_b);
        }
        return dy;
    }

    private static double clipZ(AxisAlignedBB b, AxisAlignedBB box, double dz) {
        if (b.field_72336_d <= box.field_72340_a || b.field_72340_a >= box.field_72336_d
                || b.field_72337_e <= box.field_72338_b || b.field_72338_b >= box.field_72337_e) {
            return dz;
        }
        if (dz > 0.0D && b.field_72339_c >= box.field_72334_f) {
            dz = Math.min(dz, b.field_72339_c - box.field_72334_f);
        } else if (dz < 0.0D && b.field_72334_f <= box.field_72339_c) {
            dz = Math.max(dz, b.field_72334_f - box.field_72339_c);
        }
        return dz;
    }

    /** Puts the position back at the bottom centre of the box. */
    private void func_174829_m() {
        AxisAlignedBB box = this.func_174813_aQ();
        this.field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
        this.field_70163_u = box.field_72338_b;
        this.field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
    }

    protected void func_180433_a(double y, boolean onGround) {
        if (onGround) {
            if (this.field_70143_R > 0.0F) {
                this.func_180430_e(this.field_70143_R, 1.0F);
            }
            this.field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            this.field_70143_R = (float) (this.field_70143_R - y);
        }
    }

    public void func_180430_e(float distance, float damageMultiplier) {
    }

    /** Accelerates along the entity's yaw by the given input and speed. */
    public void func_70060_a(float strafe, float forward, float friction) {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = (float) Math.sqrt(f);
            if (f < 1.0F) {
                f = 1.0F;
            }
            f = friction / f;
            strafe = strafe * f;
            forward = forward * f;
            float sin = MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F);
            float cos = MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F);
            this.field_70159_w += strafe * cos - forward * sin;
            this.field_70179_y += forward * cos + strafe * sin;
        }
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70103_a(byte id) {
    }

    public boolean func_70075_an() {
        return true;
    }

    public boolean func_85031_j(Entity attacker) {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public float func_70111_Y() {
        return 0.1F;
    }

    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    public Vec3 func_174791_d() {
        return new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public Vec3 func_174824_e(float partialTicks) {
        if (partialTicks == 1.0F) {
            return new Vec3(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        }
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks + this.func_70047_e();
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks;
        return new Vec3(x, y, z);
    }

    public Vec3 func_70676_i(float partialTicks) {
        if (partialTicks == 1.0F) {
            return this.func_174806_f(this.field_70125_A, this.field_70177_z);
        }
        float pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
        float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
        return this.func_174806_f(pitch, yaw);
    }

    /** Unit vector for a pitch and yaw in degrees (yaw 0 looks along +z). */
    protected final Vec3 func_174806_f(float pitch, float yaw) {
        float y = yaw * (float) Math.PI / 180.0F;
        float p = pitch * (float) Math.PI / 180.0F;
        float cp = MathHelper.func_76134_b(p);
        return new Vec3(-MathHelper.func_76126_a(y) * cp, -MathHelper.func_76126_a(p), MathHelper.func_76134_b(y) * cp);
    }

    public MovingObjectPosition func_174822_a(double distance, float partialTicks) {
        Vec3 eyes = this.func_174824_e(partialTicks);
        Vec3 look = this.func_70676_i(partialTicks);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return this.field_70170_p.func_147447_a(eyes, end, false, false, true);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
    }

    public EnumFacing func_174811_aO() {
        switch (MathHelper.func_76128_c(this.field_70177_z * 4.0F / 360.0F + 0.5D) & 3) {
            case 0:
                return EnumFacing.SOUTH;
            case 1:
                return EnumFacing.WEST;
            case 2:
                return EnumFacing.NORTH;
            default:
                return EnumFacing.EAST;
        }
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(this.func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(this.func_70092_e(x, y, z));
    }

    public double func_174818_b(BlockPos pos) {
        return this.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    protected boolean func_70083_f(int flag) {
        return (this.flags & 1 << flag) != 0;
    }

    protected void func_70052_a(int flag, boolean set) {
        if (set) {
            this.flags = (byte) (this.flags | 1 << flag);
        } else {
            this.flags = (byte) (this.flags & ~(1 << flag));
        }
    }

    public boolean func_70093_af() {
        return this.func_70083_f(1);
    }

    public void func_70095_a(boolean sneaking) {
        this.func_70052_a(1, sneaking);
    }

    public boolean func_70051_ag() {
        return this.func_70083_f(3);
    }

    public void func_70031_b(boolean sprinting) {
        this.func_70052_a(3, sprinting);
    }

    public boolean func_82150_aj() {
        return this.func_70083_f(5);
    }

    public void func_82142_c(boolean invisible) {
        this.func_70052_a(5, invisible);
    }

    public boolean func_70027_ad() {
        return this.field_70151_c > 0 || this.func_70083_f(0);
    }

    public boolean func_70090_H() {
        AxisAlignedBB b = this.func_174813_aQ();
        return this.anyBlockIn(new AxisAlignedBB(b.field_72340_a + 0.001D, b.field_72338_b + 0.4D, b.field_72339_c + 0.001D,
                b.field_72336_d - 0.001D, b.field_72337_e - 0.001D, b.field_72334_f - 0.001D), Blocks.field_150355_j, Blocks.field_150358_i);
    }

    public boolean func_180799_ab() {
        AxisAlignedBB b = this.func_174813_aQ();
        return this.anyBlockIn(new AxisAlignedBB(b.field_72340_a + 0.1D, b.field_72338_b + 0.4D, b.field_72339_c + 0.1D,
                b.field_72336_d - 0.1D, b.field_72337_e - 0.4D, b.field_72334_f - 0.1D), Blocks.field_150353_l, Blocks.field_150356_k);
    }

    private boolean anyBlockIn(AxisAlignedBB box, Block a, Block b) {
        int x0 = MathHelper.func_76128_c(box.field_72340_a);
        int x1 = MathHelper.func_76128_c(box.field_72336_d);
        int y0 = MathHelper.func_76128_c(box.field_72338_b);
        int y1 = MathHelper.func_76128_c(box.field_72337_e);
        int z0 = MathHelper.func_76128_c(box.field_72339_c);
        int z1 = MathHelper.func_76128_c(box.field_72334_f);
        for (int x = x0; x <= x1; ++x) {
            for (int y = y0; y <= y1; ++y) {
                for (int z = z0; z <= z1; ++z) {
                    Block block = this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block == a || block == b) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean func_70055_a(Material material) {
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        return this.field_70170_p.func_180495_p(pos).func_177230_c().func_149688_o() == material;
    }

    public boolean func_70115_ae() {
        return this.field_70154_o != null;
    }

    public void func_70078_a(Entity mount) {
        if (mount == null) {
            if (this.field_70154_o != null) {
                this.field_70154_o.field_70153_n = null;
                this.func_70012_b(this.field_70154_o.field_70165_t, this.field_70154_o.func_174813_aQ().field_72338_b + this.field_70154_o.field_70131_O,
                        this.field_70154_o.field_70161_v, this.field_70177_z, this.field_70125_A);
            }
            this.field_70154_o = null;
        } else {
            if (this.field_70154_o != null) {
                this.field_70154_o.field_70153_n = null;
            }
            this.field_70154_o = mount;
            mount.field_70153_n = this;
        }
    }

    /** Tick of a riding entity: it keeps no motion of its own and sits on its mount. */
    public void func_70098_U() {
        if (this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
            return;
        }
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.func_70071_h_();
        if (this.field_70154_o != null) {
            this.func_70107_b(this.field_70154_o.field_70165_t, this.field_70154_o.field_70163_u + this.field_70154_o.field_70131_O * 0.75D,
                    this.field_70154_o.field_70161_v);
        }
    }

    /** Forge: whether a rider may interact with this entity. */
    public boolean canRiderInteract() {
        return false;
    }

    @Override
    public String toString() {
        return String.format("%s(%d '%s' %.2f %.2f %.2f)", this.getClass().getSimpleName(), this.field_145783_c, this.func_70005_c_(),
                this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
}
