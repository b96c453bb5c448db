package xyz.synomex.module.render;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.gui.TargetHudEditor;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.network.BacktrackModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Animation;
import xyz.synomex.util.Blur;
import xyz.synomex.util.EspShaders;
import xyz.synomex.util.GlowShader;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

public class TargetHudModule extends Module {

  public static enum Mode {
    Disabled,
    Modern,
    Legacy;

    public void render(String text, double ratio) {
      render(null, text, ratio);
    }

    public void render(Animation fade, String text, double ratio) {
      if (this == Legacy) {
        legacy(fade, text, ratio);
      } else {
        modern(fade, text, ratio);
      }
    }
  }

  private static final int TEXT = new Color(220, 220, 220, 255).getRGB();

  public static SliderSetting modeSetting;
  public static SliderSetting themeSetting;
  public static ButtonSetting editPosition;
  public static ButtonSetting renderEsp;
  public static ButtonSetting showDifference;
  public static ButtonSetting showHealth;
  public static ButtonSetting showWinLoss;
  public static ButtonSetting traditionalHealthColor;

  public static Mode mode = Mode.Modern;

  public static Theme theme = Theme.DEFAULT;

  public static int offsetX = 70;

  public static int offsetY = 40;

  // health bar tween
  private static double shown;
  private static double target = -1;
  private static double from = -1;
  private static long changedAt = -1;

  /**
   * Creates a new {@link TargetHudModule}.
   *
   * @param key The key-code to toggle this module
   */
  public TargetHudModule(int key) {
    super("TargetHUD", Category.render, key);
  }

  @Override
  public void link() {
    modeSetting = (SliderSetting) ModuleManager.setting(this, "Mode");
    themeSetting = (SliderSetting) ModuleManager.setting(this, "Theme");
    editPosition = (ButtonSetting) ModuleManager.setting(this, "Edit position");
    renderEsp = (ButtonSetting) ModuleManager.setting(this, "Render ESP");
    showDifference = (ButtonSetting) ModuleManager.setting(this, "Show difference");
    showHealth = (ButtonSetting) ModuleManager.setting(this, "Show health");
    showWinLoss = (ButtonSetting) ModuleManager.setting(this, "Show win/loss");
    traditionalHealthColor = (ButtonSetting) ModuleManager.setting(this, "Traditional health color");
  }

  @Override
  public void guiButtonToggled(ButtonSetting b) {
    if (b == editPosition) {
      mc.func_147108_a(new TargetHudEditor());
    }
  }

  @Override
  public void guiUpdate() {
    mode = Mode.values()[(int) modeSetting.getInput()];
    theme = Theme.values()[(int) themeSetting.getInput()];
  }

  @Override
  public void onDisable() {
    changedAt = -1;
    target = -1;
    from = -1;
  }

  /**
   * Generate text based on settings.
   *
   * @param name The target name
   * @param health The current absolute health
   * @param ratio The health to max health ratio
   * @return The human readable text
   */
  public static String text(String name, float health, double ratio) {
    StringBuilder builder = new StringBuilder(name);

    if (showHealth.isToggled()) {
      builder.append(' ').append(Strings.health(ratio, health));
    }

    float own = Strings.health(mc.field_71439_g);

    if (showDifference.isToggled()) {
      builder.append(' ').append(Strings.healthDifference(own - health, !showHealth.isToggled()));
    }

    if (showWinLoss.isToggled()) {
      boolean win = ratio <= own / mc.field_71439_g.func_110138_aP();

      builder.append(' ').append('§').append(win ? "aW" : "cL");
    }

    String result = builder.toString();

    int n = result.length();

    if (n < 14) {
      int pad = (16 - n + 1) / 2;
      String sp = "          ".substring(0, pad);
      result = sp + result + sp;
    }

    return result;
  }

  public static void render(Animation fade, String name, float health, double ratio) {
    mode.render(fade, text(name, health, ratio), ratio);
  }

