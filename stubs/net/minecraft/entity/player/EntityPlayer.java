// Stand-in for the host (Minecraft 1.8.9): a player: game profile, inventory and windows, capabilities, item use (eating, blocking), attacking, team.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;


public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public float field_71107_bF;
    public float field_71109_bG;
    public double field_71091_bM;
    public double field_71096_bN;
    public double field_71097_bO;
    public double field_71094_bP;
    public double field_71095_bQ;
    public double field_71085_bR;
    protected boolean field_71083_bS;
    protected float field_71102_ce = 0.02F;
    private ItemStack field_71074_e;
    private int field_71072_f;
    private final GameProfile field_146106_i;
    /** Shown skin parts (all shown). */
    private int modelParts = 0x7F;

    public EntityPlayer(World worldIn, GameProfile profile) {
        super(worldIn);
        this.field_146106_i = profile;
        this.field_96093_i = func_146094_a(profile);
        this.field_71069_bz = new ContainerPlayer(this.field_71071_by, !worldIn.field_72995_K, this);
        this.field_71070_bA = this.field_71069_bz;
    }

    /** The profile's id, or the offline id made from the name. */
    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        if (id == null) {
            id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    public GameProfile func_146103_bH() {
        return this.field_146106_i;
    }

    @Override
    public String func_70005_c_() {
        return this.field_146106_i.getName();
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(ScorePlayerTeam.func_96667_a(this.func_96124_cp(), this.func_70005_c_()));
    }

    @Override
    public Team func_96124_cp() {
        Scoreboard board = this.field_70170_p.func_96441_U();
        return board == null ? null : board.func_96509_i(this.func_70005_c_());
    }

    @Override
    public float func_70047_e() {
        float eyes = 1.62F;
        if (this.func_70608_bn()) {
            eyes = 0.2F;
        }
        if (this.func_70093_af()) {
            eyes -= 0.08F;
        }
        return eyes;
    }

    public boolean func_70608_bn() {
        return this.field_71083_bS;
    }

    public boolean func_175144_cb() {
        return false;
    }

    public boolean func_175148_a(EnumPlayerModelParts part) {
        return (this.modelParts & part.func_179327_a()) == part.func_179327_a();
    }

    // ---- equipment ----

    @Override
    public ItemStack func_70694_bm() {
        return this.field_71071_by.func_70448_g();
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1];
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
        } else {
            this.field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }

    // ---- item use ----

    public ItemStack func_71011_bu() {
        return this.field_71074_e;
    }

    public int func_71052_bv() {
        return this.field_71072_f;
    }

    public boolean func_71039_bw() {
        return this.field_71074_e != null;
    }

    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != this.field_71074_e) {
            this.field_71074_e = stack;
            this.field_71072_f = duration;
        }
    }

    public void func_71034_by() {
        this.func_71041_bz();
    }

    public void func_71041_bz() {
        this.field_71074_e = null;
        this.field_71072_f = 0;
    }

    /** Blocking means using an item whose use action is BLOCK (a sword). */
    public boolean func_70632_aY() {
        return this.func_71039_bw() && this.field_71074_e.func_77973_b().func_77661_b(this.field_71074_e) == EnumAction.BLOCK;
    }

    public int func_71057_bx() {
        return this.func_71039_bw() ? this.field_71074_e.func_77988_m() - this.field_71072_f : 0;
    }

    /** The use ran its full time: the item finishes (food is eaten), listeners may change the result, which replaces the held stack. */
    protected void func_71036_o() {
        if (this.field_71074_e != null) {
            ItemStack stack = this.field_71074_e;
            int count = stack.field_77994_a;
            PlayerUseItemEvent.Finish event = new PlayerUseItemEvent.Finish(this, stack, this.field_71072_f, stack.func_77950_b(this.field_70170_p, this));
            MinecraftForge.EVENT_BUS.post(event);
            ItemStack result = event.result;
            if (result != stack || result != null && result.field_77994_a != count) {
                this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result != null && result.field_77994_a <= 0 ? null : result;
            }
            this.func_71041_bz();
        }
    }

    // ---- attacking ----

    /**
     * Hits the target with the held item: base damage 1 plus the item's attack damage modifier, +50% on a
     * falling critical, plus 1.25 per sharpness level. A landed hit with knockback (sprinting or the knockback
     * enchantment) pushes the target and slows this player down.
     */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        if (!target.func_70075_an() || target.func_85031_j(this)) {
            return;
        }
        ItemStack held = this.func_70694_bm();
        float damage = 1.0F;
        if (held != null) {
            for (Map.Entry<String, AttributeModifier> e : held.func_111283_C().entries()) {
                if (e.getKey().equals("generic.attackDamage")) {
                    damage += (float) e.getValue().func_111164_d();
                }
            }
        }
        float bonus = held == null ? 0.0F : EnchantmentHelper.func_77506_a(Enchantment.field_180314_l.field_77352_x, held) * 1.25F;
        int knockback = EnchantmentHelper.func_77501_a(this);
        if (this.func_70051_ag()) {
            ++knockback;
        }
        boolean critical = this.field_70143_R > 0.0F && !this.field_70122_E && !this.func_70617_f_() && !this.func_70090_H()
                && !this.func_70644_a(Potion.field_76440_q) && this.field_70154_o == null && target instanceof EntityLivingBase;
        if (critical) {
            damage *= 1.5F;
        }
        damage += bonus;
        boolean hit = target.func_70097_a(DamageSource.func_76365_a(this), damage);
        if (hit) {
            if (knockback > 0) {
                float yaw = this.field_70177_z * (float) Math.PI / 180.0F;
                target.func_70024_g(-MathHelper.func_76126_a(yaw) * knockback * 0.5F, 0.1D, MathHelper.func_76134_b(yaw) * knockback * 0.5F);
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
                this.func_70031_b(false);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    // ---- movement ----

    @Override
    public void func_70664_aZ() {
        super.func_70664_aZ();
    }

    @Override
    public float func_70689_ay() {
        float speed = this.field_71075_bZ.func_75094_b();
        return this.func_70051_ag() ? speed * 1.3F : speed;
    }

    @Override
    public void func_70636_d() {
        this.field_70747_aH = this.field_71102_ce;
        if (this.func_70051_ag()) {
            this.field_70747_aH += this.field_71102_ce * 0.3F;
        }
        super.func_70636_d();
        this.field_71107_bF = this.field_71109_bG;
        float bob = (float) Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        if (bob > 0.1F) {
            bob = 0.1F;
        }
        if (!this.field_70122_E || this.func_110143_aJ() <= 0.0F) {
            bob = 0.0F;
        }
        this.field_71109_bG += (bob - this.field_71109_bG) * 0.4F;
    }

    /** Flying: the air speed is the fly speed (doubled when sprinting) and vertical motion fades. */
    @Override
    public void func_70612_e(float strafe, float forward) {
        if (this.field_71075_bZ.field_75100_b && this.field_70154_o == null) {
            double motionY = this.field_70181_x;
            float air = this.field_70747_aH;
            this.field_70747_aH = this.field_71075_bZ.func_75093_a() * (this.func_70051_ag() ? 2.0F : 1.0F);
            super.func_70612_e(strafe, forward);
            this.field_70181_x = motionY * 0.6D;
            this.field_70747_aH = air;
            this.field_70143_R = 0.0F;
        } else {
            super.func_70612_e(strafe, forward);
        }
    }

    @Override
    public void func_70071_h_() {
        if (this.field_71074_e != null) {
            if (this.field_71074_e == this.field_71071_by.func_70448_g()) {
                if (--this.field_71072_f <= 0) {
                    this.func_71036_o();
                }
            } else {
                this.func_71041_bz();
            }
        }
        super.func_70071_h_();
        this.field_71091_bM = this.field_71094_bP;
        this.field_71096_bN = this.field_71095_bQ;
        this.field_71097_bO = this.field_71085_bR;
        double dx = this.field_70165_t - this.field_71094_bP;
        double dy = this.field_70163_u - this.field_71095_bQ;
        double dz = this.field_70161_v - this.field_71085_bR;
        if (Math.abs(dx) > 10.0D || Math.abs(dy) > 10.0D || Math.abs(dz) > 10.0D) {
            this.field_71091_bM = this.field_71094_bP = this.field_70165_t;
            this.field_71096_bN = this.field_71095_bQ = this.field_70163_u;
            this.field_71097_bO = this.field_71085_bR = this.field_70161_v;
        } else {
            this.field_71094_bP += dx * 0.25D;
            this.field_71095_bQ += dy * 0.25D;
            this.field_71085_bR += dz * 0.25D;
        }
    }
}
