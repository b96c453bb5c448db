// Stand-in for the host (Minecraft 1.8.9): the base of the entity renderers; draws nothing itself.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    /** doRender: the entity at (x, y, z) relative to the viewer; ends with its name plate. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.func_177067_a(entity, x, y, z);
    }

    /** renderName: a plain entity shows no name plate. */
    protected void func_177067_a(T entity, double x, double y, double z) {
    }

    /** bindTexture */
    public void func_110776_a(ResourceLocation location) {
        this.field_76990_c.field_78724_e.func_110577_a(location);
    }
}
