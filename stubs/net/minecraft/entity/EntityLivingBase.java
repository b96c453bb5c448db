// Stand-in for the host (Minecraft 1.8.9): a living entity: health, hurt/death timers, potion effects, equipment, arm swing, jumping and walking physics.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.block.Block;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLivingBase extends Entity {
    private final Map<Integer, PotionEffect> field_70713_bf = new HashMap<Integer, PotionEffect>();
    public boolean field_82175_bq;
    public int field_110158_av;
    public int field_70737_aN;
    public int field_70738_aO;
    public float field_70739_aP;
    public int field_70725_aQ;
    public float field_70732_aI;
    public float field_70733_aJ;
    public float field_70722_aY;
    public float field_70721_aZ;
    public float field_70754_ba;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70747_aH = 0.02F;
    protected float field_110153_bc;
    protected boolean field_70703_bu;
    public float field_70702_br;
    public float field_70701_bs;
    private float field_70746_aG = 0.1F;
    private int field_70773_bE;
    private EntityLivingBase field_110150_bn;
    /** newPosRotationIncrements: ticks left to reach the position the server sent */
    protected int field_70716_bi;
    protected double field_70709_bj;  // newPosX
    protected double field_70710_bk;  // newPosY
    protected double field_110152_bk;  // newPosZ
    protected double field_70712_bm;  // newRotationYaw
    protected double field_70705_bn;  // newRotationPitch
    private float maxHealth = 20.0F;
    private float absorption;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.field_70180_af.func_75682_a(6, Float.valueOf(1.0F));
        this.func_70606_j(this.func_110138_aP());
        this.field_70138_W = 0.6F;
        this.field_70759_as = this.field_70177_z;
    }

    // ---- health and damage ----

    /** getHealth: the data watcher's value 6 */
    public float func_110143_aJ() {
        return this.field_70180_af.func_111145_d(6);
    }

    public void func_70606_j(float value) {
        this.field_70180_af.func_75692_b(6, Float.valueOf(MathHelper.func_76131_a(value, 0.0F, this.func_110138_aP())));
    }

    public float func_110138_aP() {
        return this.maxHealth;
    }

    public float func_110139_bj() {
        return this.absorption;
    }

    public void func_110149_m(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    protected boolean func_70610_aX() {
        return this.func_110143_aJ() <= 0.0F;
    }

    /**
     * Takes damage (absorption first, then health) unless still in the hurt-resistance window with a
     * weaker hit; starts the hurt timer and knocks back from the attacker.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_110143_aJ() <= 0.0F) {
            return false;
        }
        boolean fresh = true;
        if (this.field_70172_ad > 10.0F) {
            if (amount <= this.field_110153_bc) {
                return false;
            }
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fresh = false;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.func_70665_d(source, amount);
            this.field_70737_aN = this.field_70738_aO = 10;
        }
        this.field_70739_aP = 0.0F;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) {
            this.field_110150_bn = (EntityLivingBase) attacker;
        }
        if (fresh && attacker != null) {
            double dx = attacker.field_70165_t - this.field_70165_t;
            double dz = attacker.field_70161_v - this.field_70161_v;
            while (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            this.func_70653_a(attacker, amount, dx, dz);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        float fromAbsorption = Math.min(amount, this.func_110139_bj());
        this.func_110149_m(this.func_110139_bj() - fromAbsorption);
        amount -= fromAbsorption;
        if (amount > 0.0F) {
            this.func_70606_j(this.func_110143_aJ() - amount);
        }
    }

    /** Pushes away from the attacker (dx/dz point from this entity towards it). */
    public void func_70653_a(Entity attacker, float strength, double dx, double dz) {
        this.field_70160_al = true;
        double dist = Math.sqrt(dx * dx + dz * dz);
        double push = 0.4D;
        this.field_70159_w /= 2.0D;
        this.field_70181_x /= 2.0D;
        this.field_70179_y /= 2.0D;
        this.field_70159_w -= dx / dist * push;
        this.field_70181_x += push;
        this.field_70179_y -= dz / dist * push;
        if (this.field_70181_x > 0.4D) {
            this.field_70181_x = 0.4D;
        }
    }

    public EntityLivingBase func_70643_av() {
        return this.field_110150_bn;
    }

    /** Status 2 = hurt, 3 = died (sent by the server). */
    @Override
    public void func_70103_a(byte id) {
        if (id == 2) {
            this.field_70737_aN = this.field_70738_aO = 10;
            this.field_70172_ad = 20;
            this.field_70739_aP = 0.0F;
        } else if (id == 3) {
            this.func_70606_j(0.0F);
        }
    }

    public void func_70057_ab() {
        this.field_70737_aN = this.field_70738_aO = 10;
        this.field_70739_aP = 0.0F;
    }

    // ---- potions ----

    public boolean func_70644_a(Potion potion) {
        return this.field_70713_bf.containsKey(potion.field_76415_H);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return this.field_70713_bf.get(potion.field_76415_H);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return this.field_70713_bf.values();
    }

    public void func_70690_d(PotionEffect effect) {
        this.field_70713_bf.put(effect.func_76456_a(), effect);
    }

    public void func_70618_n(int potionId) {
        this.field_70713_bf.remove(potionId);
    }

    public void func_82170_o(int potionId) {
        this.field_70713_bf.remove(potionId);
    }

    protected void func_70679_bo() {
        Iterator<PotionEffect> it = this.field_70713_bf.values().iterator();
        while (it.hasNext()) {
            if (!it.next().func_76455_a(this)) {
                it.remove();
            }
        }
    }

    // ---- equipment ----

    public abstract ItemStack func_70694_bm();

    public abstract ItemStack func_71124_b(int slot);

    public abstract void func_70062_b(int slot, ItemStack stack);

    // ---- misc state ----

    public boolean func_70617_f_() {
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
        Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
        return block == Blocks.field_150468_ap || block == Blocks.field_150395_bd;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public void func_70637_d(boolean jumping) {
        this.field_70703_bu = jumping;
    }

    @Override
    public void func_70034_d(float yaw) {
        this.field_70759_as = yaw;
    }

    public float func_70689_ay() {
        return this.field_70746_aG;
    }

    public void func_70659_e(float speed) {
        this.field_70746_aG = speed;
    }

    public Team func_96124_cp() {
        Scoreboard board = this.field_70170_p.func_96441_U();
        return board == null ? null : board.func_96509_i(this.func_110124_au().toString());
    }

    public boolean func_142014_c(EntityLivingBase other) {
        Team team = this.func_96124_cp();
        return team != null && team.func_142054_a(other.func_96124_cp());
    }

    // ---- arm swing ----

    /** Ticks one swing lasts: shorter with haste, longer with mining fatigue. */
    private int func_82166_i() {
        if (this.func_70644_a(Potion.field_76422_e)) {
            return 6 - (1 + this.func_70660_b(Potion.field_76422_e).func_76458_c());
        }
        if (this.func_70644_a(Potion.field_76419_f)) {
            return 6 + (1 + this.func_70660_b(Potion.field_76419_f).func_76458_c()) * 2;
        }
        return 6;
    }

    public void func_71038_i() {
        if (!this.field_82175_bq || this.field_110158_av >= this.func_82166_i() / 2 || this.field_110158_av < 0) {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
        }
    }

    protected void func_82168_bl() {
        int end = this.func_82166_i();
        if (this.field_82175_bq) {
            ++this.field_110158_av;
            if (this.field_110158_av >= end) {
                this.field_110158_av = 0;
                this.field_82175_bq = false;
            }
        } else {
            this.field_110158_av = 0;
        }
        this.field_70733_aJ = (float) this.field_110158_av / (float) end;
    }

    public float func_70678_g(float partialTicks) {
        float d = this.field_70733_aJ - this.field_70732_aI;
        if (d < 0.0F) {
            ++d;
        }
        return this.field_70732_aI + d * partialTicks;
    }

    /** setPositionAndRotation2: the position and look the server sent, reached over the given number of ticks */
    @Override
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        this.field_70709_bj = x;
        this.field_70710_bk = y;
        this.field_110152_bk = z;
        this.field_70712_bm = (double) yaw;
        this.field_70705_bn = (double) pitch;
        this.field_70716_bi = posRotationIncrements;
    }

    // ---- the tick ----

    @Override
    public void func_70030_z() {
        this.field_70732_aI = this.field_70733_aJ;
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        super.func_70030_z();
        if (this.field_70737_aN > 0) {
            --this.field_70737_aN;
        }
        if (this.field_70172_ad > 0) {
            --this.field_70172_ad;
        }
        if (this.func_110143_aJ() <= 0.0F) {
            ++this.field_70725_aQ;
            if (this.field_70725_aQ >= 20) {
                this.func_70106_y();
            }
        }
        this.func_70679_bo();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.func_70636_d();
        this.func_82168_bl();
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float body = this.field_70761_aq;
        if (dx * dx + dz * dz > 0.0025D) {
            float moveYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            body += MathHelper.func_76142_g(moveYaw - body) * 0.3F;
        }
        if (this.field_82175_bq) {
            body = this.field_70177_z;
        }
        if (this instanceof EntityPlayer) {
            this.field_70759_as = this.field_70177_z;
        }
        float off = MathHelper.func_76142_g(this.field_70759_as - body);
        if (off < -75.0F) {
            body = this.field_70759_as + 75.0F;
        } else if (off > 75.0F) {
            body = this.field_70759_as - 75.0F;
        }
        this.field_70761_aq = body;
    }

    /** Input to motion: one step towards the position the server sent, action state, jump, then the walking/swimming step. */
    public void func_70636_d() {
        if (this.field_70773_bE > 0) {
            --this.field_70773_bE;
        }
        if (this.field_70716_bi > 0) {
            double x = this.field_70165_t + (this.field_70709_bj - this.field_70165_t) / (double) this.field_70716_bi;
            double y = this.field_70163_u + (this.field_70710_bk - this.field_70163_u) / (double) this.field_70716_bi;
            double z = this.field_70161_v + (this.field_110152_bk - this.field_70161_v) / (double) this.field_70716_bi;
            double yaw = MathHelper.func_76138_g(this.field_70712_bm - (double) this.field_70177_z);
            this.field_70177_z = (float) ((double) this.field_70177_z + yaw / (double) this.field_70716_bi);
            this.field_70125_A = (float) ((double) this.field_70125_A + (this.field_70705_bn - (double) this.field_70125_A) / (double) this.field_70716_bi);
            --this.field_70716_bi;
            this.func_70107_b(x, y, z);
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
        }
        if (Math.abs(this.field_70159_w) < 0.005D) {
            this.field_70159_w = 0.0D;
        }
        if (Math.abs(this.field_70181_x) < 0.005D) {
            this.field_70181_x = 0.0D;
        }
        if (Math.abs(this.field_70179_y) < 0.005D) {
            this.field_70179_y = 0.0D;
        }
        if (this.func_70610_aX()) {
            this.field_70703_bu = false;
            this.field_70702_br = 0.0F;
            this.field_70701_bs = 0.0F;
        } else {
            this.func_70626_be();
        }
        if (this.field_70703_bu) {
            if (this.func_70090_H() || this.func_180799_ab()) {
                this.field_70181_x += 0.04D;
            } else if (this.field_70122_E && this.field_70773_bE == 0) {
                this.func_70664_aZ();
                this.field_70773_bE = 10;
            }
        } else {
            this.field_70773_bE = 0;
        }
        this.field_70702_br *= 0.98F;
        this.field_70701_bs *= 0.98F;
        this.func_70612_e(this.field_70702_br, this.field_70701_bs);
    }

    protected void func_70626_be() {
    }

    protected void func_70664_aZ() {
        this.field_70181_x = 0.42D;
        if (this.func_70644_a(Potion.field_76430_j)) {
            this.field_70181_x += (this.func_70660_b(Potion.field_76430_j).func_76458_c() + 1) * 0.1F;
        }
        if (this.func_70051_ag()) {
            float yaw = this.field_70177_z * (float) Math.PI / 180.0F;
            this.field_70159_w -= MathHelper.func_76126_a(yaw) * 0.2F;
            this.field_70179_y += MathHelper.func_76134_b(yaw) * 0.2F;
        }
        this.field_70160_al = true;
        ForgeHooks.onLivingJump(this);
    }

    /** One step of movement: swimming in liquids, else walking with ground friction or air control, gravity and drag. */
    public void func_70612_e(float strafe, float forward) {
        if (this.func_70090_H()) {
            this.func_70060_a(strafe, forward, 0.02F);
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;
            this.field_70181_x -= 0.02D;
        } else if (this.func_180799_ab()) {
            this.func_70060_a(strafe, forward, 0.02F);
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.5D;
            this.field_70181_x *= 0.5D;
            this.field_70179_y *= 0.5D;
            this.field_70181_x -= 0.02D;
        } else {
            float ground = 0.6F * 0.91F;
            float friction = this.field_70122_E ? ground : 0.91F;
            float speed;
            if (this.field_70122_E) {
                speed = this.func_70689_ay() * (ground * ground * ground) / (friction * friction * friction);
            } else {
                speed = this.field_70747_aH;
            }
            this.func_70060_a(strafe, forward, speed);
            friction = this.field_70122_E ? ground : 0.91F;
            boolean ladder = this.func_70617_f_();
            if (ladder) {
                this.field_70159_w = MathHelper.func_76131_a((float) this.field_70159_w, -0.15F, 0.15F);
                this.field_70179_y = MathHelper.func_76131_a((float) this.field_70179_y, -0.15F, 0.15F);
                this.field_70143_R = 0.0F;
                if (this.field_70181_x < -0.15D) {
                    this.field_70181_x = -0.15D;
                }
                if (this.func_70093_af() && this.field_70181_x < 0.0D && this instanceof EntityPlayer) {
                    this.field_70181_x = 0.0D;
                }
            }
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            if (this.field_70123_F && ladder) {
                this.field_70181_x = 0.2D;
            }
            this.field_70181_x -= 0.08D;
            this.field_70181_x *= 0.98D;
            this.field_70159_w *= friction;
            this.field_70179_y *= friction;
        }
        this.field_70722_aY = this.field_70721_aZ;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float limb = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
        if (limb > 1.0F) {
            limb = 1.0F;
        }
        this.field_70721_aZ += (limb - this.field_70721_aZ) * 0.4F;
        this.field_70754_ba += this.field_70721_aZ;
    }
}
