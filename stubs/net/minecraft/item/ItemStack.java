// Stand-in for the host (Minecraft 1.8.9): a stack of items (item, count, damage/metadata, optional NBT tag).
package net.minecraft.item;

import com.google.common.collect.Multimap;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    private Item field_151002_e;
    private NBTTagCompound field_77990_d;
    private int field_77991_e;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    public ItemStack(Block block, int amount, int meta) {
        this(Item.func_150898_a(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.field_151002_e = item;
        this.field_77994_a = amount;
        this.field_77991_e = Math.max(meta, 0);
    }

    public Item func_77973_b() {
        return this.field_151002_e;
    }

    public int func_77960_j() {
        return this.field_77991_e;
    }

    public int func_77952_i() {
        return this.field_77991_e;
    }

    public void func_77964_b(int meta) {
        this.field_77991_e = Math.max(meta, 0);
    }

    public int func_77958_k() {
        return this.field_151002_e.func_77612_l();
    }

    public boolean func_77984_f() {
        return this.field_151002_e != null && this.field_151002_e.func_77612_l() > 0;
    }

    public boolean func_77951_h() {
        return this.func_77984_f() && this.field_77991_e > 0;
    }

    public boolean func_77981_g() {
        return this.field_151002_e.func_77614_k();
    }

    public int func_77976_d() {
        return this.field_151002_e.func_77639_j();
    }

    public boolean func_77985_e() {
        return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
    }

    /** Wears the item down by amount; a worn-out stack loses one item. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (!this.func_77984_f()) {
            return;
        }
        this.field_77991_e += amount;
        if (this.field_77991_e > this.func_77958_k()) {
            --this.field_77994_a;
            if (this.field_77994_a < 0) {
                this.field_77994_a = 0;
            }
            this.field_77991_e = 0;
        }
    }

    public void func_77961_a(EntityLivingBase target, EntityPlayer attacker) {
        if (this.field_151002_e.func_77644_a(this, target, attacker)) {
            this.func_77972_a(1, attacker);
        }
    }

    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    public boolean func_77948_v() {
        return this.field_77990_d != null && this.field_77990_d.func_150297_b("ench", 9);
    }

    public NBTTagList func_77986_q() {
        return this.field_77990_d == null ? null : this.field_77990_d.func_150295_c("ench", 10);
    }

    public boolean func_82837_s() {
        return this.field_77990_d != null && this.field_77990_d.func_150297_b("display", 10)
                && this.field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    /** The custom name from the tag's display/Name, else the item's name. */
    public String func_82833_r() {
        if (this.func_82837_s()) {
            return this.field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        return this.field_151002_e.func_77653_i(this);
    }

    public String func_77977_a() {
        return this.field_151002_e.func_77667_c(this);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(this.field_151002_e, this.field_77994_a, this.field_77991_e);
        if (this.field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    public static ItemStack func_77944_b(ItemStack stack) {
        return stack == null ? null : stack.func_77946_l();
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.field_151002_e == b.field_151002_e && a.field_77991_e == b.field_77991_e
                && func_77970_a(a, b);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.func_77969_a(b);
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && this.field_151002_e == other.field_151002_e && this.field_77991_e == other.field_77991_e;
    }

    public ItemStack func_77957_a(World world, EntityPlayer player) {
        return this.field_151002_e.func_77659_a(this, world, player);
    }

    public ItemStack func_77950_b(World world, EntityPlayer player) {
        return this.field_151002_e.func_77654_b(this, world, player);
    }

    public boolean func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return this.field_151002_e.func_180614_a(this, player, world, pos, side, hitX, hitY, hitZ);
    }

    public EnumAction func_77975_n() {
        return this.field_151002_e.func_77661_b(this);
    }

    public int func_77988_m() {
        return this.field_151002_e.func_77626_a(this);
    }

    public Multimap<String, AttributeModifier> func_111283_C() {
        return this.field_151002_e.func_111205_h();
    }

    public float func_150997_a(Block block) {
        return this.field_151002_e.func_150893_a(this, block);
    }

    public boolean func_150998_b(Block block) {
        return this.field_151002_e.func_150897_b(block);
    }

    @Override
    public String toString() {
        return this.field_77994_a + "x" + (this.field_151002_e == null ? "null" : this.field_151002_e.func_77658_a()) + "@" + this.field_77991_e;
    }
}
