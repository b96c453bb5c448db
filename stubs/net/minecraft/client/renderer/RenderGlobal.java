// Stand-in for the host (Minecraft 1.8.9): the world renderer; its entity pass hands each loaded entity to the RenderManager. No terrain, no GL.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class RenderGlobal {
    private final Minecraft field_72777_q;
    private final RenderManager field_175010_j;

    public RenderGlobal(Minecraft mcIn) {
        this.field_72777_q = mcIn;
        this.field_175010_j = mcIn.func_175598_ae();
    }

    /** renderEntities: every loaded entity in view, except the viewer in first person. */
    public void func_180446_a(Entity renderViewEntity, ICamera camera, float partialTicks) {
        World world = this.field_72777_q.field_71441_e;
        this.field_175010_j.func_180597_a(world, this.field_72777_q.field_71466_p, renderViewEntity, this.field_72777_q.field_147125_j, this.field_72777_q.field_71474_y, partialTicks);
        List<Entity> entities = new ArrayList<>(world.field_72996_f);
        for (Entity entity : entities) {
            if (entity == renderViewEntity && this.field_72777_q.field_71474_y.field_74320_O == 0) {
                continue;
            }
            if (camera.func_78546_a(entity.func_174813_aQ())) {
                this.field_175010_j.func_147936_a(entity, partialTicks, false);
            }
        }
    }

    /** drawSelectionBox: the outline of the block the player looks at. */
    public void func_72731_b(EntityPlayer player, MovingObjectPosition movingObjectPositionIn, int execute, float partialTicks) {
        if (execute == 0 && movingObjectPositionIn.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            BlockPos pos = movingObjectPositionIn.func_178782_a();
            func_181561_a(new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1).func_72314_b(0.002D, 0.002D, 0.002D));
        }
    }

    /** drawSelectionBoundingBox: the box's edges as line strips; the vertices are dropped. */
    public static void func_181561_a(AxisAlignedBB boundingBox) {
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(3, DefaultVertexFormats.field_181705_e);
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72338_b, boundingBox.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72336_d, boundingBox.field_72338_b, boundingBox.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72336_d, boundingBox.field_72338_b, boundingBox.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72338_b, boundingBox.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72338_b, boundingBox.field_72339_c).func_181675_d();
        tessellator.func_78381_a();
        worldrenderer.func_181668_a(3, DefaultVertexFormats.field_181705_e);
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72337_e, boundingBox.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72336_d, boundingBox.field_72337_e, boundingBox.field_72339_c).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72336_d, boundingBox.field_72337_e, boundingBox.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72337_e, boundingBox.field_72334_f).func_181675_d();
        worldrenderer.func_181662_b(boundingBox.field_72340_a, boundingBox.field_72337_e, boundingBox.field_72339_c).func_181675_d();
        tessellator.func_78381_a();
    }
}
