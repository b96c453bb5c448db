package xyz.synomex.module.minigames;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Theme;

/**
 * Marks the edge of the platform the player stands on with a one block high fence, drawn above
 * each floor block on the sides that drop off. The platform is the floor connected to the block
 * below the player, up to RADIUS blocks away.
 */
public class SumoFencesModule extends Module {

    private static final int RADIUS = 16;
    private static final EnumFacing[] SIDES = { EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST };

    // { position above the edge block, side to draw } pairs, rebuilt every second
    private static final List<Object[]> fences = new ArrayList<>();
    private static int ticks;

    public SumoFencesModule(int key) {
        super("Sumo Fences", Category.minigames, key);
    }

    @Override
    public void onEnable() {
        ticks = 0;
        fences.clear();
    }

    @Override
    public void onDisable() {
        fences.clear();
    }

    @Override
    public void onUpdate() {
        if (ticks++ % 20 != 0) return;
        Minecraft mc = Minecraft.func_71410_x();
        fences.clear();
        if (!mc.field_71439_g.field_70122_E) return;
        BlockPos feet = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        int floor = feet.func_177956_o() - 1;
        BlockPos start = new BlockPos(feet.func_177958_n(), floor, feet.func_177952_p());
        if (!BlockUtils.isSolid(start.func_177958_n(), floor, start.func_177952_p())) return;
        // walk the floor blocks connected to the one below the player
        HashSet<BlockPos> seen = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        seen.add(start);
        queue.add(start);
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            for (EnumFacing side : SIDES) {
                BlockPos next = pos.func_177972_a(side);
                if (!BlockUtils.isSolid(next.func_177958_n(), floor, next.func_177952_p())) {
                    fences.add(new Object[]{ pos.func_177984_a(), side });
                } else if (Math.abs(next.func_177958_n() - start.func_177958_n()) <= RADIUS
                        && Math.abs(next.func_177952_p() - start.func_177952_p()) <= RADIUS && seen.add(next)) {
                    queue.add(next);
                }
            }
        }
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!Chat.inWorld()) return;
        int color = Theme.defaultTheme.getRGB(0);
        for (Object[] fence : fences) {
            Render3D.face((BlockPos) fence[0], (EnumFacing) fence[1], color, true, true);
        }
    }
}
