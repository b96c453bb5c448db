// Stand-in for the host (Minecraft 1.8.9): the frame: camera set-up (hurt tilt, third-person distance clamped by ray traces), the entity pass,
// Forge's world-last event, the in-game overlay and the open screen; per tick, the mouse-over ray trace. GL calls draw nothing; shaders cannot load.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

public class EntityRenderer {
    private static final Logger field_147710_q = LogManager.getLogger();
    /** shaderResourceLocations: the post effects offered (the stand-in's own short list). */
    private static final ResourceLocation[] field_147712_ad = new ResourceLocation[] {
        new ResourceLocation("shaders/post/blur.json"),
        new ResourceLocation("shaders/post/invert.json"),
        new ResourceLocation("shaders/post/desaturate.json"),
        new ResourceLocation("shaders/post/sharpen.json")
    };
    /** shaderCount */
    public static final int field_147708_e = field_147712_ad.length;
    private final Minecraft field_78531_r;
    /** thirdPersonDistance */
    private float field_78490_B = 4.0F;
    /** rendererUpdateCount */
    private int field_78529_t;
    /** theShaderGroup */
    private ShaderGroup field_147707_d;
    /** shaderIndex: field_147708_e when no shader is chosen */
    private int field_147713_ae;
    /** useShader */
    private boolean field_175083_ad;

    public EntityRenderer(Minecraft mcIn) {
        this.field_78531_r = mcIn;
        this.field_147713_ae = field_147708_e;
    }

    /** isShaderActive */
    public boolean func_147702_a() {
        return OpenGlHelper.field_148824_g && this.field_147707_d != null;
    }

    /** stopUseShader */
    public void func_181022_b() {
        if (this.field_147707_d != null) {
            this.field_147707_d.func_148021_a();
        }
        this.field_147707_d = null;
        this.field_147713_ae = field_147708_e;
    }

    /** loadShader: with no GPU the group cannot be built, so this ends with no shader. */
    private void func_175069_a(ResourceLocation resourceLocationIn) {
        try {
            this.field_147707_d = new ShaderGroup(this.field_78531_r.func_110434_K(), this.field_78531_r.func_147110_a(), resourceLocationIn);
            this.field_175083_ad = true;
        } catch (IOException ioexception) {
            field_147710_q.warn("Failed to load shader: " + resourceLocationIn + " (" + ioexception.getMessage() + ")");
            this.field_147713_ae = field_147708_e;
            this.field_175083_ad = false;
        }
    }

    /** updateRenderer: once a tick. */
    public void func_78464_a() {
        if (this.field_78531_r.func_175606_aa() == null) {
            this.field_78531_r.func_175607_a(this.field_78531_r.field_71439_g);
        }
        ++this.field_78529_t;
    }

