package xyz.synomex.module.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Render3D;

public class XrayModule extends Module {

  public enum Ore {
    COAL("Coal", 0xFF000000,
        Blocks.field_150365_q, Blocks.field_150402_ci),
    DIAMOND("Diamond", 0xFF00FFFF,
        Blocks.field_150482_ag, Blocks.field_150484_ah),
    EMERALD("Emerald", 0xFF00FF00,
        Blocks.field_150412_bA, Blocks.field_150475_bE),
    GOLD("Gold", 0xFFFFFF00,
        Blocks.field_150352_o, Blocks.field_150340_R),
    IRON("Iron", 0xFFFFFFFF,
        Blocks.field_150366_p, Blocks.field_150339_S),
    LAPIS("Lapis", 0xFF0000FF,
        Blocks.field_150369_x, Blocks.field_150368_y),
    OBSIDIAN("Obsidian", 0xFF9102F0,
        Blocks.field_150343_Z, null),
    REDSTONE("Redstone", 0xFFFF0000,
        Blocks.field_150450_ax, Blocks.field_150451_bX),
    SPAWNER("Spawner", 0xFFFF5733,
        Blocks.field_150474_ac, null);


    public final String label;

    public final int color;
    private final Block primary;
    private final Block secondary;
    public ButtonSetting setting;

    Ore(String label, int color, Block primary, Block secondary) {
      this.label = label;
      this.color = color;
      this.primary = primary;
      this.secondary = secondary;
    }

    public boolean isBlock(Block block) {
      return block == primary || (secondary != null && block == secondary);
    }
  }

  public static SliderSetting range;
  public static SliderSetting rate;

  private double lastRate;
  private double lastRange;

  private long interval;

  // squared range with a small margin
  private double rangeSq;

  // scan scheduler, created on enable and cancelled on disable
  private Timer timer;

  // shared between the client thread and the timer thread; stale entries are
  // removed every update
  private final List<BlockPos> found = Collections.synchronizedList(new ArrayList<>());

  /**
   * Create a new {@link XrayModule}.
   *
   * @param key The key-code to toggle this module
   */
  public XrayModule(int key) {
    super("Xray", Category.render, key);
  }

  @Override
  public void link() {
    range = (SliderSetting) ModuleManager.setting(this, "Range");
    rate = (SliderSetting) ModuleManager.setting(this, "Rate");

    for (Ore o : Ore.values()) {
      o.setting = (ButtonSetting) ModuleManager.setting(this, o.label);
    }
    guiUpdate();
  }

  private boolean stale(BlockPos pos) {
    if (!inRange(pos)) {
      return true;
    }

    Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();

    return block == null || !wanted(block);
  }

  @Override
  public void onEnable() {
    long period = (long) (rate.getMin() * 1_000);

    timer = new Timer();
    timer.scheduleAtFixedRate(new Scan(), 0L, period);
  }

  @Override
  public void onUpdate() {
    if (found.isEmpty()) {
      return;
    }

    // drop blocks that left the range or are no longer wanted
    synchronized (found) {
      found.removeIf(this::stale);
    }
  }

  @Override
  public void guiUpdate() {
    if (lastRange != range.getInput()) {
      lastRange = range.getInput();
      rangeSq = (lastRange * lastRange) + 2;
    }

    if (lastRate != rate.getInput()) {
      lastRate = rate.getInput();
      interval = (long) (lastRate * 1_000 - 10);
    }
  }

  private int color(Block block) {
    for (Ore ore : Ore.values()) {
      if (ore.isBlock(block)) {
        return ore.color;
      }
    }

    return -1;
  }

  private boolean inRange(BlockPos pos) {
    return mc.field_71439_g.func_174818_b(pos) <= rangeSq;
  }

  @SubscribeEvent
  public void onRenderWorld(RenderWorldLastEvent event) {
    if (found.isEmpty() || !Chat.inWorld()) {
      return;
    }

    synchronized (found) {
      for (BlockPos pos : found) {
        Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();

        Render3D.block(pos, color(block), false, true);
      }
    }
  }

  @Override
  public void onDisable() {
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }

    found.clear();
  }

  private void scan() {
    int radius = (int) range.getInput();

    for (int i = radius; i >= -radius; i--) {
      for (int j = -radius; j <= radius; j++) {
        blocks: for (int k = -radius; k <= radius; k++) {
          if (!Chat.inWorld()) {
            // player left the world mid-scan
            return;
          }

          BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t + j, mc.field_71439_g.field_70163_u + i,
              mc.field_71439_g.field_70161_v + k);

          if (!inRange(pos)) {
            continue;
          }

          Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();

          if (block != null && wanted(block)) {
            synchronized (found) {
              for (BlockPos other : found) {
                if (pos == other || (pos.func_177958_n() == other.func_177958_n()
                    && pos.func_177956_o() == other.func_177956_o() && pos.func_177952_p() == other.func_177952_p())) {
                  continue blocks;
                }
              }

              found.add(pos);
            }
          }
        }
      }
    }
  }

  private boolean wanted(Block block) {
    for (Ore ore : Ore.values()) {
      if (ore.isBlock(block)) {
        return ore.setting.isToggled();
      }
    }

    return false;
  }

  // clear when the player joins a world
  @SubscribeEvent
  public void onJoin(EntityJoinWorldEvent event) {
    if (event.entity == mc.field_71439_g) {
      found.clear();
    }
  }

  // periodic scan, throttled to the configured rate
  private final class Scan extends TimerTask {
    private long last;

    @Override
    public void run() {
      if (!Chat.inWorld()) {
        return;
      }

      long now = System.currentTimeMillis();

      if (Math.abs(now - last) >= interval) {
        scan();

        last = now;
      }
    }
  }
}
