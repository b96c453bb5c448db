package xyz.synomex.module.minigames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemRecord;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.InfoHud;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.render.ItemESPModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.Theme;

public class MurderMysteryModule extends Module {
  public static ButtonSetting alertMurderer;
  public static ButtonSetting infoHud;
  public static ButtonSetting bow;
  public static ButtonSetting dead;
  public static ButtonSetting goldIngots;
  public static ButtonSetting innocent;
  public static ButtonSetting murderer;
  public static boolean inGame;
  private static HashSet<Integer> murderers;
  private static HashSet<Integer> bows;
  private static HashSet<String> knives;
  private static List<InfoHud.Line> lines;
  private static boolean hadDisableGold;
  private static boolean hadItemEsp;

  public MurderMysteryModule(int key) {
    super("Murder Mystery", Category.minigames, key);
  }

  private static Minecraft mc() {
    return Minecraft.func_71410_x();
  }

  @Override
  public void link() {
    alertMurderer = (ButtonSetting) ModuleManager.setting(this, "Alert murderer");
    infoHud = (ButtonSetting) ModuleManager.setting(this, "Info HUD");
    bow = (ButtonSetting) ModuleManager.setting(this, "Bow");
    dead = (ButtonSetting) ModuleManager.setting(this, "Dead");
    goldIngots = (ButtonSetting) ModuleManager.setting(this, "Gold ingots");
    innocent = (ButtonSetting) ModuleManager.setting(this, "Innocent");
    murderer = (ButtonSetting) ModuleManager.setting(this, "Murderer");
  }

  @SubscribeEvent
  public void onJoin(EntityJoinWorldEvent e) {
    if (e.entity == mc().field_71439_g) reset();
  }

  private void reset() {
    inGame = false;
    murderers.clear();
    bows.clear();
    lines.clear();
  }

  // white list
  private static boolean isKnife(Item i) {
    return knives.contains(i == null ? "null" : i.getRegistryName().replaceFirst("minecraft:", ""))
        || i instanceof ItemRecord;
  }

  @Override
  public void onEnable() {
    murderers = new HashSet<>();
    bows = new HashSet<>();

    // some knives are weird
    knives =
        new HashSet<>(
            Arrays.asList(
                "iron_sword",
                "stone_sword",
                "iron_shovel",
                "stick",
                "wooden_axe",
                "wooden_sword",
                "deadbush",
                "reeds",
                "stone_shovel",
                "blaze_rod",
                "diamond_shovel",
                "quartz",
                "pumpkin_pie",
                "golden_pickaxe",
                "leather",
                "name_tag",
                "coal",
                "flint",
                "bone",
                "carrot",
                "golden_carrot",
                "cookie",
                "diamond_axe",
                "double_plant",
                "prismarine_shard",
                "cooked_beef",
                "netherbrick",
                "cooked_chicken",
                "record_blocks",
                "golden_hoe",
                "golden_sword",
                "diamond_sword",
                "diamond_hoe",
                "shears",
                "fish",
                "dye",
                "bread",
                "boat",
                "speckled_melon",
                "book",
                "sapling",
                "ender_chest",
                "golden_axe",
                "diamond_pickaxe",
                "golden_shovel"));
    if (goldIngots.isToggled()) {
      hadDisableGold = ItemESPModule.disableGold.isToggled();
      if (hadDisableGold) {
        ItemESPModule.disableGold.setEnabled(false);
        ItemESPModule.disableGold.updateLabel();
      }
      // ONLY enable ItemESP if player wasn't already using it before enabling
      // us
      Module itemEsp = ModuleManager.get("ItemESP");
      hadItemEsp = itemEsp != null && itemEsp.isEnabled();
      if (!hadItemEsp && itemEsp != null) itemEsp.enable();
    }
    lines = new ArrayList<>();
  }

  private static void box(Entity entity, int color, float partialTicks) {
    Render3D.entityBox(entity, 2, color, partialTicks);
  }

