package xyz.synomex.util;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;
import java.lang.reflect.Method;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

import xyz.synomex.module.render.ExtendCameraModule;
import xyz.synomex.module.render.NametagsModule;

/**
 * Utility class for rendering 3D objects in world.
 */
public final class Render3D {
  private static final Minecraft mc = Minecraft.func_71410_x();
  /**
   * The frustum's position is only as current as the last updateFrustum call. With no view entity,
   * that call leaves the frustum where it was.
   */
  public static final Frustum frustum = new Frustum();
  /**
   * Holds the camera x, y, z, written only by updateCameraPos.
   */
  public static final double[] cameraPos = new double[3];

  /**
   * These buffers are shared by every call to project, so calls must not overlap.
   */
  private static final FloatBuffer modelView = BufferUtils.createFloatBuffer(16);
  private static final FloatBuffer projection = BufferUtils.createFloatBuffer(16);
  private static final IntBuffer viewport = BufferUtils.createIntBuffer(16);
  private static final FloatBuffer screen = BufferUtils.createFloatBuffer(3);

  private static Method setupCameraTransform;

  private Render3D() {
  }

  /**
   * Updates frustum checks with the given partial tick value.
   *
   * @param partialTicks the partial tick value
   */
  public static void updateFrustum(float partialTicks) {
    final Entity entity = mc.func_175606_aa();
    if (entity == null) {
      return;
    }
    // Interpolates between the last and current tick positions: with a previous x of 10, a current
    // x of 14 and partialTicks 0.25, x is 11.
    final double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
    final double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
    final double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
    frustum.func_78547_a(x, y, z);
  }

  /**
   * Checks if an {@link AxisAlignedBB} is visible.
   *
   * @param box the box to be checked
   * @return whether or not the box is visible
   */
  public static boolean isVisible(AxisAlignedBB box) {
    // The result depends on updateFrustum having positioned the frustum for this frame.
    return frustum.func_78546_a(box);
  }

  /**
   * Checks if an {@link Entity} is visible.
   *
   * @param entity the entity to be checked
   * @return whether or not the entity is visible
   */
  public static boolean isVisible(Entity entity) {
    return isVisible(entity.func_174813_aQ());
  }