    /** getMouseOver: the block within the controller's reach, or an entity within 3 blocks that is nearer, the view ray meets. */
    public void func_78473_a(float partialTicks) {
        Entity entity = this.field_78531_r.func_175606_aa();
        if (entity == null || this.field_78531_r.field_71441_e == null) {
            return;
        }
        this.field_78531_r.field_147125_j = null;
        double reach = (double) this.field_78531_r.field_71442_b.func_78757_d();
        this.field_78531_r.field_71476_x = entity.func_174822_a(reach, partialTicks);
        Vec3 eyes = entity.func_174824_e(partialTicks);
        double blockDistance = reach;
        if (this.field_78531_r.field_71476_x != null) {
            blockDistance = this.field_78531_r.field_71476_x.field_72307_f.func_72438_d(eyes);
        }
        Vec3 look = entity.func_70676_i(partialTicks);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        Entity pointed = null;
        Vec3 pointedHit = null;
        double nearest = blockDistance;
        List<Entity> list = this.field_78531_r.field_71441_e.func_72839_b(entity, entity.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(1.0D, 1.0D, 1.0D));
        for (Entity candidate : list) {
            if (!candidate.func_70067_L()) {
                continue;
            }
            double border = (double) candidate.func_70111_Y();
            AxisAlignedBB box = candidate.func_174813_aQ().func_72314_b(border, border, border);
            MovingObjectPosition intercept = box.func_72327_a(eyes, end);
            if (box.func_72318_a(eyes)) {
                if (nearest >= 0.0D) {
                    pointed = candidate;
                    pointedHit = intercept == null ? eyes : intercept.field_72307_f;
                    nearest = 0.0D;
                }
            } else if (intercept != null) {
                double distance = eyes.func_72438_d(intercept.field_72307_f);
                if (distance < nearest || nearest == 0.0D) {
                    pointed = candidate;
                    pointedHit = intercept.field_72307_f;
                    nearest = distance;
                }
            }
        }
        if (pointed != null && eyes.func_72438_d(pointedHit) > 3.0D) {
            pointed = null;
            this.field_78531_r.field_71476_x = new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, pointedHit, null, new BlockPos(pointedHit));
        }
        if (pointed != null && (nearest < blockDistance || this.field_78531_r.field_71476_x == null)) {
            this.field_78531_r.field_71476_x = new MovingObjectPosition(pointed, pointedHit);
            if (pointed instanceof EntityLivingBase || pointed instanceof EntityItemFrame) {
                this.field_78531_r.field_147125_j = pointed;
            }
        }
    }

    /** hurtCameraEffect: tilts the view while the viewer's hurt time runs down. */
    private void func_78482_e(float partialTicks) {
        Entity view = this.field_78531_r.func_175606_aa();
        if (view instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) view;
            float hurt = (float) living.field_70737_aN - partialTicks;
            if (hurt < 0.0F) {
                return;
            }
            float progress = hurt / (float) living.field_70738_aO;
            float shake = MathHelper.func_76126_a(progress * progress * progress * progress * (float) Math.PI);
            GlStateManager.func_179114_b(-shake * 14.0F, 0.0F, 0.0F, 1.0F);
        }
    }

    /** orientCamera: at the eyes in first person; in third person behind (or, view 2, before) them, brought in where a ray from any of eight points round the eyes meets a block. */
    private void func_78467_g(float partialTicks) {
        Entity entity = this.field_78531_r.func_175606_aa();
        float eyeHeight = entity.func_70047_e();
        Vec3 eyes = entity.func_174824_e(partialTicks);
        int view = this.field_78531_r.field_71474_y.field_74320_O;
        if (view > 0) {
            double distance = (double) this.field_78490_B;
            Vec3 look = entity.func_70676_i(partialTicks);
            double sign = view == 2 ? distance : -distance;
            double dx = look.field_72450_a * sign;
            double dy = look.field_72448_b * sign;
            double dz = look.field_72449_c * sign;
            for (int corner = 0; corner < 8; ++corner) {
                double ox = (corner & 1) == 0 ? -0.1D : 0.1D;
                double oy = (corner & 2) == 0 ? -0.1D : 0.1D;
                double oz = (corner & 4) == 0 ? -0.1D : 0.1D;
                MovingObjectPosition hit = this.field_78531_r.field_71441_e.func_72933_a(eyes.func_72441_c(ox, oy, oz), eyes.func_72441_c(dx + ox, dy + oy, dz + oz));
                if (hit != null) {
                    double d = hit.field_72307_f.func_72438_d(eyes);
                    if (d < distance) {
                        distance = d;
                    }
                }
            }
            if (view == 2) {
                GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            }
            GlStateManager.func_179109_b(0.0F, 0.0F, (float) -distance);
        } else {
            GlStateManager.func_179109_b(0.0F, 0.0F, -0.1F);
        }
        GlStateManager.func_179114_b(entity.field_70125_A, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(entity.field_70177_z + 180.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179109_b(0.0F, -eyeHeight, 0.0F);
    }

    /** setupCameraTransform: projection, then the view: hurt tilt and camera placement. */
    private void func_78479_a(float partialTicks, int pass) {
        GlStateManager.func_179128_n(5889);
        GlStateManager.func_179096_D();
        GlStateManager.func_179128_n(5888);
        GlStateManager.func_179096_D();
        this.func_78482_e(partialTicks);
        this.func_78467_g(partialTicks);
    }

    /** updateCameraAndRender: the world, the in-game overlay, then the open screen with the mouse in GUI coordinates. */
    public void func_181560_a(float partialTicks, long nanoTime) {
        if (this.field_78531_r.field_71441_e != null) {
            this.func_78471_a(partialTicks, nanoTime);
            if (this.field_175083_ad && this.field_147707_d != null) {
                this.field_147707_d.func_148018_a(partialTicks);
            }
        }
        ScaledResolution scaledresolution = new ScaledResolution(this.field_78531_r);
        int width = scaledresolution.func_78326_a();
        int height = scaledresolution.func_78328_b();
        int mouseX = Mouse.getX() * width / this.field_78531_r.field_71443_c;
        int mouseY = height - Mouse.getY() * height / this.field_78531_r.field_71440_d - 1;
        if (this.field_78531_r.field_71441_e != null) {
            this.field_78531_r.field_71456_v.func_175180_a(partialTicks);
        }
        if (this.field_78531_r.field_71462_r != null) {
            this.field_78531_r.field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }

    /** renderWorld */
    public void func_78471_a(float partialTicks, long finishTimeNano) {
        if (this.field_78531_r.func_175606_aa() == null) {
            this.field_78531_r.func_175607_a(this.field_78531_r.field_71439_g);
        }
        this.func_78473_a(partialTicks);
        this.func_175068_a(2, partialTicks, finishTimeNano);
    }

    /** renderWorldPass: camera, the entities, the looked-at block's outline (Forge may cancel it), then RenderWorldLastEvent. */
    private void func_175068_a(int pass, float partialTicks, long finishTimeNano) {
        RenderGlobal renderglobal = this.field_78531_r.field_71438_f;
        Entity entity = this.field_78531_r.func_175606_aa();
        this.func_78479_a(partialTicks, pass);
        ActiveRenderInfo.func_74583_a(this.field_78531_r.field_71439_g, this.field_78531_r.field_71474_y.field_74320_O == 2);
        Frustum frustum = new Frustum();
        double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * (double) partialTicks;
        double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * (double) partialTicks;
        double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * (double) partialTicks;
        frustum.func_78547_a(x, y, z);
        renderglobal.func_180446_a(entity, frustum, partialTicks);
        if (entity instanceof EntityPlayer && this.field_78531_r.field_71476_x != null) {
            EntityPlayer player = (EntityPlayer) entity;
            if (!MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(renderglobal, player, this.field_78531_r.field_71476_x, 0, player.func_70694_bm(), partialTicks))) {
                renderglobal.func_72731_b(player, this.field_78531_r.field_71476_x, 0, partialTicks);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(renderglobal, partialTicks));
    }

    /** disableLightmap */
    public void func_175072_h() {
    }

    /** enableLightmap */
    public void func_180436_i() {
    }
}
