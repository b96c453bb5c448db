package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.RotationUtils;

public class AutoLadderModule extends Module {

    public static AutoLadderModule instance;

    public static SliderSetting minimumFallDistance;
    public static ButtonSetting onlyWhileHoldingLadder;

    private static int previousSlot = -1;
    public static BlockPos target;
    private static EnumFacing direction;
    private static EnumFacing face;

    private static boolean ladderNext;
    private static long placedAt;

    public AutoLadderModule(int key) {
        super("AutoLadder", Category.player, key);
        instance = this;
    }

    @Override
    public void link() {
        minimumFallDistance = (SliderSetting) ModuleManager.setting(this, "Minimum fall distance");
        onlyWhileHoldingLadder = (ButtonSetting) ModuleManager.setting(this, "Only while holding ladder");
    }

    @Override
    public void onPreUpdate() {
        Minecraft mc = Minecraft.func_71410_x();

        if (mc.func_147113_T() || mc.field_71439_g.field_71075_bZ.field_75100_b || mc.field_71439_g.field_71075_bZ.field_75098_d
                || AutoBlockinModule.active || ScaffoldModule.active) {
            reset();
            return;
        }

        if (mc.field_71439_g.field_70122_E || mc.field_71439_g.func_70617_f_() || mc.field_71439_g.field_70143_R < 1.5) {
            reset();
            return;
        }

        long now = System.currentTimeMillis();
        if (Math.abs(now-placedAt) < 1000) {
            reset();
            return;
        }

        int most = 0, blockSlot = -1, ladderSlot = -1;
        for (int i = 0; i < InventoryPlayer.func_70451_h(); i++) {
            ItemStack s = mc.field_71439_g.field_71071_by.func_70301_a(i);
            if (ItemUtils.isScaffoldBlock(s)) {
                int n = s.field_77994_a;
                if (n > most) {
                    most = n;
                    blockSlot = i;
                }
            } else if (s != null && s.func_77973_b() instanceof ItemBlock && ((ItemBlock) s.func_77973_b()).func_179223_d() == Blocks.field_150468_ap) ladderSlot = i;
        }

        if (blockSlot == -1 || ladderSlot == -1) {
            reset();
            return;
        }
        if (onlyWhileHoldingLadder.enabled && target == null && mc.field_71439_g.field_71071_by.field_70461_c != ladderSlot) {
            reset();
            return;
        }

        MovingObjectPosition mop = PlayerUtils.rayTraceBlocks(7, mc.field_71439_g.field_70177_z, mc.field_71439_g.func_70051_ag() ? 80 : 90);
        if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK || mop.field_178784_b != EnumFacing.UP) {
            // No ground
            reset();
            return;
        }

        int slot;
        if (!ladderNext) {
            previousSlot = mc.field_71439_g.field_71071_by.field_70461_c;
            target = null;

            slot = blockSlot;
            BlockPos ground = mop.func_178782_a();
            if (!BlockUtils.isReplaceable(ground.func_177984_a())) {
                // Something on top of the ground
                reset();
                return;
            }

            EnumFacing facing = mc.field_71439_g.func_174811_aO();
            EnumFacing[] facings = {facing.func_176746_e(), facing.func_176735_f(), facing, facing.func_176734_d()};
            for (EnumFacing f : facings) {
                BlockPos wall = ground.func_177972_a(f).func_177984_a();
                if (!BlockUtils.isReplaceable(wall) && mc.field_71441_e.func_180495_p(wall).func_177230_c().func_149730_j()) {
                    slot = ladderSlot;
                    target = wall;
                    direction = f;
                    face = direction.func_176734_d();
                    break;
                }
            }

            if (target == null) {
                double x = mc.field_71439_g.field_70165_t, z = mc.field_71439_g.field_70161_v, margin = 0.5-0.085;
                double farMargin = margin+1;
                for (EnumFacing f : facings) {
                    BlockPos beside = ground.func_177972_a(f);
                    BlockPos above = beside.func_177984_a();

                    // Beside must be solid, above must be free and not occupied by the player
                    if ((x > above.func_177958_n() - margin && x < above.func_177958_n() + farMargin && z > above.func_177952_p() - margin && z < above.func_177952_p() + farMargin)
                            || BlockUtils.isReplaceable(beside) || !BlockUtils.isReplaceable(above)) continue;

                    target = beside;
                    direction = f;
                    face = EnumFacing.UP;
                    break;
                }
            }
        } else {
            ladderNext = false;
            slot = ladderSlot;
            target = target.func_177984_a();
            face = direction.func_176734_d();
            if (!BlockUtils.isReplaceable(target.func_177972_a(face))) {
                // No free space for the ladder in front of the placed block
                reset();
                return;
            }
        }

        if (target == null) {
            reset();
            return;
        }

        if (mc.field_71439_g.field_70143_R < minFall()) return;

        mop = PlayerUtils.rayTraceBlocks(mc.field_71442_b.func_78757_d(), mc.field_71439_g.field_70177_z, 90);
        if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return;

        mc.field_71439_g.field_71071_by.field_70461_c = slot;
        place(new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, BlockUtils.hitVec(target, face), face, target));
        if (slot == blockSlot) ladderNext = true;
        else placedAt = now;
    }

    @Override
    public void onDisable() {
        reset();
    }

    public static void reset() {
        if (previousSlot != -1) {
            Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70461_c = previousSlot;
            previousSlot = -1;
        }

        ladderNext = false;
        target = null;
        direction = null;
        face = null;
        placedAt = 0;
    }

    private static double minFall() {
        PotionEffect jumpBoost = Minecraft.func_71410_x().field_71439_g.func_70660_b(Potion.field_76430_j);
        return minimumFallDistance.getInput() - 1.5 + (jumpBoost == null ? 0 : jumpBoost.func_76458_c()+1);
    }

    @Override
    public float[] getRotations(float lastYaw, float lastPitch) {
        if (target != null) return RotationUtils.toBlockFixed(target, face, lastYaw, lastPitch);
        else return null;
    }

    private static void place(MovingObjectPosition m) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71442_b.func_178890_a(mc.field_71439_g, mc.field_71441_e, mc.field_71439_g.func_70694_bm(), m.func_178782_a(), m.field_178784_b, m.field_72307_f))
            PlayerUtils.swing(false, true);
    }
}