  /**
   * Checks if a box is visible.
   *
   * @param minX the start x coordinate
   * @param minY the start y coordinate
   * @param minZ the start z coordinate
   * @param maxX the end x coordinate
   * @param maxY the end y coordinate
   * @param maxZ the end z coordinate
   * @return whether or not the box is visible
   */
  public static boolean isVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    return frustum.func_78548_b(minX, minY, minZ, maxX, maxY, maxZ);
  }

  /**
   * Get the active render information's yaw.
   *
   * @return the yaw
   */
  public static float cameraYaw() {
    return (float) Math.atan2(ActiveRenderInfo.func_178807_f(), ActiveRenderInfo.func_178808_b());
  }

  /**
   * Get the active render information's pitch.
   *
   * @return the pitch
   */
  public static float cameraPitch() {
    return (float) Math.acos(ActiveRenderInfo.func_178809_c());
  }

  /**
   * Updates the position of the rendered camera.
   */
  public static void updateCameraPos() {
    final RenderManager renderManager = mc.func_175598_ae();

    double x = renderManager.field_78730_l;
    // The render position is at the feet, so the player's eye height is added to put the
    // first-person camera at the eye.
    double y = renderManager.field_78731_m + mc.field_71439_g.func_70047_e();
    double z = renderManager.field_78728_n;

    // Outside first person, the camera is offset from the eye along the view direction by
    // ExtendCameraModule.distance().
    if (mc.field_71474_y.field_74320_O != 0) {
      final float cameraYaw = cameraYaw();
      final float cameraPitch = cameraPitch();
      final double distance = ExtendCameraModule.distance();
      // This is the horizontal share of the offset. Distance 4 at a pitch angle of 60 degrees (cos
      // 0.5) gives 2 blocks, split between x and z by the yaw.
      final double horizontal = Math.cos(cameraPitch) * distance;
      x -= -Math.sin(cameraYaw) * horizontal;
      y -= -Math.sin(cameraPitch) * distance;
      z -= Math.cos(cameraYaw) * horizontal;
    }

    cameraPos[0] = x;
    cameraPos[1] = y;
    cameraPos[2] = z;
  }

  /**
   * Sets up the camera using {@link EntityRenderer#setupCameraTransform(float, int)}.
   *
   * @param partialTicks the partial tick time
   */
  public static void setupCamera(float partialTicks) {
    try {
      if (setupCameraTransform == null) {
        // The method is looked up once and cached. Both listed names are tried, so the lookup
        // resolves under either naming.
        setupCameraTransform = ReflectionHelper.findMethod(
        		EntityRenderer.class, mc.field_71460_t,
                new String[] {"setupCameraTransform", "func_78479_a"},
                float.class, int.class);
      }
      // Any exception is caught and ignored, so a failed lookup or call leaves project working
      // from the current matrices.
      setupCameraTransform.invoke(mc.field_71460_t, partialTicks, 0);
    }
    catch (Exception e) {
    }
  }

  /**
   * Resets the projection and model view matrices to a 2D overlay.
   */
  public static void setupOverlay() {
    GlStateManager.func_179128_n(GL_PROJECTION);
    GlStateManager.func_179096_D();
    GlStateManager.func_179130_a(0.0, RenderUtils.scaledWidthD, RenderUtils.scaledHeightD, 0.0, 1000.0, 3000.0);
    GlStateManager.func_179128_n(GL_MODELVIEW);
    GlStateManager.func_179096_D();
    // Moving the origin to z -2000 puts z 0 midway between the near plane at 1000 and the far
    // plane at 3000. Overlay layers up to 1000 in front of or behind it still draw.
    GlStateManager.func_179109_b(0.0F, 0.0F, -2000.0F);
  }

  /**
   * Projects coordinates to the screen.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z coordinate
   * @return the projected position
   */
  public static Vec3 project(double x, double y, double z, int scale, float partialTicks) {
    final RenderManager renderManager = mc.func_175598_ae();
    // The model-view matrix is relative to the render position, so world coordinates are shifted
    // by it before projecting.
    x -= renderManager.field_78730_l;
    y -= renderManager.field_78731_m;
    z -= renderManager.field_78728_n;

    // Passing -1 skips rebuilding the camera, and projection then uses whatever matrices are
    // current.
    if (partialTicks != -1) {
      setupCamera(partialTicks);
    }

    // The matrices are read after the camera is set up, so the projection matches that camera.
    glGetFloat(GL_MODELVIEW_MATRIX, modelView);
    glGetFloat(GL_PROJECTION_MATRIX, projection);
    glGetInteger(GL_VIEWPORT, viewport);

    // The screen object will only be set if the GLU method
    // ..gluProject returns true.
    Vec3 result = null;
    if (Project.gluProject((float) x, (float) y, (float) z, modelView, projection, viewport, screen)) {
      // gluProject counts y up from the bottom of the window, so y is flipped against the display
      // height. Dividing by scale turns pixels into scaled GUI units: y 600 on a 1080-high window
      // at scale 2 gives (1080 - 600) / 2 = 240. Depth is passed through unscaled.
      result = new Vec3(screen.get(0) / scale, (Display.getHeight() - screen.get(1)) / scale, screen.get(2));
    }

    // This runs even when projection fails, so callers always come back in the 2D overlay state,
    // not the 3D camera state.
    setupOverlay();

    return result;
  }

  /**
   * Calculates a scale value for the nametags.
   *
   * @param x the input x coordinate from the event
   * @param y the input y coordinate from the event
   * @param z the input z coordinate from the event
   * @param cameraX the rendered camera x position
   * @param cameraY the rendered camera y position
   * @param cameraZ the rendered camera z position
   * @return the calculated scale
   */
  public static float nametagScale(double x, double y, double z, double cameraX, double cameraY, double cameraZ) {
    float scale = (float) NametagsModule.scale.getInput();

    // The scale is doubled only while zooming with no screen open.
    if (mc.field_71462_r == null && Zoom.isZooming()) {
      scale *= 2f;
    }

    if (NametagsModule.autoScale.isToggled()) {
      final double dx = (x - cameraX);
      final double dy = (y - cameraY);
      final double dz = (z - cameraZ);
      final double distanceSq = (dx * dx + dy * dy + dz * dz);

      // Only within 7 blocks (49 is 7 squared) is the tag enlarged, by 7 / distance. Scale 1 at
      // 3.5 blocks becomes 2, and at 7 blocks or more the scale stays as set.
      if (distanceSq < 49) {
        final double distance = Math.sqrt(distanceSq);
        scale = Math.max((float) (scale * (7.0 / distance)), scale);
      }
    }
    else {
      final double dx = (x - cameraX);
      final double dy = (y - cameraY);
      final double dz = (z - cameraZ);
      final double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
      // For example, scale 1 becomes 2.3 here, then 2.3 * 2.3 / 10 ≈ 0.53 at 10 blocks, so the tag
      // shrinks with distance.
      scale += 1.3;
      scale *= ((scale / distance));
    }

    return scale;
  }

  /**
   * Draws a filled box.
   *
   * @param box the box
   * @param r the red value
   * @param g the green value
   * @param b the blue value
   * @param a the alpha value
   */
  public static void filledBox(AxisAlignedBB box, float r, float g, float b, float a) {
    final Tessellator tess = Tessellator.func_178181_a();
    final WorldRenderer renderer = tess.func_178180_c();

    // This format carries position and color, so every vertex must set both, as the loop below
    // does.
    renderer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181706_f);
    // Six faces of four corners give 24 vertices. GL_QUADS needs the count to stay a multiple of
    // four.
    final double[][] vertices = { { box.field_72340_a, box.field_72338_b, box.field_72339_c },
                           { box.field_72340_a, box.field_72337_e, box.field_72339_c },
                           { box.field_72336_d, box.field_72337_e, box.field_72339_c },
                           { box.field_72336_d, box.field_72338_b, box.field_72339_c },
                           { box.field_72340_a, box.field_72338_b, box.field_72334_f },
                           { box.field_72336_d, box.field_72338_b, box.field_72334_f },
                           { box.field_72336_d, box.field_72337_e, box.field_72334_f },
                           { box.field_72340_a, box.field_72337_e, box.field_72334_f },

                           { box.field_72340_a, box.field_72338_b, box.field_72339_c },
                           { box.field_72340_a, box.field_72338_b, box.field_72334_f },
                           { box.field_72340_a, box.field_72337_e, box.field_72334_f },
                           { box.field_72340_a, box.field_72337_e, box.field_72339_c },
                           { box.field_72336_d, box.field_72338_b, box.field_72339_c },
                           { box.field_72336_d, box.field_72337_e, box.field_72339_c },
                           { box.field_72336_d, box.field_72337_e, box.field_72334_f },
                           { box.field_72336_d, box.field_72338_b, box.field_72334_f },

                           { box.field_72340_a, box.field_72338_b, box.field_72339_c },
                           { box.field_72336_d, box.field_72338_b, box.field_72339_c },
                           { box.field_72336_d, box.field_72338_b, box.field_72334_f },
                           { box.field_72340_a, box.field_72338_b, box.field_72334_f },
                           { box.field_72340_a, box.field_72337_e, box.field_72339_c },
                           { box.field_72340_a, box.field_72337_e, box.field_72334_f },
                           { box.field_72336_d, box.field_72337_e, box.field_72334_f },
                           { box.field_72336_d, box.field_72337_e, box.field_72339_c } };
    for (final double[] vertex : vertices) {
      renderer.func_181662_b(vertex[0], vertex[1], vertex[2]).func_181666_a(r, g, b, a).func_181675_d();
    }

    tess.func_78381_a();
  }

  /**
   * Draws an {@link EntityLivingBase} in world.
   *
   * @param entity the entity to be drawn
   * @param type the render type
   * @param color the color
   * @param pt the partial tick time
   */
  public static void entityBox(Entity entity, int type, int color, float pt) {
    if (!(entity instanceof EntityLivingBase)) {
      return;
    }

    final RenderManager renderManager = mc.func_175598_ae();

    // The interpolated position is made relative to the render position, matching the model-view
    // matrix.
    final double x = (entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * pt) - renderManager.field_78730_l;
    final double y = (entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * pt) - renderManager.field_78731_m;
    final double z = (entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * pt) - renderManager.field_78728_n;

    // The matching pop at the end keeps each type's translate, rotate and scale from leaking to
    // the caller.
    GlStateManager.func_179094_E();

    // Types 1 outline, 2 filled, 3 2D frame, 4 health bar, 5 ping marker and 6 ring. Any other
    // value sets and restores blend state but draws nothing. Color 0 means rainbow.
    if (type == 3) {
      // 2D Box
      glTranslated(x, y - 0.2, z);
      // Turning by the negative view yaw keeps the flat frame facing the camera about the vertical
      // axis.
      glRotated(-renderManager.field_78735_i, 0.0, 1.0, 0.0);

      GlStateManager.func_179097_i();

      // At 0.03, the frame's 76 units (y -1 to 75) span about 2.28 blocks.
      glScalef(0.03F, 0.03F, 0.03F);

      // Outline
      float extend = 0.5F;
      RenderUtils.beginRect();
      // A dark outline 0.5 units wide goes around the frame from x -20 to 20 and y -1 to 75.
      RenderUtils.rawRect(-20 - extend, 75, 20 + extend, 75 + extend, 0xFF0C0C0C);
      RenderUtils.rawRect(-20 - extend, -1 - extend, 20 + extend, -1, 0xFF0C0C0C);
      RenderUtils.rawRect(-20 - extend, -1, -20, 75, 0xFF0C0C0C);
      RenderUtils.rawRect(20 + extend, -1, 20, 75, 0xFF0C0C0C);
      RenderUtils.endRect();

      // Colored strips 1.5 units wide sit just inside the outline. In rainbow mode the sides fade
      // between two hues 1000 ms apart.
      extend = 1.5F;
      if (color == 0) {
        // Rainbow
        final int start = RenderUtils.rainbow(2L, 0L);
        final int end = RenderUtils.rainbow(2L, 1000L);
        RenderUtils.gradientRect(-20, -1 + extend, -20 + extend, 75 - extend, start, end);
        RenderUtils.gradientRect(20, -1 + extend, 20 - extend, 75 - extend, start, end);
        RenderUtils.rect(-20, 75, 20, 75 - extend, start);
        RenderUtils.rect(-20, -1, 20, -1 + extend, end);
      }
      else {
        RenderUtils.rect(-20, 75, 20, 75 - extend, color);
        RenderUtils.rect(-20, -1, 20, -1 + extend, color);
        RenderUtils.rect(-20, -1 + extend, -20 + extend, 75 - extend, color);
        RenderUtils.rect(20, -1 + extend, 20 - extend, 75 - extend, color);
      }

      GlStateManager.func_179126_j();
    }
    else if (type == 4) {
      healthBar((EntityLivingBase) entity, x, y, z);
    }
    else if (type == 6) {
      // Ring
      ring(x, y, z, 0.7, 45, 1.5, color, color == 0);
    }
    else {
      if (color == 0) {
        // Rainbow
        color = RenderUtils.rainbow(2L, 0L);
      }

      // Extract rgba values
      final float a = (float) (color >> 24 & 0xFF) / 255.0F;
      final float r = (float) (color >> 16 & 0xFF) / 255.0F;
      final float g = (float) (color >> 8 & 0xFF) / 255.0F;
      final float b = (float) (color & 0xFF) / 255.0F;

      if (type == 5) {
        // Ping marker
        glTranslated(x, y - 0.2, z);
        glRotated(-renderManager.field_78735_i, 0.0, 1.0, 0.0);

        GlStateManager.func_179097_i();

        glScalef(0.03F, 0.03F, 0.03F);
        // With depth testing off, later shapes cover earlier ones. The colored triangle of radius
        // 8 over the black one of radius 10 leaves a 2-unit border.
        circle(0, 95, 10, 3, Color.black.getRGB());
        // Black diamonds of radius 3 at y 105 down to 100, then colored ones of radius 2 at y 105
        // down to 99, form an outlined stem above the triangle.
        for (int i = 0; i < 6; i++) {
          // Black outline
          circle(0, 95 + (10 - i), 3, 4, Color.black.getRGB());
        }

        for (int i = 0; i < 7; i++) {
          circle(0, 95 + (10 - i), 2, 4, color);
        }

        circle(0, 95, 8, 3, color);

        GlStateManager.func_179126_j();
      }
      else {
        // The box is grown by 0.1 on each side, then moved from the entity's current position to
        // its interpolated, camera-relative one, so it follows the entity smoothly between ticks.
        final AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(0.1D, 0.1D, 0.1D);
        final AxisAlignedBB aabb = new AxisAlignedBB(
        		box.field_72340_a - entity.field_70165_t + x, box.field_72338_b - entity.field_70163_u + y, box.field_72339_c - entity.field_70161_v + z,
                box.field_72336_d - entity.field_70165_t + x, box.field_72337_e - entity.field_70163_u + y, box.field_72334_f - entity.field_70161_v + z);

        GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL_BLEND);
        GL11.glDisable(GL_TEXTURE_2D);
        GL11.glDisable(GL_DEPTH_TEST);
        GL11.glDepthMask(false);

        // The outline uses the color's own alpha, while the filled branch uses a fixed 0.37.
        if (type == 1) {
          // Outline
          GlStateManager.func_179131_c(r, g, b, a);
          GL11.glEnable(GL_LINE_SMOOTH);
          GL11.glLineWidth(2.0F);
          RenderGlobal.func_181561_a(aabb);
          GL11.glDisable(GL_LINE_SMOOTH);
        }
        else if (type == 2) {
          // Filled
          filledBox(aabb, r, g, b, 0.37F);
        }

        RenderUtils.resetColor();
        GL11.glEnable(GL_TEXTURE_2D);
        GL11.glEnable(GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL_BLEND);
      }
    }

    GlStateManager.func_179121_F();
  }

  /**
   * Gets the height of an entity health bar.
   *
   * @param entity the entity
   * @return the health bar height
   */
  public static float barHeight(EntityLivingBase entity) {
    // Short or baby entities get a shorter bar
    if (entity.field_70131_O < 1.1 || entity.func_70631_g_()) {
      return 40F;
    }
    return 70F;
  }

  public static void healthBar(EntityLivingBase entity, double x, double y, double z) {
    glTranslated(x, y - 0.1, z);
    glRotated(-mc.func_175598_ae().field_78735_i, 0.0, 1.0, 0.0);

    GlStateManager.func_179097_i();

    glScalef(0.03F, 0.03F, 0.03F);

    // Capped at 1 so the fill never passes the bar's top. 10 of 20 health on a 70-high bar fills
    // 35 units.
    double percent = entity.func_110143_aJ() / entity.func_110138_aP();
    if (percent > 1.0) {
      percent = 1.0;
    }

    final float height = barHeight(entity);
    float scaledHeight = (float) (height * percent);

    // At x 21 the 4-unit bar sits just right of the 2D frame, whose outline ends at 20.5. Baby
    // entities shift it 5 units inward.
    int left = 21;
    if (entity.func_70631_g_()) {
      left -= 5;
    }

    RenderUtils.beginRect();
    // The dark back is drawn first, then grey above the health level and the health color below
    // it.
    RenderUtils.rawRect(left, -1F, left + 4, height + 1F, 0xFF0C0C0C);
    RenderUtils.rawRect(left + 1, scaledHeight, left + 3, height, 0xFF494949);
    RenderUtils.rawRect(left + 1, 0, left + 3, scaledHeight, Strings.healthColor(percent));
    RenderUtils.endRect();

    GlStateManager.func_179126_j();
  }

  /**
   * Draws a shaded box.
   *
   * @param entity the entity to be drawn
   * @param color the color to be used
   * @param pt the entity partial ticks
   */
  public static void shadedBox(EntityLivingBase entity, int color, float pt) {
    final RenderManager renderManager = mc.func_175598_ae();

    final double x = (entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * pt) - renderManager.field_78730_l;
    final double y = (entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * pt) - renderManager.field_78731_m;
    final double z = (entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * pt) - renderManager.field_78728_n;
    final AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(0.1D, 0.1D, 0.1D);
    final AxisAlignedBB aabb = new AxisAlignedBB(
    		box.field_72340_a - entity.field_70165_t + x, box.field_72338_b - entity.field_70163_u + y, box.field_72339_c - entity.field_70161_v + z,
            box.field_72336_d - entity.field_70165_t + x, box.field_72337_e - entity.field_70163_u + y, box.field_72334_f - entity.field_70161_v + z);

    GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    GL11.glEnable(GL_BLEND);
    GL11.glDisable(GL_TEXTURE_2D);
    GL11.glDisable(GL_DEPTH_TEST);
    GL11.glDepthMask(false);

    // Each shift is masked with 0xFF, so a negative ARGB int still gives 0 to 255 per channel.
    // 0x80FF0000 gives an alpha of about 0.5, red 1, and green and blue 0.
    final float alpha = (float) (color >> 24 & 0xFF) / 255.0F;
    final float r = (float) (color >> 16 & 0xFF) / 255.0F;
    final float g = (float) (color >> 8 & 0xFF) / 255.0F;
    final float b = (float) (color & 0xFF) / 255.0F;

    filledBox(aabb, r, g, b, alpha);

    RenderUtils.resetColor();
    GL11.glEnable(GL_TEXTURE_2D);
    GL11.glEnable(GL_DEPTH_TEST);
    GL11.glDepthMask(true);
    GL11.glDisable(GL_BLEND);
  }

  /**
   * Draws a tracer to an {@link Entity}.
   *
   * @param entity the entity
   * @param lineWidth the line width
   * @param color the color
   * @param pt the partial ticks
   */
  public static void tracer(Entity entity, float lineWidth, int color, float pt) {
    final RenderManager renderManager = mc.func_175598_ae();

    final double x = (entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * pt) - renderManager.field_78730_l;
    final double y = (entity.func_70047_e() - 0.4) + entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * pt - renderManager.field_78731_m;
    final double z = (entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * pt) - renderManager.field_78728_n;

    final float a = (float) (color >> 24 & 0xFF) / 255.0F;
    final float r = (float) (color >> 16 & 0xFF) / 255.0F;
    final float g = (float) (color >> 8 & 0xFF) / 255.0F;
    final float b = (float) (color & 0xFF) / 255.0F;

    glEnable(GL_BLEND);
    glEnable(GL_LINE_SMOOTH);
    // Depth testing is off so the line shows through blocks. The depth mask is left unchanged.
    glDisable(GL_DEPTH_TEST);
    glDisable(GL_TEXTURE_2D);
    glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    glLineWidth(lineWidth);
    GlStateManager.func_179131_c(r, g, b, a);
    glBegin(GL_LINE_LOOP);

    // The line runs from the viewer's eye height at the render origin to the target's eye height
    // less 0.4.
    glVertex3d(0D, mc.field_71439_g.func_70047_e(), 0D);
    glVertex3d(x, y, z);

    glEnd();

    // Reset the color
    RenderUtils.resetColor();
    glEnable(GL_TEXTURE_2D);
    glEnable(GL_DEPTH_TEST);
    glDisable(GL_LINE_SMOOTH);
    glDisable(GL_BLEND);
  }

  /**
   * Draws a ring of lines, optionally in rainbow colors.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z coordinate
   * @param radius the radius of the ring
   * @param points the amount of points the ring is made from, needs to be over 2
   * @param lineWidth the line width
   * @param color the color
   * @param rainbow whether or not the color is rainbow
   */
  public static void ring(double x, double y, double z, double radius, int points, double lineWidth, int color, boolean rainbow) {
    // Fewer than three points cannot close a ring, so nothing is drawn. This check also keeps the
    // 15000 / points division below from dividing by zero.
    if (points < 3) {
      return;
    }

    final float a = (float) (color >> 24 & 0xFF) / 255.0F;
    final float r = (float) (color >> 16 & 0xFF) / 255.0F;
    final float g = (float) (color >> 8 & 0xFF) / 255.0F;
    final float b = (float) (color & 0xFF) / 255.0F;

    // Make sure lighting is disabled
    mc.field_71460_t.func_175072_h();

    // Enable/disable states for lines
    glDisable(GL_TEXTURE_2D);
    glEnable(GL_BLEND);
    glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    glDisable(GL_DEPTH_TEST);
    glEnable(GL_LINE_SMOOTH);
    glDepthMask(false);
    glLineWidth((float) lineWidth);
    if (!rainbow) {
      GlStateManager.func_179131_c(r, g, b, a);
    }
    glBegin(GL_LINES);

    long curTime = 0;
    // This is the rainbow offset per step: 45 points gives 15000 / 45 = 333 ms.
    final long changeTime = 15000L / points;
    final long changeAdd = changeTime / 2L;
    final int vertexCount = points * 2;
    // Vertex i sits at angle 2πi/points, so the loop goes round the ring twice, and GL_LINES joins
    // vertices in pairs. With an odd count such as 45, the second lap's pairs fall on the gaps the
    // first lap left between segments.
    for (int i = 0; i < vertexCount; i++) {
      // Only odd indices advance the rainbow offset, so the second end of each segment is one step
      // further along the rainbow than the first.
      if (rainbow) {
        // Alternate between current time and extra time to create ring
        if (i % 2 != 0) {
          if (i == 47) {
            curTime = changeAdd;
          }
          curTime += changeTime;
        }

        final int c = RenderUtils.rainbow(2L, curTime);
        GlStateManager.func_179124_c((float) (c >> 16 & 0xFF) / 255.0F, (float) (c >> 8 & 0xFF) / 255.0F, (float) (c & 0xFF) / 255.0F);
      }

      // The extra 180 degrees starts the ring at (x - radius, z) rather than (x + radius, z).
      final double angle = 2 * Math.PI * (double) i / (double) points + Math.toRadians(180);
      glVertex3d(x + Math.cos(angle) * radius, y, z + Math.sin(angle) * radius);
    }

    glEnd();

    RenderUtils.resetColor();
    glDepthMask(true);
    glDisable(GL_LINE_SMOOTH);
    glEnable(GL_DEPTH_TEST);
    glDisable(GL_BLEND);
    glEnable(GL_TEXTURE_2D);
    // Enable lighting
    mc.field_71460_t.func_180436_i();
  }

  /**
   * Draws a shaded circle.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param radius the radius
   * @param points the amount of points the ring is made from, needs to be over 2
   * @param color the color
   */
  public static void circle(double x, double y, double radius, int points, int color) {
    // Fewer than three vertices make no triangle. This check also keeps the angle step from
    // dividing by zero.
    if (points < 3) {
      return;
    }

    // Extract rgba values
    final float a = (float) (color >> 24 & 0xFF) / 255.0F;
    final float r = (float) (color >> 16 & 0xFF) / 255.0F;
    final float g = (float) (color >> 8 & 0xFF) / 255.0F;
    final float b = (float) (color & 0xFF) / 255.0F;

    final Tessellator tessellator = Tessellator.func_178181_a();
    final WorldRenderer renderer = tessellator.func_178180_c();

    GlStateManager.func_179147_l();
    GlStateManager.func_179090_x();
    GlStateManager.func_179120_a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO);
    GlStateManager.func_179131_c(r, g, b, a);

    // Starting at 180 degrees with sin for x and cos for y puts the first vertex at (x, y -
    // radius). Three points give a triangle with its apex down, and four give a diamond.
    final double startAngle = Math.toRadians(180);
    // This format is position only, so the fill takes the GL color set above.
    renderer.func_181668_a(GL_TRIANGLE_FAN, DefaultVertexFormats.field_181705_e);
    for (int i = 0; i < points; i++) {
      final double angle = 2.0 * Math.PI * i / points + startAngle;
      renderer.func_181662_b(x + Math.sin(angle) * radius, y + Math.cos(angle) * radius, 0).func_181675_d();
    }
    tessellator.func_78381_a();

    RenderUtils.resetColor();

    GlStateManager.func_179098_w();
    GlStateManager.func_179084_k();
  }

  /**
   * Draws a beam with the given parameters.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z coordinate
   * @param height the amount of vertical space the rectangular prism will be drawn on
   * @param width the width of the prism
   * @param color the color
   * @param alpha the alpha value
   */
  public static void beam(double x, double y, double z, double height, double width, int color, float alpha) {
    final RenderManager renderManager = mc.func_175598_ae();
    x -= renderManager.field_78730_l;
    y -= renderManager.field_78731_m;
    z -= renderManager.field_78728_n;

    final Tessellator tessellator = Tessellator.func_178181_a();
    final WorldRenderer renderer = tessellator.func_178180_c();

    GlStateManager.func_179090_x();
    GlStateManager.func_179147_l();
    GlStateManager.func_179129_p();
    GlStateManager.func_179132_a(false);
    GlStateManager.func_179120_a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO);

    // The color's alpha byte is not read; the alpha argument is used instead.
    final float r = (color >> 16 & 0xFF) / 255.0F;
    final float g = (color >> 8 & 0xFF) / 255.0F;
    final float b = (color & 0xFF) / 255.0F;

    final double bottom = 0;
    final double top = height;

    // Sides of the rectangular prism
    final double x2 = (x + 0.5) - width;
    final double x3 = (x + 0.5) + width;

    final double z2 = (z + 0.5) - width;
    final double z3 = (z + 0.5) + width;

    // Sixteen vertices make the four side quads, with no top or bottom cap.
    renderer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181706_f);

    /* Top 1 */
    renderer.func_181662_b(x2, y + top, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Bottom 1 */
    renderer.func_181662_b(x2, y + bottom, z2).func_181666_a(r, g, b, alpha).func_181675_d();
    renderer.func_181662_b(x3, y + bottom, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 2 */
    renderer.func_181662_b(x3, y + top, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 1 */
    renderer.func_181662_b(x3, y + top, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Bottom 1 */
    renderer.func_181662_b(x3, y + bottom, z3).func_181666_a(r, g, b, alpha).func_181675_d();
    renderer.func_181662_b(x2, y + bottom, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 2 */
    renderer.func_181662_b(x2, y + top, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 1 */
    renderer.func_181662_b(x2, y + top, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Bottom 1 */
    renderer.func_181662_b(x2, y + bottom, z3).func_181666_a(r, g, b, alpha).func_181675_d();
    renderer.func_181662_b(x2, y + bottom, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 2 */
    renderer.func_181662_b(x2, y + top, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 1 */
    renderer.func_181662_b(x3, y + top, z2).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Bottom 1 */
    renderer.func_181662_b(x3, y + bottom, z2).func_181666_a(r, g, b, alpha).func_181675_d();
    renderer.func_181662_b(x3, y + bottom, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    /* Top 2 */
    renderer.func_181662_b(x3, y + top, z3).func_181666_a(r, g, b, alpha).func_181675_d();

    tessellator.func_78381_a();

    GlStateManager.func_179132_a(true);
    GlStateManager.func_179089_o();
    GlStateManager.func_179084_k();
    GlStateManager.func_179098_w();
  }

  /**
   * Draws a specific {@link Block}'s box in the world.
   *
   * @param x the x coordinate of the block
   * @param y the y coordinate of the block
   * @param z the z coordinate of the block
   * @param minX the first x corner of the block
   * @param minY the first y corner of the block
   * @param minZ the first z corner of the block
   * @param maxX the second x corner in which the block will end in
   * @param maxY the second y corner in which the block will end in
   * @param maxZ the second z corner in which the block will end in
   * @param color the ARGB integer of the color to be used
   * @param outline if the rendered block should have an outline
   * @param box if the rendered block should be shaded
   */
  public static void blockBox(int x, int y, int z, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int color, boolean outline, boolean box) {
    final RenderManager renderManager = mc.func_175598_ae();
    final double renderX = x - renderManager.field_78730_l;
    final double renderY = y - renderManager.field_78731_m;
    final double renderZ = z - renderManager.field_78728_n;

    GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    GL11.glEnable(GL_BLEND);
    GL11.glDisable(GL_TEXTURE_2D);
    GL11.glDisable(GL_DEPTH_TEST);
    GL11.glDepthMask(false);

    final float a = (float) (color >> 24 & 0xFF) / 255.0F;
    final float r = (float) (color >> 16 & 0xFF) / 255.0F;
    final float g = (float) (color >> 8 & 0xFF) / 255.0F;
    final float b = (float) (color & 0xFF) / 255.0F;

    // The box is built in camera-relative coordinates, offset from the block corner by the given
    // bounds.
    final AxisAlignedBB aabb = new AxisAlignedBB(renderX + minX, renderY + minY, renderZ + minZ, renderX + maxX, renderY + maxY, renderZ + maxZ);

    if (outline) {
      GlStateManager.func_179131_c(r, g, b, a);
      GL11.glEnable(GL_LINE_SMOOTH);
      GL11.glLineWidth(2.0F);
      RenderGlobal.func_181561_a(aabb);
      GL11.glDisable(GL_LINE_SMOOTH);
    }

    if (box) {
      // Shading uses a fixed 0.42 alpha, not the color's own.
      filledBox(aabb, r, g, b, 0.42F);
    }

    RenderUtils.resetColor();
    GL11.glEnable(GL_TEXTURE_2D);
    GL11.glEnable(GL_DEPTH_TEST);
    GL11.glDepthMask(true);
    GL11.glDisable(GL_BLEND);
  }

  /**
   * Draws a specific {@link BlockPos} in the world.
   *
   * @param pos the block position
   * @param color the ARGB integer of the color to be used
   * @param outline if the rendered block should have an outline
   * @param box if the rendered block should be shaded
   */
  public static void block(BlockPos pos, int color, boolean outline, boolean box) {
    // This draws the full unit cube from the block's corner.
    blockBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 0, 0, 0, 1, 1, 1, color, outline, box);
  }

  /**
   * Draws a specific face of a {@link Block} in the world.
   *
   * @param pos the block position
   * @param enumFacing the face to be rendered
   * @param color the ARGB integer of the color to be used
   * @param outline if the rendered block should have an outline
   * @param box if the rendered block should be shaded
   */
  public static void face(BlockPos pos, EnumFacing enumFacing, int color, boolean outline, boolean box) {
    // Collapsing one axis to zero thickness leaves a flat box on that side. DOWN sets maxY to 0,
    // so the quad lies on the block's bottom.
    float minX = 0, minY = 0, minZ = 0, maxX = 1, maxY = 1, maxZ = 1;

    switch (enumFacing) {
      case DOWN:
        maxY = 0;
        break;
      case UP:
        minY = 1;
        break;
      case NORTH:
        maxZ = 0;
        break;
      case SOUTH:
        minZ = 1;
        break;
      case WEST:
        maxX = 0;
        break;
      case EAST:
        minX = 1;
        break;
    }

    blockBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), minX, minY, minZ, maxX, maxY, maxZ, color, outline, box);
  }

  /**
   * Delegate method to set the color.
   *
   * @param rgb the rgb value
   */
  public static void color(int rgb) {
    RenderUtils.setColor(rgb);
  }
}