  /**
   * Render using the legacy mode.
   *
   * @param fade The fade of this window
   * @param text The text to render
   * @param ratio The health to max health ratio
   */
  public static void legacy(Animation fade, String text, double ratio) {
    int w = mc.field_71466_p.func_78256_a(text) + 8;

    int x = RenderUtils.scaledWidth / 2 - w / 2 + offsetX;
    int y = RenderUtils.scaledHeight / 2 + offsetY;

    int x1 = x - 8;
    int y1 = y - 8;
    int x2 = x + w;
    int y2 = y + mc.field_71466_p.field_78288_b - 1 + 8;

    int alpha = fade == null ? 255 : 255 - fade.getValueInt(0, 255, 1);

    if (alpha <= 0) {
      return;
    }

    int bgA = Math.min(alpha, 100);
    int barA = Math.min(alpha, 210);

    int[] rgb = theme.getRGBArr();

    int bx1 = x1 + 6;
    int bx2 = x2 - 6;
    int by = y2;

    if (target != -1) {
      long now = System.currentTimeMillis();
      long age = now - changedAt;
      final long dur = 125;

      if (ratio != target) {
        from = age > dur ? target : shown;
        target = ratio;
        changedAt = now;
      } else if (age <= dur) {
        double t = Math.min(1, (double) age / (double) dur);
        shown = from + (target - from) * t;
      } else {
        shown = ratio;
      }
    } else {
      target = ratio;
    }

    ratio = shown;

    int c1;
    int c2;

    if (traditionalHealthColor.isToggled()) {
      c1 = c2 = RenderUtils.withAlpha(Strings.healthColor(ratio), barA);
    } else {
      c1 = RenderUtils.withAlpha(rgb[0], barA);
      c2 = RenderUtils.withAlpha(RenderUtils.blendInt(rgb[0], rgb[1], 1 - ratio), barA);
    }

    RenderUtils.roundedRectBorder(
        x1,
        y1,
        x2,
        y2 + 13,
        10.0f,
        RenderUtils.withAlpha(Color.black.getRGB(), bgA),
        RenderUtils.withAlpha(rgb[0], alpha),
        RenderUtils.withAlpha(rgb[1], alpha)
    );


    if (ratio < 1) {
      RenderUtils.roundedRect(bx1, by, bx2, by + 5, 4, RenderUtils.withAlpha(Color.black.getRGB(), bgA));
    }

    RenderUtils.roundedRectGradient(
        bx1,
        by,
        (float) (bx2 + (bx1 - bx2) * (1 - ratio)),
        by + 5,
        4,
        c1, c1, c2, c2
    );

    GL11.glEnable(GL11.GL_BLEND);
    GlStateManager.func_179120_a(
        GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA,
        GL11.GL_ONE, GL11.GL_ZERO
    );

    mc.field_71466_p.func_175065_a(text, x, y, RenderUtils.withAlpha(TEXT, RenderUtils.clampAlpha(alpha)), true);

    GL11.glDisable(GL11.GL_BLEND);

    RenderUtils.resetColor();
  }

