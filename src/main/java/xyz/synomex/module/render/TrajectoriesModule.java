package xyz.synomex.module.render;

import static org.lwjgl.opengl.GL11.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

/*
 * While a throwable is held, draws the path it would fly if thrown now (from the hand, with the
 * look of this frame) and marks the block face it would hit. Splash potions and bottles o' enchanting
 * are thrown slower, higher and fall faster; a fire charge flies straight.
 */
public class TrajectoriesModule extends Module {

    // the longest path followed, in ticks
    private static final int MAX_TICKS = 300;

    public TrajectoriesModule(int bind) {
        super("Trajectories", Category.render, bind);
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!Chat.inWorld() || !PlayerUtils.holdingThrowable()) return;

        EntityPlayerSP player = mc.field_71439_g;
        float pt = e.partialTicks;
        Item item = player.func_70694_bm().func_77973_b();

        double velocity = 1.5D, gravity = 0.03D, drag = 0.99D;
        float pitchOffset = 0.0F;
        if (item == Items.field_151068_bn) {
            velocity = 0.5D;
            gravity = 0.05D;
            pitchOffset = -20.0F;
        } else if (item == Items.field_151062_by) {
            velocity = 0.7D;
            gravity = 0.07D;
            pitchOffset = -20.0F;
        } else if (item == Items.field_151059_bz) {
            velocity = 1.0D;
            gravity = 0.0D;
            drag = 1.0D;
        }

        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * pt;
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * pt;
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);

        // from the hand, a little beside and below the eyes
        double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * pt - Math.cos(yawRad) * 0.16D;
        double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * pt + player.func_70047_e() - 0.1D;
        double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * pt - Math.sin(yawRad) * 0.16D;

        double mx = -Math.sin(yawRad) * Math.cos(pitchRad);
        double my = -Math.sin(Math.toRadians(pitch + pitchOffset));
        double mz = Math.cos(yawRad) * Math.cos(pitchRad);
        double length = Math.sqrt(mx * mx + my * my + mz * mz);
        mx = mx / length * velocity;
        my = my / length * velocity;
        mz = mz / length * velocity;

        List<Vec3> path = new ArrayList<>();
        path.add(new Vec3(x, y, z));
        MovingObjectPosition hit = null;
        for (int i = 0; i < MAX_TICKS && y > 0.0D; i++) {
            Vec3 from = new Vec3(x, y, z);
            Vec3 to = new Vec3(x + mx, y + my, z + mz);
            hit = mc.field_71441_e.func_147447_a(from, to, false, true, false);
            if (hit != null) {
                path.add(hit.field_72307_f);
                break;
            }
            path.add(to);
            x += mx;
            y += my;
            z += mz;
            mx *= drag;
            my *= drag;
            mz *= drag;
            my -= gravity;
        }

        int color = Theme.defaultTheme.getRGB(0);
        line(path, color);
        if (hit != null && hit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            Render3D.face(hit.func_178782_a(), hit.field_178784_b, color, true, true);
        }
    }

    private static void line(List<Vec3> path, int color) {
        final RenderManager renderManager = mc.func_175598_ae();

        final float a = (float) (color >> 24 & 0xFF) / 255.0F;
        final float r = (float) (color >> 16 & 0xFF) / 255.0F;
        final float g = (float) (color >> 8 & 0xFF) / 255.0F;
        final float b = (float) (color & 0xFF) / 255.0F;

        glEnable(GL_BLEND);
        glEnable(GL_LINE_SMOOTH);
        glDisable(GL_DEPTH_TEST);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glLineWidth(2.0F);
        GlStateManager.func_179131_c(r, g, b, a);
        glBegin(GL_LINE_STRIP);
        for (Vec3 v : path) {
            glVertex3d(v.field_72450_a - renderManager.field_78730_l, v.field_72448_b - renderManager.field_78731_m, v.field_72449_c - renderManager.field_78728_n);
        }
        glEnd();

        RenderUtils.resetColor();
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_DEPTH_TEST);
        glDisable(GL_LINE_SMOOTH);
        glDisable(GL_BLEND);
    }
}
