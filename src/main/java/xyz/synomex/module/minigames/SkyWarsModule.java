package xyz.synomex.module.minigames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.InfoHud;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

public class SkyWarsModule extends Module {
  public static SliderSetting closestEnemy;
  public static ButtonSetting strengthIndicator;
  public static ButtonSetting timeWarpPearl;
  private static boolean inGame;
  private static List<InfoHud.Line> enemies;
  public static final HashMap<String, Long> strength = new HashMap<>();
  private static final HashMap<EntityOtherPlayerMP, Long> ghosts = new HashMap<>();
  public static long pearlAt;
  private static long countdownAt;
  private static final String TIME_WARP = "§b§l";

  public SkyWarsModule(int key) {
    super("Sky Wars", Category.minigames, key);
  }

  private static Minecraft mc() {
    return Minecraft.func_71410_x();
  }

  @Override
  public void link() {
    closestEnemy = (SliderSetting) ModuleManager.setting(this, "Closest enemy");
    strengthIndicator = (ButtonSetting) ModuleManager.setting(this, "Strength indicator");
    timeWarpPearl = (ButtonSetting) ModuleManager.setting(this, "Time warp pearl");
  }

  @Override
  public void onDisable() {
    reset();
    enemies = null;
  }

  @Override
  public void onEnable() {
    enemies = new ArrayList<>((int) closestEnemy.getMax());
  }

  // used in onUpdate
  private static int byDistance(EntityPlayer first, EntityPlayer second) {
    return Double.compare(
        first.func_70068_e(mc().field_71439_g), second.func_70068_e(mc().field_71439_g));
  }