  /**
   * Render using the modern mode. The background uses a glow and a {@link Blur blur}.
   *
   * @param fade The fade of this window
   * @param text The text to render
   * @param ratio The health to max health ratio
   */
  public static void modern(Animation fade, String text, double ratio) {
    int w = mc.field_71466_p.func_78256_a(text) + 8;

    int x = RenderUtils.scaledWidth / 2 - w / 2 + offsetX;
    int y = RenderUtils.scaledHeight / 2 + offsetY;

    int x1 = x - 8;
    int y1 = y - 8;
    int x2 = x + w;
    int y2 = y + mc.field_71466_p.field_78288_b - 1 + 8;

    int alpha = fade == null ? 255 : 255 - fade.getValueInt(0, 255, 1);

    if (alpha <= 0) {
      return;
    }

    int bgA = Math.min(alpha, 100);
    int barA = Math.min(alpha, 210);

    int[] rgb = theme.getRGBArr();

    int bx1 = x1 + 6;
    int bx2 = x2 - 6;

    boolean falling = target < from;

    if (target == -1) {
      target = ratio;
    } else {
      long now = System.currentTimeMillis();
      long age = now - changedAt;
      final long dur = falling ? 800 : 500;

      if (ratio == target) {
        if (age > dur) {
          shown = ratio;
        } else {
          double t = Math.min(1, (double) age / (double) dur);
          t = 1 - (float) Math.pow(1 - t, 5);
          shown = from + (target - from) * t;
        }
      } else {
        if (age <= dur) {
          from = shown;
        } else {
          from = target;
        }

        target = ratio;
        changedAt = now;
      }
    }

    ratio = shown;

    int c1;
    int c2;
    int t1;
    int t2;

    if (!traditionalHealthColor.isToggled()) {
      double front = falling ? target : ratio;

      c1 = RenderUtils.withAlpha(rgb[0], barA);
      c2 = RenderUtils.withAlpha(RenderUtils.blendInt(rgb[0], rgb[1], 1 - front), barA);

      t1 = RenderUtils.withAlpha(rgb[0], bgA);
      t2 = RenderUtils.withAlpha(RenderUtils.blendInt(rgb[0], rgb[1], 1 - ratio), bgA);
    } else {
      int hc = Strings.healthColor(ratio);

      c1 = c2 = RenderUtils.withAlpha(hc, barA);
      t1 = t2 = RenderUtils.withAlpha(hc, bgA);
    }

    float scale = (float) barA / 210;

    GlowShader.get().startCapture();
    EspShaders.roundRect(x1, y1, x2, y2 + 13, 5, RenderUtils.withAlpha(Color.black.getRGB(), barA));
    GlowShader.get().render(2, 1.3f * scale);

    Blur.get().startStencil();
    EspShaders.roundRect(x1, y1, x2, y2 + 13, 5, -1);
    Blur.get().render(2, 2f * scale);

    if (ratio < 1) {
      RenderUtils.roundedRect(bx1, y2, bx2, y2 + 5, 4, RenderUtils.withAlpha(Color.black.getRGB(), bgA));
    }

    if (!falling) {
      RenderUtils.roundedRectGradient(
          bx1,
          y2,
          (float) (bx2 + (bx1 - bx2) * (1 - ratio)),
          y2 + 5,
          4,
          c1, c1, c2, c2
      );
    } else {
      if (target < 1) {
        RenderUtils.roundedRectGradient(
            bx1,
            y2,
            (float) (bx2 + (bx1 - bx2) * (1 - ratio)),
            y2 + 5,
            4,
            t1, t1, t2, t2
        );
      }

      RenderUtils.roundedRectGradient(
          bx1,
          y2,
          (float) (bx2 + (bx1 - bx2) * (1 - target)),
          y2 + 5,
          4,
          c1, c1, c2, c2
      );
    }

    GL11.glEnable(GL11.GL_BLEND);
    GlStateManager.func_179120_a(
        GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA,
        GL11.GL_ONE, GL11.GL_ZERO
    );

    mc.field_71466_p.func_175065_a(text, x, y, RenderUtils.withAlpha(TEXT, RenderUtils.clampAlpha(alpha)), true);

    GL11.glDisable(GL11.GL_BLEND);
  }

  @SubscribeEvent
  public void onRenderWorld(RenderWorldLastEvent event) {
    Minecraft mc = Minecraft.func_71410_x();

    if (renderEsp.isToggled() && mc.field_71439_g != null && mc.field_71441_e != null) {
      if (BacktrackModule.ghost != null) {
        return;
      }

      if (KillAuraModule.target != null) {
        Render3D.entityBox(
            KillAuraModule.target.entity,
            2,
            theme.getRGB(0),
            event.partialTicks
        );
      }
    }
  }
}
