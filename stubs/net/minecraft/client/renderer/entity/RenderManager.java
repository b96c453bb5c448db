// Stand-in for the host (Minecraft 1.8.9): the viewer's position and view angles of the frame, and the renderer for each entity (players, other living entities).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class RenderManager {
    /** renderEngine */
    public TextureManager field_78724_e;
    /** worldObj */
    public World field_78722_g;
    /** livingPlayer: the entity the view is from */
    public Entity field_78734_h;
    /** pointedEntity */
    public Entity field_147941_i;
    /** playerViewY (yaw) */
    public float field_78735_i;
    /** playerViewX (pitch) */
    public float field_78732_j;
    /** options */
    public GameSettings field_78733_k;
    /** viewerPosX, viewerPosY, viewerPosZ */
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
    private boolean field_178639_r = true;
    private final RenderPlayer field_178637_m;
    private final RendererLivingEntity<EntityLivingBase> livingRenderer;

    public RenderManager(TextureManager renderEngineIn, RenderItem itemRendererIn) {
        this.field_78724_e = renderEngineIn;
        this.field_178637_m = new RenderPlayer(this);
        this.livingRenderer = new RendererLivingEntity<EntityLivingBase>(this) {
        };
    }

    /** getEntityRenderObject: players get the player renderer, other living entities a plain living one, the rest none. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entityIn) {
        if (entityIn instanceof AbstractClientPlayer) {
            return (Render<T>) this.field_178637_m;
        }
        if (entityIn instanceof EntityLivingBase) {
            return (Render<T>) this.livingRenderer;
        }
        return null;
    }

    /** cacheActiveRenderInfo: the viewer's interpolated position and view angles for this frame. */
    public void func_180597_a(World worldIn, FontRenderer textRendererIn, Entity livingPlayerIn, Entity pointedEntityIn, GameSettings optionsIn, float partialTicks) {
        this.field_78722_g = worldIn;
        this.field_78733_k = optionsIn;
        this.field_78734_h = livingPlayerIn;
        this.field_147941_i = pointedEntityIn;
        this.field_78735_i = livingPlayerIn.field_70126_B + (livingPlayerIn.field_70177_z - livingPlayerIn.field_70126_B) * partialTicks;
        this.field_78732_j = livingPlayerIn.field_70127_C + (livingPlayerIn.field_70125_A - livingPlayerIn.field_70127_C) * partialTicks;
        if (optionsIn.field_74320_O == 2) {
            this.field_78735_i += 180.0F;
        }
        this.field_78730_l = livingPlayerIn.field_70142_S + (livingPlayerIn.field_70165_t - livingPlayerIn.field_70142_S) * (double) partialTicks;
        this.field_78731_m = livingPlayerIn.field_70137_T + (livingPlayerIn.field_70163_u - livingPlayerIn.field_70137_T) * (double) partialTicks;
        this.field_78728_n = livingPlayerIn.field_70136_U + (livingPlayerIn.field_70161_v - livingPlayerIn.field_70136_U) * (double) partialTicks;
    }

    /** renderEntityStatic: the entity at its interpolated position, relative to the viewer. */
    public boolean func_147936_a(Entity entity, float partialTicks, boolean hideDebugBox) {
        double d0 = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * (double) partialTicks;
        double d1 = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * (double) partialTicks;
        double d2 = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * (double) partialTicks;
        float f = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
        return this.func_147939_a(entity, d0 - this.field_78730_l, d1 - this.field_78731_m, d2 - this.field_78728_n, f, partialTicks, hideDebugBox);
    }

    /** doRenderEntity: false when the entity has no renderer. */
    public boolean func_147939_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks, boolean hideDebugBox) {
        Render<Entity> render = this.func_78713_a(entity);
        if (render == null) {
            return false;
        }
        render.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        return true;
    }

    /** isRenderShadow */
    public boolean func_178627_a() {
        return this.field_178639_r;
    }

    /** setRenderShadow */
    public void func_178633_a(boolean renderShadowIn) {
        this.field_178639_r = renderShadowIn;
    }
}
