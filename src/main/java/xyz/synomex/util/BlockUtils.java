package xyz.synomex.util;

import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.BlockWall;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class BlockUtils {

    private static final Minecraft mc = Minecraft.func_71410_x();

    private BlockUtils() {}

    public static float breakSpeed(Block block, ItemStack tool, boolean raw) {
        if (block == null) {
            return 0;
        }

        float hardness = block.func_176195_g(mc.field_71441_e, mc.field_71439_g.func_180425_c());
        if (hardness < 0) {
            return 0;
        }

        boolean harvestable = block.func_149688_o().func_76229_l()
                || (tool != null && tool.func_150998_b(block));
        return digSpeed(tool, block, raw) / hardness / (harvestable ? 30 : 100);
    }

    public static float digSpeed(ItemStack tool, Block block, boolean raw) {
        float speed = tool == null ? 1 : tool.func_77973_b().func_150893_a(tool, block);
        if (speed > 1) {
            int efficiency = EnchantmentHelper.func_77506_a(
                    Enchantment.field_77349_p.field_77352_x, tool);
            if (efficiency > 0) {
                speed += efficiency * efficiency + 1;
            }
        }
        if (mc.field_71439_g.func_70644_a(Potion.field_76422_e)) {
            speed *= 1 + (mc.field_71439_g.func_70660_b(Potion.field_76422_e)
                    .func_76458_c() + 1) * 0.2F;
        }
        if (!raw) {
            if (mc.field_71439_g.func_70644_a(Potion.field_76419_f)) {
                int amp = mc.field_71439_g.func_70660_b(Potion.field_76419_f)
                        .func_76458_c();
                speed *= amp == 0 ? 0.3F : (amp == 1 ? 0.09F : (amp == 2 ? 0.0027F : 0.00081F));
            }
            if (mc.field_71439_g.func_70055_a(Material.field_151586_h)
                    && !EnchantmentHelper.func_77510_g(mc.field_71439_g)) {
                speed /= 5F;
            }
            if (!mc.field_71439_g.field_70122_E) {
                speed /= 5F;
            }
        }
        return speed;
    }

    public static BlockPos offset(int direction, BlockPos pos) {
        if (direction == 0) {
            return pos.func_177984_a();
        }
        if (direction == 1) {
            return pos.func_177977_b();
        }
        if (direction == 2) {
            return pos.func_177978_c();
        }
        if (direction == 3) {
            return pos.func_177968_d();
        }
        if (direction == 4) {
            return pos.func_177974_f();
        }
        return pos.func_177976_e();
    }

    public static boolean exposed(BlockPos pos) {
        boolean isBed = pos != null
                && mc.field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.field_150324_C;
        for (int i = 0; i < 6; i++) {
            Block block = mc.field_71441_e.func_180495_p(offset(i, pos)).func_177230_c();
            if (block == Blocks.field_150350_a
                    || block instanceof BlockLiquid
                    || block == Blocks.field_150480_ab
                    || block == Blocks.field_150468_ap
                    || block == Blocks.field_150411_aY
                    || block == Blocks.field_150477_bB
                    || block == Blocks.field_150381_bn
                    || block == Blocks.field_150465_bP
                    || block == Blocks.field_150467_bQ
                    || block == Blocks.field_150473_bD
                    || block == Blocks.field_150395_bd
                    || block == Blocks.field_150457_bL
                    || block instanceof BlockChest
                    || block instanceof BlockDoor
                    || block instanceof BlockTrapDoor
                    || block instanceof BlockFence
                    || block instanceof BlockFenceGate
                    || block instanceof BlockWall
                    || block instanceof BlockStairs) {
                return true;
            }
            if (i != 1 && block instanceof BlockSlab) {
                return true;
            }
            if (i < 2 || (isBed || block != Blocks.field_150324_C) && block != Blocks.field_150378_br) {
                continue;
            }
            return true;
        }
        return false;
    }

    public static ItemStack itemOf(IBlockState state) {
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) {
            return null;
        }
        Item item = Item.func_150898_a(block);
        if (item == null) {
            return null;
        }
        int meta = block.func_180651_a(state);
        return new ItemStack(item, 1, meta);
    }

    // Shared mutable position reused by lookups
    private static final BlockPos.MutableBlockPos scratch = new BlockPos.MutableBlockPos();

    public static IBlockState getState(BlockPos pos) {
        return mc.field_71441_e.func_180495_p(pos);
    }

    public static Block getBlock(BlockPos pos) {
        return getState(pos).func_177230_c();
    }

    public static BlockPos pos(double x, double y, double z) {
        return new BlockPos(x, y, z);
    }

    public static Block getBlock(double x, double y, double z) {
        return getBlock(pos(x, y, z));
    }

    public static boolean is(BlockPos pos, Block block) {
        return pos != null && getBlock(pos) == block;
    }

    public static boolean opensOnClick(BlockPos pos) {
        return !mc.field_71439_g.func_70093_af() && isContainer(getBlock(pos));
    }

    public static Vec3 center(BlockPos pos) {
        return new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
    }

    public static BlockPos fastestAround(BlockPos[] positions, double range) {
        BlockPos fastest = null;
        float fastestSpeed = -1;

        for (BlockPos pos : positions) {
            for (int i = 0; i < 6; ++i) {
                if (i == 1) {
                    continue;
                }
                BlockPos offset = offset(i, pos);
                Block block = getBlock(offset);
                if (block == Blocks.field_150324_C || !PlayerUtils.canReach(offset, range)) {
                    continue;
                }

                int slot = ItemUtils.bestToolSlot(block);
                float speed = breakSpeed(block,
                        mc.field_71439_g.field_71071_by.func_70301_a(
                                slot == -1 ? PlayerUtils.currentSlot() : slot),
                        true);
                if (speed > fastestSpeed) {
                    fastestSpeed = speed;
                    fastest = offset;
                } else if (speed == fastestSpeed) {
                    fastest = PlayerUtils.closer(fastest, offset);
                }
            }
        }

        return fastest;
    }

    public static BlockPos below(double distance) {
        return new BlockPos(
                mc.field_71439_g.field_70165_t,
                mc.field_71439_g.field_70163_u - distance,
                mc.field_71439_g.field_70161_v);
    }

    public static boolean isReplaceable(BlockPos pos) {
        Block block = getBlock(pos);
        return block == Blocks.field_150350_a
                || block == Blocks.field_150480_ab
                || block instanceof BlockLiquid
                || block.func_149688_o().func_76222_j();
    }

    public static Block singleSlab(Block doubleSlab) {
        if (doubleSlab == Blocks.field_150334_T) {
            return Blocks.field_150333_U;
        }
        if (doubleSlab == Blocks.field_180388_cO) {
            return Blocks.field_180389_cP;
        }
        return Blocks.field_150376_bx;
    }

    public static boolean isSolid(int x, int y, int z) {
        return getState(new BlockPos(x, y, z)).func_177230_c().func_149688_o().func_76220_a();
    }

    public static boolean isVisible(BlockPos pos) {
        Vec3 eyes = new Vec3(mc.field_71439_g.field_70165_t,
                mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e(),
                mc.field_71439_g.field_70161_v);
        for (double y = 0; y <= 0.5; y += 0.5) {
            double checkY = pos.func_177956_o() + y;
            if (sees(pos, eyes, new Vec3(pos.func_177958_n() + 1, checkY, pos.func_177952_p() + 0.5))) {
                return true;
            }
            if (sees(pos, eyes, new Vec3(pos.func_177958_n(), checkY, pos.func_177952_p() + 0.5))) {
                return true;
            }
            if (sees(pos, eyes, new Vec3(pos.func_177958_n() + 0.5, checkY, pos.func_177952_p() + 1))) {
                return true;
            }
            if (sees(pos, eyes, new Vec3(pos.func_177958_n() + 0.5, checkY, pos.func_177952_p()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean sees(BlockPos pos, Vec3 eyes, Vec3 point) {
        MovingObjectPosition result = mc.field_71441_e.func_147447_a(eyes, point, false, false, false);
        if (result == null) {
            return true;
        }
        if (result.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
            return false;
        }
        BlockPos hit = result.func_178782_a();
        return hit.func_177958_n() == pos.func_177958_n()
                && hit.func_177956_o() == pos.func_177956_o()
                && hit.func_177952_p() == pos.func_177952_p();
    }

    public static boolean isPlaceable(Block block) {
        return block == Blocks.field_150359_w
                || (block.func_149730_j()
                && block != Blocks.field_150351_n
                && block != Blocks.field_150354_m
                && block != Blocks.field_150425_aM
                && block != Blocks.field_150335_W
                && block != Blocks.field_150462_ai
                && block != Blocks.field_150460_al
                && block != Blocks.field_150367_z
                && block != Blocks.field_150409_cd
                && block != Blocks.field_150323_B
                && block != Blocks.field_150483_bI);
    }

    public static boolean isBlockItem(ItemStack item) {
        return item != null && item.func_77973_b() instanceof ItemBlock;
    }

    public static boolean isContainer(Block block) {
        return block instanceof BlockContainer
                || block == Blocks.field_150462_ai
                || block == Blocks.field_150467_bQ;
    }

    public static boolean isInteractable(Block block) {
        if (isContainer(block) || block == Blocks.field_150324_C || block == Blocks.field_150442_at) {
            return true;
        }
        if (block instanceof BlockTrapDoor || block instanceof BlockFence
                || block instanceof BlockFenceGate) {
            return true;
        }
        if (block instanceof BlockDoor) {
            return block != Blocks.field_150454_av;
        }
        return false;
    }

    public static Block blockOf(ItemStack item) {
        return isBlockItem(item) ? ((ItemBlock) item.func_77973_b()).func_179223_d() : null;
    }

    public static EnumDyeColor color(IBlockState state) {
        return (EnumDyeColor) state.func_177228_b().get(BlockColored.field_176581_a);
    }

    public static boolean nextToBed(BlockPos pos) {
        for (int i = 0; i < 6; i++) {
            if (is(offset(i, pos), Blocks.field_150324_C)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOpenStair(BlockPos pos) {
        IBlockState state = getState(pos);
        if (state.func_177230_c() instanceof BlockStairs) {
            if (state.func_177229_b(BlockStairs.field_176308_b)
                    == BlockStairs.EnumHalf.TOP) {
                return false;
            }
            for (int i = -1; i <= 1; i += 2) {
                if (getBlock(pos.func_177982_a(i, 0, 0)) == Blocks.field_150350_a) {
                    return true;
                }
                if (getBlock(pos.func_177982_a(0, 0, i)) == Blocks.field_150350_a) {
                    return true;
                }
            }
        }
        return false;
    }

    public static BlockPos placedPos(MovingObjectPosition hit) {
        return hit.func_178782_a().func_177972_a(hit.field_178784_b);
    }

    public static IBlockState placedState(MovingObjectPosition hit) {
        return getState(placedPos(hit));
    }

    public static boolean canPlace(MovingObjectPosition hit, ItemStack item) {
        return ((ItemBlock) item.func_77973_b()).func_179222_a(mc.field_71441_e,
                hit.func_178782_a(), hit.field_178784_b, mc.field_71439_g, item);
    }

    public static BlockPos otherBedHalf(BlockPos pos) {
        IBlockState state = getState(pos);
        EnumFacing dir = state.func_177229_b(BlockBed.field_176387_N);
        if (state.func_177229_b(BlockBed.field_176472_a) == BlockBed.EnumPartType.HEAD) {
            dir = dir.func_176734_d();
        }
        return pos.func_177972_a(dir);
    }

    public static float breakTicks(Block block, ItemStack tool, boolean raw) {
        float speedPerTick = breakSpeed(block, tool, raw);
        return speedPerTick <= 0 ? 0 : 1.0F / speedPerTick;
    }

    public static boolean isPassable(BlockPos pos) {
        if (isReplaceable(pos)) {
            return true;
        }
        Block block = getBlock(pos);
        return !block.func_149730_j()
                ? block instanceof BlockSlab || block == Blocks.field_150431_aC
                : false;
    }

    public static boolean blocksNearby(int radius) {
        for (int x = -radius; x <= radius; ++x) {
            for (int y = -radius; y <= radius; ++y) {
                for (int z = -radius; z <= radius; ++z) {
                    BlockPos pos = new BlockPos(
                            mc.field_71439_g.field_70165_t + x,
                            mc.field_71439_g.field_70163_u + y,
                            mc.field_71439_g.field_70161_v + z);
                    if (!(getBlock(pos) instanceof BlockAir)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String name(Block block) {
        return block == null ? "null" : block.getRegistryName().replaceFirst("minecraft:", "");
    }

    public static boolean samePos(BlockPos a, BlockPos b) {
        return a == b || a.func_177958_n() == b.func_177958_n()
                && a.func_177956_o() == b.func_177956_o()
                && a.func_177952_p() == b.func_177952_p();
    }

    public static int horizontalDistance(BlockPos a, BlockPos b) {
        return Math.max(
                Math.abs(a.func_177958_n() - b.func_177958_n()),
                Math.abs(a.func_177952_p() - b.func_177952_p()));
    }

    public static boolean bedAdjacent(BlockPos pos) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        return getBlock(scratch.func_181079_c(x + 1, y, z)) == Blocks.field_150324_C
                || getBlock(scratch.func_181079_c(x - 1, y, z)) == Blocks.field_150324_C
                || getBlock(scratch.func_181079_c(x, y, z + 1)) == Blocks.field_150324_C
                || getBlock(scratch.func_181079_c(x, y, z - 1)) == Blocks.field_150324_C
                || getBlock(scratch.func_181079_c(x, y - 1, z)) == Blocks.field_150324_C;
    }

    public static boolean hasSupport(BlockPos pos) {
        for (EnumFacing direction : EnumFacing.field_82609_l) {
            if (isSupport(getBlock(pos.func_177972_a(direction.func_176734_d())))) {
                return true;
            }
        }
        return false;
    }

    public static void touching(List<BlockPos> out, Set<BlockPos> solids,
            Set<BlockPos> empties, BlockPos center) {
        for (BlockPos pos : empties) {
            if (horizontalDistance(pos, center) > 3) {
                continue;
            }
            for (EnumFacing direction : EnumFacing.field_82609_l) {
                if (solids.contains(pos.func_177972_a(direction))) {
                    out.add(pos);
                    break;
                }
            }
        }
    }

    public static void scan(Set<BlockPos> solids, Set<BlockPos> empties,
            Set<BlockPos> findingEmpties, BlockPos center, int xzRange,
            int yMin, int yMax) {
        int ox = center.func_177958_n();
        int oy = center.func_177956_o();
        int oz = center.func_177952_p();
        for (int x = -xzRange; x <= xzRange; ++x) {
            int absX = Math.abs(x);
            for (int z = -xzRange; z <= xzRange; ++z) {
                if (Math.max(absX, Math.abs(z)) > xzRange) {
                    continue;
                }
                for (int y = yMin - 1; y <= yMax + 1; ++y) {
                    scratch.func_181079_c(ox + x, oy + y, oz + z);
                    if (isPlayerBlock(scratch)) {
                        continue;
                    }
                    if (isSupport(getBlock(scratch))) {
                        solids.add(new BlockPos(scratch));
                    } else if (y < yMin || y > yMax) {
                        // rows just outside the range only count as support
                    } else if (isPassable(scratch)) {
                        BlockPos out = new BlockPos(scratch);
                        if (findingEmpties.contains(out)) {
                            continue;
                        }
                        empties.add(out);
                    }
                }
            }
        }
    }

    public static boolean isSupport(Block block) {
        if (block == null || block == Blocks.field_150350_a) {
            return false;
        }
        if (block instanceof BlockLiquid) {
            return false;
        }
        if (block.func_149688_o().func_76222_j()) {
            return false;
        }
        return !isInteractable(block);
    }

    public static BlockPos playerPos() {
        return new BlockPos(MathHelper.func_76128_c(mc.field_71439_g.field_70165_t),
                MathHelper.func_76128_c(mc.field_71439_g.field_70163_u),
                MathHelper.func_76128_c(mc.field_71439_g.field_70161_v));
    }

    public static boolean isPlayerBlock(BlockPos pos) {
        BlockPos p = playerPos();
        return pos.equals(p) || pos.equals(p.func_177984_a());
    }

    public static int nearestDistance(BlockPos origin, Set<BlockPos> solids) {
        int best = Integer.MAX_VALUE;
        for (BlockPos solid : solids) {
            int horizontalDx = Math.abs(origin.func_177958_n() - solid.func_177958_n());
            int horizontalDz = Math.abs(origin.func_177952_p() - solid.func_177952_p());
            int verticalDy = Math.abs(origin.func_177956_o() - solid.func_177956_o());
            int score = Math.max(horizontalDx, horizontalDz) + verticalDy * 2;
            if (score >= best) {
                continue;
            }
            best = score;
        }
        return best == Integer.MAX_VALUE ? 0 : best;
    }

    public static Vec3 hitVec(BlockPos pos, EnumFacing face) {
        double margin = 0.1;
        double ytMin = 0.05;
        double ytMax = 0.95;
        double top = 1.0;

        double x = pos.func_177958_n() + MathUtils.randomBetween(margin, 1 - margin);
        double y = pos.func_177956_o() + MathUtils.randomBetween(ytMin, ytMax);
        double z = pos.func_177952_p() + MathUtils.randomBetween(margin, 1 - margin);

        IBlockState state = getState(pos);
        Block block = state.func_177230_c();
        if (!block.func_149730_j() && block instanceof BlockSlab) {
            if (state.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP) {
                ytMin = 0.505;
            } else if (face == EnumFacing.UP) {
                top = 0.5;
            } else {
                ytMax = 0.495;
            }
            y = pos.func_177956_o() + MathUtils.randomBetween(ytMin, ytMax);
        }

        switch (face) {
            case EAST -> x = pos.func_177958_n() + 1;
            case WEST -> x = pos.func_177958_n();
            case NORTH -> z = pos.func_177952_p();
            case SOUTH -> z = pos.func_177952_p() + 1;
            case UP -> y = pos.func_177956_o() + top;
            case DOWN -> y = pos.func_177956_o();
            default -> {}
        }

        return new Vec3(x, y, z);
    }

}
