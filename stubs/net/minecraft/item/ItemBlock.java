// Stand-in for the host (Minecraft 1.8.9): the item form of a block; using it on a block face places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public ItemBlock func_77627_a(boolean hasSubtypes) {
        super.func_77627_a(hasSubtypes);
        return this;
    }

    public Block func_179223_d() {
        return this.field_150939_a;
    }

    @Override
    public int func_77647_b(int damage) {
        return this.func_77614_k() ? damage : 0;
    }

    @Override
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }

    /** The block's name; with subtypes and a colour property, led by the colour ("Red Wool"). */
    @Override
    public String func_77653_i(ItemStack stack) {
        String name = this.field_150939_a.func_149732_F();
        if (this.func_77614_k()) {
            for (IProperty p : this.field_150939_a.func_176223_P().func_177227_a()) {
                if (p.func_177699_b() == EnumDyeColor.class) {
                    return Block.titleCase(EnumDyeColor.func_176764_b(stack.func_77960_j()).func_176610_l()) + " " + name;
                }
            }
        }
        return name;
    }

    /** Places the block at pos (or next to it on side when pos cannot be replaced) and takes one from the stack. */
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        Block target = world.func_180495_p(pos).func_177230_c();
        if (!target.func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }
        if (stack.field_77994_a == 0 || pos.func_177956_o() >= 255 && this.field_150939_a.func_149688_o().func_76220_a()) {
            return false;
        }
        if (!world.func_175716_a(this.field_150939_a, pos, false, side, null, stack)) {
            return false;
        }
        int meta = this.func_77647_b(stack.func_77960_j());
        IBlockState state = this.field_150939_a.func_180642_a(world, pos, side, hitX, hitY, hitZ, meta, player);
        if (world.func_180501_a(pos, state, 3)) {
            this.field_150939_a.func_180633_a(world, pos, state, player, stack);
            --stack.field_77994_a;
        }
        return true;
    }

    /** Whether the block could be placed against the given side of pos. */
    public boolean func_179222_a(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
        Block target = world.func_180495_p(pos).func_177230_c();
        if (!target.func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }
        return world.func_175716_a(this.field_150939_a, pos, false, side, null, stack);
    }
}