  @SubscribeEvent
  public void onRenderWorld(RenderWorldLastEvent e) {
    Minecraft mc = mc();
    if (!Chat.inWorld()) return;
    if (strengthIndicator.isToggled() && !strength.isEmpty()) {
      for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
        if (p == mc.field_71439_g || p.field_70725_aQ != 0) continue;
        Long until = strength.get(p.func_70005_c_());
        if (until == null) continue;
        long left = until - System.currentTimeMillis();
        if (left <= 0) {
          strength.remove(p.func_70005_c_());
          continue;
        }
        final int alpha = left > 150 ? 112 : (int) ((left / 150D) * 112D);
        Render3D.shadedBox(p, RenderUtils.withAlpha(Theme.FLARE.first.getRGB(), alpha), e.partialTicks);
      }
    }
    if (timeWarpPearl.isToggled() && !ghosts.isEmpty()) {
      Iterator<Map.Entry<EntityOtherPlayerMP, Long>> it = ghosts.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<EntityOtherPlayerMP, Long> entry = it.next();
        final long until = entry.getValue();
        final long left = until - System.currentTimeMillis();
        if (left <= 0) {
          it.remove();
          continue;
        }
        double d = left > 150 ? 1D : (left / 150D);
        final int alpha = (int) (112D * d);
        final int textAlpha = (int) (255D * d);
        EntityOtherPlayerMP ghost = entry.getKey();
        Render3D.shadedBox(ghost, RenderUtils.withAlpha(0xC79DFF, alpha), e.partialTicks);
        renderTimer(ghost, until, RenderUtils.withAlpha(-1, RenderUtils.clampAlpha(textAlpha)), e.partialTicks);
      }
    }
  }

  private static void reset() {
    strength.clear();
    countdownAt = 0;
    pearlAt = 0;
    ghosts.clear();
    if (enemies != null) {
      enemies.clear();
    }
  }

  public static void onSetback() {
    if (System.currentTimeMillis() - pearlAt < 7000) {
      addGhost(mc().field_71439_g);
      countdownAt = System.currentTimeMillis();
    }
    pearlAt = 0;
  }

  @SubscribeEvent
  public void onRenderTick(TickEvent.RenderTickEvent e) {
    Minecraft mc = mc();
    if (!inGame || e.phase == TickEvent.Phase.START || !Overlay.canRender()) return;
    if (enemies != null) for (InfoHud.Line line : enemies) InfoHud.add(line);
    if (countdownAt != 0) {
      final long now = System.currentTimeMillis();
      final long elapsed = now - countdownAt;
      long left = 3000 - elapsed;
      if (left <= 0) {
        countdownAt = 0;
        return;
      }
      int alpha =
          elapsed < 125
              ? (int) ((elapsed / 125F) * 240F)
              : (left < 125 ? (int) ((left / 125F) * 240F) : 240);
      if (alpha <= 0) return;
      String s = Strings.round(left / 1000D, 1) + "s";
      final float half = mc.field_71466_p.func_78256_a(s) / 2F - 0.5F;
      final float x = RenderUtils.scaledWidth / 2f - half;
      final float y = RenderUtils.scaledHeight / 2f - 11F;
      GlStateManager.func_179147_l();
      GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
      mc.field_71466_p.func_175065_a(
          s, x, y, RenderUtils.withAlpha(0xC79DFF, RenderUtils.clampAlpha(alpha)), true);
      GlStateManager.func_179084_k();
    }
  }

  @Override
  public void onChat(ClientChatReceivedEvent e, String s) {
    if (!inGame) return;
    if (s.endsWith(".")) {
      HashSet<String> names = new HashSet<>();
      for (NetworkPlayerInfo info : tabList()) names.add(info.func_178845_a().getName());
      String[] words = s.split(" ");
      if (words.length <= 2) return;
      for (int i = words.length - 1; i >= 1; i--) {
        String word = words[i];
        if (word.endsWith(".")) word = word.replace(".", "");
        else if (word.endsWith("'s")) word = word.replace("'s", "");
        if (names.contains(word)) {
          long duration = Hypixel.skywars(3) ? 5000 : 2000;
          strength.put(word, System.currentTimeMillis() + duration);
          return;
        }
      }
    }
  }

  private static List<NetworkPlayerInfo> tabList() {
    final Minecraft mc = mc();
    if (mc.func_147114_u() == null) return new ArrayList<>();
    List<NetworkPlayerInfo> list = new ArrayList<>(mc.func_147114_u().func_175106_d());
    HashSet<NetworkPlayerInfo> set = new HashSet<>(list);
    list.clear();
    list.addAll(set);
    list.remove(mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au()));
    return list;
  }

  @Override
  public void onPearlThrown(ItemStack stack) {
    if (timeWarpPearl.isToggled() && stack.func_82833_r().startsWith(TIME_WARP))
      pearlAt = System.currentTimeMillis();
  }

  private static void addGhost(EntityPlayer p) {
    final EntityOtherPlayerMP ghost =
        new EntityOtherPlayerMP(mc().field_71441_e, p.func_146103_bH());
    ghost.func_145769_d(-170);
    ghost.func_82149_j(p);
    ghosts.put(ghost, System.currentTimeMillis() + 3000);
  }

  @Override
  public void onUpdate() {
    Minecraft mc = mc();
    inGame = Hypixel.skywars(2);
    if (!inGame) return;
    if (mc.field_71439_g.field_70173_aa % 3 == 0) {
      HashSet<Integer> ids = new HashSet<>();
      ArrayList<EntityPlayer> players = new ArrayList<>();
      // cache entities, then sort
      for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
        if (p == mc.field_71439_g
            || p.field_70725_aQ != 0
            || Hypixel.info(p) == null
            || !ids.add(p.func_145782_y())
            || Hypixel.sameTeam(p)
            || BotCheck.isBot(p, false)) continue;
        players.add(p);
      }
      enemies.clear();
      if (players.isEmpty()) return;
      players.sort(SkyWarsModule::byDistance);
      for (int i = 0, n = Math.min((int) closestEnemy.getInput(), players.size()); i < n; i++) {
        EntityPlayer p = players.get(i);
        final double d = p.func_70032_d(mc.field_71439_g);
        enemies.add(
            InfoHud.line(p.func_145748_c_().func_150260_c(), ChatCommands.distance(d, false), p.func_70694_bm()));
      }
    }
  }

  private void renderTimer(EntityOtherPlayerMP ghost, long until, int color, float partialTicks) {
    Minecraft mc = mc();
    final long left = (until - System.currentTimeMillis());
    double d = Math.max(0, left / 1000D);
    String s = Strings.round(d, 1) + "s";
    RenderManager rm = mc.func_175598_ae();
    final double x =
        ghost.field_70142_S
            + ((ghost.field_70165_t - ghost.field_70142_S) * partialTicks)
            - rm.field_78730_l;
    final double y =
        ghost.field_70137_T
            + ((ghost.field_70163_u - ghost.field_70137_T) * partialTicks)
            + (ghost.field_70131_O * 0.6)
            - rm.field_78731_m;
    final double z =
        ghost.field_70136_U
            + ((ghost.field_70161_v - ghost.field_70136_U) * partialTicks)
            - rm.field_78728_n;
    GlStateManager.func_179094_E();
    GlStateManager.func_179137_b(x, y, z);
    GlStateManager.func_179114_b(-rm.field_78735_i, 0f, 1f, 0f);
    GlStateManager.func_179114_b(rm.field_78732_j, 1f, 0f, 0f);
    final double dist = mc.field_71439_g.func_70068_e(ghost);
    final float scale = (float) Math.min(0.025D * (1D + (dist / 500D)), 0.1D);
    GlStateManager.func_179152_a(-scale, -scale, scale);
    GlStateManager.func_179132_a(false);
    GlStateManager.func_179097_i();
    GlStateManager.func_179147_l();
    GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    final int w = mc.field_71466_p.func_78256_a(s);
    mc.field_71466_p.func_175065_a(s, -w / 2, -4f, color, true);
    GlStateManager.func_179084_k();
    GlStateManager.func_179126_j();
    GlStateManager.func_179132_a(true);
    RenderUtils.resetColor();
    GlStateManager.func_179121_F();
  }

  @SubscribeEvent
  public void onJoin(EntityJoinWorldEvent e) {
    if (e.entity == mc().field_71439_g) reset();
  }
}