  @SubscribeEvent
  public void onRenderTick(TickEvent.RenderTickEvent e) {
    if (!inGame || lines.isEmpty() || e.phase == TickEvent.Phase.START || !Overlay.canRender())
      return;
    for (InfoHud.Line line : lines) InfoHud.add(line);
  }

  @Override
  public void onDisable() {
    reset();
    bows = null;
    murderers = null;
    knives = null;
    lines = null;
    if (hadDisableGold) {
      ItemESPModule.disableGold.setEnabled(true);
      ItemESPModule.disableGold.updateLabel();
      hadDisableGold = false;
    }
    if (hadItemEsp) {
      // player was using ItemESP, so don't disable it. just reset the flag.
      hadItemEsp = false;
    } else if (goldIngots.isToggled()) {
      Module itemEsp = ModuleManager.get("ItemESP");
      if (itemEsp != null) itemEsp.disable();
    }
  }

  public static void render(EntityPlayer p, float partialTicks) {
    if (mc().field_71439_g.field_71075_bZ.field_75098_d && p.func_82150_aj()) return;
    final int id = p.func_145782_y();
    if (murderer.isToggled() && murderers.contains(id))
      box(p, Theme.FLARE.first.getRGB(), partialTicks);
    else if (bow.isToggled() && bows.contains(id))
      box(p, Theme.GOLD.first.getRGB(), partialTicks);
    else if (dead.isToggled() && p.func_70608_bn())
      box(p, Theme.FLARE.second.getRGB(), partialTicks);
    else if (innocent.isToggled()) box(p, Theme.VINE.first.getRGB(), partialTicks);
  }

  private static void updateLines() {
    final Minecraft mc = mc();
    lines.clear();
    if (!infoHud.isToggled() || (murderers.isEmpty() && bows.isEmpty())) return;
    for (int id : murderers) {
      final Entity e = mc.field_71441_e.func_73045_a(id);
      if (!(e instanceof EntityPlayer)) continue;
      final EntityPlayer p = (EntityPlayer) e;
      final double d = p.func_70032_d(mc.field_71439_g);
      lines.add(InfoHud.line("§c" + p.func_70005_c_(), ChatCommands.distance(d, false), p.func_70694_bm()));
    }
    for (int id : bows) {
      final Entity e = mc.field_71441_e.func_73045_a(id);
      if (!(e instanceof EntityPlayer)) continue;
      final EntityPlayer p = (EntityPlayer) e;
      final double d = p.func_70032_d(mc.field_71439_g);
      lines.add(InfoHud.line("§e" + p.func_70005_c_(), ChatCommands.distance(d, false), p.func_70694_bm()));
    }
  }

  @Override
  public void onUpdate() {
    final Minecraft mc = mc();
    inGame = Hypixel.state == Hypixel.State.MURDER_MYSTERY_GAME;
    if (!inGame) return;
    for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
      if (p == mc.field_71439_g || p.func_70694_bm() == null || p.func_70005_c_().isEmpty()) continue;
      final Integer id = p.func_145782_y();
      if (murderers.contains(id)) continue;
      final Item item = p.func_70694_bm().func_77973_b();
      if (isKnife(item)) {
        bows.remove(id);
        murderers.add(id);
        if (!alertMurderer.isToggled()) continue;
        final double d = mc.field_71439_g.func_70032_d(p);
        Chat.print(
            "&b"
                + p.func_70005_c_()
                + " &7is the &cmurderer&7! "
                + ChatCommands.distance(d, true));
        PlayerUtils.ping();
      } else if (item == Items.field_151031_f || item == Items.field_151032_g) {
        if (bows.contains(id)) continue;
        bows.add(id);
      }
    }
    // update HUD even if there isn't a change, since players can
    // move
    if (mc.field_71439_g.field_70173_aa % 3 == 0) updateLines();
  }
}
