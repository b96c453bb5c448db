package xyz.synomex.module.minigames;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockButton;
import net.minecraft.block.BlockDaylightDetector;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockEndPortalFrame;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockHay;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockQuartz;
import net.minecraft.block.BlockRailBase;
import net.minecraft.block.BlockSign;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.BlockTripWireHook;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.event.HoverEvent;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ClientConfig;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.InfoHud;
import xyz.synomex.client.Overlay;
import xyz.synomex.event.MotionEvent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PacketUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Strings;
import xyz.synomex.util.Theme;

public class SpeedBuildersModule extends Module {
    public static SliderSetting activation;
    public static SliderSetting autoPlaceSetting;
    public static SliderSetting placeDelay;
    public static SliderSetting autoSwapSetting;
    public static SliderSetting renderBlocksSetting;
    public static SliderSetting showStatsSetting;

    public static ButtonSetting infoHud;
    public static ButtonSetting saveStats;
    public static ButtonSetting showTime;
    public static ButtonSetting strictPlacements;

    public enum AutoPlace {
        Disabled,
        Hover
    }
    public enum AutoSwap {
        Disabled,
        Incremental,
        Hover
    }
    public enum RenderBlocks {
        Disabled,
        All,
        Holding,
        Placeable
    }
    public enum ShowStats {
        Disabled,
        Chat,
        Hover
    }

    private static AutoPlace autoPlace = AutoPlace.Disabled;
    private static AutoSwap autoSwap = AutoSwap.Disabled;
    private static RenderBlocks renderBlocks = RenderBlocks.Holding;
    private static ShowStats showStats = ShowStats.Chat;
    private static int ticks;
    private static int state; // 0=not in game, 1=queueing, 2=waiting, 3=showing, 4=building, 5=judging
    private static int lastState;
    private static int judgedAt;
    private static BlockPos center;
    private static Map<BlockPos, IBlockState> build;
    private static List<BlockPos> waiting;
    private static String status;
    private static String theme;
    private static String themeKey;
    private static int timeTicks;
    private static long timeFadeAt;
    private static ItemStack lastItem;
    private static Map<BlockPos, Integer> highlights;
    private static Map<IBlockState, Integer> missing;
    private static boolean auto;
    private static int lastPlaceTick;
    private static int placeWait;
    private static boolean halfTick = true;
    private static int totalBlocks;
    private static int blocksLeft;
    public static final Map<String, Double> bestTimes = new HashMap<>();

    private static final File FILE = new File(ClientConfig.DIR, "speedbuilders.txt");

    public SpeedBuildersModule(int key) {
        super("Speed Builders", Category.minigames, key);
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public void link() {
        activation = (SliderSetting) ModuleManager.setting(this, "Activation");
        autoPlaceSetting = (SliderSetting) ModuleManager.setting(this, "Auto place");
        placeDelay = (SliderSetting) ModuleManager.setting(this, "Place delay");
        autoSwapSetting = (SliderSetting) ModuleManager.setting(this, "Auto swap");
        renderBlocksSetting = (SliderSetting) ModuleManager.setting(this, "Render blocks");
        showStatsSetting = (SliderSetting) ModuleManager.setting(this, "Show stats");
        infoHud = (ButtonSetting) ModuleManager.setting(this, "Info HUD");
        saveStats = (ButtonSetting) ModuleManager.setting(this, "Save stats");
        showTime = (ButtonSetting) ModuleManager.setting(this, "Show time");
        strictPlacements = (ButtonSetting) ModuleManager.setting(this, "Strict placements");
    }

    private static int facingCase(EnumFacing facing) {
        switch (facing) {
            case DOWN:
                return 6;
            case UP:
                return 5;
            case NORTH:
                return 1;
            case SOUTH:
                return 2;
            case WEST:
                return 3;
        }
        return 4; // EAST
    }

    private static void findCenter() {
        Minecraft mc = mc();
        for (int x = -5; x <= 5; ++x) {
            for (int z = -5; z <= 5; ++z) {
                BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t + x, 71, mc.field_71439_g.field_70161_v + z);
                IBlockState blockState = mc.field_71441_e.func_180495_p(pos);
                if (blockState.func_177230_c() != Blocks.field_150371_ca || blockState.func_177230_c().func_176201_c(blockState) != 1) {
                    continue;
                }
                // the center block is surrounded by grass on all horizontal sides
                boolean surrounded = true;
                for (EnumFacing face : EnumFacing.field_176754_o) {
                    if (BlockUtils.getBlock(pos.func_177972_a(face)) != Blocks.field_150349_c) {
                        surrounded = false;
                        break;
                    }
                }
                if (surrounded) {
                    center = pos;
                    return;
                }
            }
        }
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        if (state != 4 || renderBlocks == RenderBlocks.Disabled || highlights == null || !Chat.inWorld())
            return;

        for (Map.Entry<BlockPos, Integer> entry : highlights.entrySet())
            renderBlock(entry.getKey(), entry.getValue());
    }

    private static int pickSlot(ItemStack held, List<Map.Entry<IBlockState, Integer>> sorted) {
        Minecraft mc = mc();
        if (sorted.isEmpty() && held == null) {
            // nothing left to place and an empty hand: select any non-empty slot
            for (int i = 0; i < 9; ++i) {
                if (mc.field_71439_g.field_71071_by.func_70301_a(i) != null)
                    return i;
            }
            return -1;
        }
        if (autoSwap == AutoSwap.Hover && mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            IBlockState expected = build != null ? build.get(BlockUtils.placedPos(mc.field_71476_x)) : null;
            if (expected != null) {
                for (int i = 0; i < 9; ++i) {
                    if (matches(mc.field_71439_g.field_71071_by.func_70301_a(i), expected))
                        return i;
                }
            }
        }
        if (lastState == 4 && held != null) {
            for (Map.Entry<IBlockState, Integer> entry : sorted) {
                if (matches(held, entry.getKey()))
                    return -1; // keep the held item while it is still needed
            }
        }
        if (lastItem != null && held == null) {
            for (int i = 0; i < 9; ++i) {
                ItemStack s = mc.field_71439_g.field_71071_by.func_70301_a(i);
                if (ItemUtils.sameItem(lastItem, s) && lastItem.func_77952_i() == s.func_77952_i())
                    return i;
            }
        }
        for (Map.Entry<IBlockState, Integer> entry : sorted) {
            for (int i = 0; i < 9; ++i) {
                ItemStack st = mc.field_71439_g.field_71071_by.func_70301_a(i);
                if (matches(st, entry.getKey()))
                    return i;
            }
        }
        return -1;
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent event) {
        if (event.entity != mc().field_71439_g) return;

        onDisable();
    }

    @Override
    public void onPreMotion(MotionEvent ev) {
        Minecraft mc = mc();
        try {
            ++ticks;
            state = Hypixel.buildBattle();
            if (state == 0) {
                return;
            }
            if (state == 1 || state == 2 || state == 5) {
                if (build != null) build = null;
                if (waiting != null) waiting = null;
            }
            switch (state) {
                case 1:
                    status = "Queueing";
                    break;
                case 2:
                    status = "Waiting";
                    if (ticks % 2 == 0 && center == null) {
                        findCenter();
                    }
                    break;
                case 3:
                    status = "Showing";
                    if (ticks - judgedAt < 10 || ticks % 5 != 0) break;
                    if (center == null) {
                        findCenter();
                        if (center == null) break;
                    }
                    if (build == null) build = new HashMap<>();
                    List<String> lines = Hypixel.sidebar();
                    if (lines != null && lines.size() > 6) {
                        for (String line : lines) {
                            if (line.startsWith("Theme: ")) {
                                theme = Chat.strip(line).replace("Theme: ", "");
                                continue;
                            }
                            if (line.startsWith("Difficulty: ")) {
                                themeKey = theme + "-" + Chat.strip(line).replace("Difficulty: ", "");
                                break;
                            }
                        }
                    }
                    for (int y = 1; y <= 13; ++y) {
                        for (int x = -3; x <= 3; ++x) {
                            for (int z = -3; z <= 3; ++z) {
                                BlockPos pos = new BlockPos(center.func_177958_n() + x, center.func_177956_o() + y, center.func_177952_p() + z);
                                IBlockState existing = build.get(pos);
                                if (existing != null && existing.func_177230_c() != Blocks.field_150350_a) continue;
                                build.put(pos, BlockUtils.getState(pos));
                            }
                        }
                    }
                    break;
                case 4:
                    status = "Building";
                    if (lastState == 3) {
                        timeTicks = 1;
                    } else if (timeTicks > 0) {
                        ++timeTicks;
                    }
                    if (build == null) break;
                    if (waiting == null) {
                        waiting = new ArrayList<>();
                        lastItem = null;
                    }
                    highlights = new HashMap<>();
                    missing = new HashMap<>();
                    ItemStack held = mc.field_71439_g.func_70694_bm();
                    for (Map.Entry<BlockPos, IBlockState> entry : build.entrySet()) {
                        IBlockState current = BlockUtils.getState(entry.getKey());
                        IBlockState wanted = entry.getValue();
                        Block currentBlock = current.func_177230_c();
                        Block block = wanted.func_177230_c();
                        if (block == Blocks.field_150350_a) {
                            if (currentBlock == block) continue;
                            highlights.put(entry.getKey(), 3);
                            continue;
                        }
                        boolean halfOfDouble = currentBlock instanceof BlockSlab && !currentBlock.func_149730_j() && block instanceof BlockSlab && block.func_149730_j() && currentBlock == BlockUtils.singleSlab(block) && currentBlock.func_176201_c(current) == block.func_176201_c(wanted);
                        if (currentBlock == Blocks.field_150350_a || halfOfDouble) {
                            boolean placeable = canPlaceAt(entry.getKey(), wanted);
                            if (placeable) {
                                missing.merge(wanted, 1, Integer::sum);
                            }
                            if (renderBlocks == RenderBlocks.All) {
                                highlights.put(entry.getKey(), placeable ? 1 : 2);
                                continue;
                            }
                            if (renderBlocks != RenderBlocks.Holding && (!placeable || renderBlocks != RenderBlocks.Placeable)) continue;
                            if (held == null) {
                                highlights.put(entry.getKey(), 0);
                                continue;
                            }
                            if (!matches(held, wanted)) continue;
                            highlights.put(entry.getKey(), placeable ? 1 : 2);
                            continue;
                        }
                        if (currentBlock != block) {
                            highlights.put(entry.getKey(), 3);
                            continue;
                        }
                        if (currentBlock.func_176201_c(current) != block.func_176201_c(wanted) && block != Blocks.field_150362_t && block != Blocks.field_150398_cm && !(block instanceof BlockRailBase)) {
                            highlights.put(entry.getKey(), 4);
                            if (strictPlacements.isToggled()) continue;
                            boolean lenient = false;
                            if (block == Blocks.field_150442_at || block instanceof BlockButton || block instanceof BlockDaylightDetector || block == Blocks.field_150356_k) {
                                lenient = true;
                            } else if (block instanceof BlockStairs) {
                                BlockStairs.EnumHalf halfNow = current.func_177229_b(BlockStairs.field_176308_b);
                                BlockStairs.EnumHalf halfWanted = wanted.func_177229_b(BlockStairs.field_176308_b);
                                if (halfNow == halfWanted) {
                                    EnumFacing facingNow = current.func_177229_b(BlockStairs.field_176309_a);
                                    EnumFacing facingWanted = wanted.func_177229_b(BlockStairs.field_176309_a);
                                    if (facingNow == facingWanted || facingNow == facingWanted.func_176746_e() || facingNow == facingWanted.func_176735_f()) {
                                        lenient = true;
                                    }
                                }
                            } else if (block instanceof BlockDoor && wanted.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) {
                                lenient = true;
                            }
                            if (!lenient) continue;
                            highlights.remove(entry.getKey());
                        }
                    }
                    List<Map.Entry<IBlockState, Integer>> sorted = new ArrayList<>(missing.entrySet());
                    sorted.sort(SpeedBuildersModule::compareMissing);
                    if (auto) {
                        if (autoSwap != AutoSwap.Disabled) {
                            int slot = pickSlot(held, sorted);
                            if (slot >= 0) {
                                PlayerUtils.setSlot(slot, false);
                                mc.field_71439_g.field_71071_by.field_70461_c = slot;
                                lastItem = held;
                                held = mc.field_71439_g.func_70694_bm();
                            } else {
                                lastItem = held;
                            }
                        }
                        MovingObjectPosition hit;
                        if (PacketUtils.noUseOrDig() && ticks - lastPlaceTick >= placeWait && autoPlace == AutoPlace.Hover && (hit = mc.field_71476_x) != null && hit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                            BlockPos pos = BlockUtils.placedPos(hit);
                            IBlockState expected = build.get(pos);
                            boolean fullSlab = expected != null && expected.func_177230_c() instanceof BlockSlab && expected.func_177230_c().func_149730_j();
                            if (fullSlab) {
                                Chat.print("&efull slab expected");
                            }
                            if (BlockUtils.isPassable(pos) && !BlockUtils.opensOnClick(hit.func_178782_a())) {
                                if (fullSlab) {
                                    Chat.print("&7 - can place at and no interact");
                                }
                                if (expected != null && matches(held, expected) && !ItemUtils.is(held, Items.field_151131_as) && !ItemUtils.is(held, Items.field_151129_at)) {
                                    if (fullSlab) {
                                        Chat.print("&7 - stack target");
                                    }
                                    boolean canPlace = !(held.func_77973_b() instanceof ItemBlock) || BlockUtils.canPlace(hit, held);
                                    if (waiting.contains(pos)) {
                                        if (canPlace) {
                                            waiting.remove(pos);
                                        }
                                    } else if (!canPlace) {
                                        waiting.add(pos);
                                    } else if (placesAs(expected, hit, held) && mc.field_71442_b.func_178890_a(mc.field_71439_g, mc.field_71441_e, held, hit.func_178782_a(), hit.field_178784_b, hit.field_72307_f)) {
                                        if (fullSlab) {
                                            Chat.print("&7 - &aplaced");
                                        }
                                        PlayerUtils.swing(false, true);
                                        afterPlace();
                                    } else if (fullSlab) {
                                        Chat.print("&7 - &cplace failed &7" + placesAs(expected, hit, held));
                                    }
                                } else if (fullSlab) {
                                    Chat.print("&7 - &cokay &7" + matches(held, expected));
                                }
                            } else if (fullSlab) {
                                Chat.print("&7 - &cbruh &7" + BlockUtils.isPassable(pos) + " " + !BlockUtils.opensOnClick(hit.func_178782_a()));
                            }
                        }
                    }
                    int count = 0;
                    for (int i = 0; i < 9; ++i) {
                        ItemStack s = mc.field_71439_g.field_71071_by.func_70301_a(i);
                        if (s == null) continue;
                        count += s.field_77994_a;
                    }
                    if (lastState == 3) {
                        totalBlocks = count;
                        break;
                    }
                    blocksLeft = count;
                    break;
                case 5:
                    status = "Judging";
                    judgedAt = ticks;
            }
            lastState = state;
        } catch (Exception exception) {
            // ignore
        }
    }

    @SuppressWarnings("unchecked")
    private static Comparable<?> axisFor(MovingObjectPosition hit, IProperty<?> prop) {
        Class<?> type = prop.func_177699_b();
        if (type == EnumFacing.Axis.class) {
            return hit.field_178784_b.func_176740_k();
        }
        if (type == BlockLog.EnumAxis.class) {
            if (hit.field_178784_b == EnumFacing.UP || hit.field_178784_b == EnumFacing.DOWN)
                return BlockLog.EnumAxis.Y;
            EnumFacing facing = mc().field_71439_g.func_174811_aO();
            switch (facingCase(facing)) {
                case 5:
                case 6:
                    break;
                case 3:
                case 4:
                    return BlockLog.EnumAxis.X;
                case 1:
                case 2:
                    return BlockLog.EnumAxis.Z;
            }
        }
        return null;
    }

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (state == 0 || event.button == -1)
            return;

        int n = (int) activation.getInput();
        if (n == 0) {
            if (event.button == 2 && event.buttonstate) auto = !auto;
        } else if (n == 1) {
            if (event.button == 1 && (auto = event.buttonstate) && (state != 4 || missing != null && !missing.isEmpty()))
                event.setCanceled(true);
        }
    }

    @SuppressWarnings("unchecked")
    private static IBlockState with(IBlockState s, IProperty prop, Object value) {
        if (prop.func_177699_b().isInstance(value))
            s = s.func_177226_a(prop, (Comparable) prop.func_177699_b().cast(value));
        return s;
    }

    private static boolean canPlaceAt(BlockPos pos, IBlockState s) {
        try {
            EnumSet<EnumFacing> sides = EnumSet.allOf(EnumFacing.class);
            Block block = s.func_177230_c();
            if (block instanceof BlockSlab) {
                if (block.func_149730_j()) {
                    Block there = BlockUtils.getBlock(pos);
                    if (there instanceof BlockSlab && !there.func_149730_j()) // a single slab there can be completed into the double slab
                        return true;
                } else {
                    BlockSlab.EnumBlockHalf half = s.func_177229_b(BlockSlab.field_176554_a);
                    sides.remove(half == BlockSlab.EnumBlockHalf.TOP ? EnumFacing.DOWN : EnumFacing.UP);
                }
            } else if (block instanceof BlockStairs) {
                BlockStairs.EnumHalf half = s.func_177229_b(BlockStairs.field_176308_b);
                if (strictPlacements.isToggled()) {
                    sides.clear();
                    sides.add(half == BlockStairs.EnumHalf.TOP ? EnumFacing.UP : EnumFacing.DOWN);
                    sides.add(s.func_177229_b(BlockStairs.field_176309_a));
                } else {
                    sides.remove(half == BlockStairs.EnumHalf.TOP ? EnumFacing.DOWN : EnumFacing.UP);
                }
            } else if (block instanceof BlockTorch) {
                EnumFacing f = s.func_177229_b(BlockTorch.field_176596_a);
                sides.clear();
                sides.add(f.func_176734_d());
            } else if (block instanceof BlockButton) {
                if (strictPlacements.isToggled()) {
                    EnumFacing f = s.func_177229_b(BlockButton.field_176585_a);
                    sides.clear();
                    sides.add(f.func_176734_d());
                }
            } else if (block instanceof BlockTrapDoor) {
                EnumFacing f = s.func_177229_b(BlockTrapDoor.field_176284_a);
                sides.clear();
                sides.add(f.func_176734_d());
            } else if (block instanceof BlockRailBase) {
                sides.clear();
                sides.add(EnumFacing.DOWN); // rails rest on the block below
            }
            for (EnumFacing f : sides) {
                BlockPos neighbor = pos.func_177972_a(f);
                if (BlockUtils.isReplaceable(neighbor)) continue;
                if (block instanceof BlockSlab && !block.func_149730_j()) {
                    IBlockState other = BlockUtils.getState(neighbor);
                    if (other.func_177230_c() instanceof BlockSlab && !other.func_177230_c().func_149730_j()) {
                        BlockSlab.EnumBlockHalf otherHalf = other.func_177229_b(BlockSlab.field_176554_a);
                        BlockSlab.EnumBlockHalf mine = s.func_177229_b(BlockSlab.field_176554_a);
                        if (f == EnumFacing.UP ? otherHalf != BlockSlab.EnumBlockHalf.BOTTOM : f == EnumFacing.DOWN ? otherHalf != BlockSlab.EnumBlockHalf.TOP : otherHalf != mine)
                            continue;
                    }
                }
                return true;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Comparable<?> halfFor(MovingObjectPosition hit, IProperty<?> prop) {
        float frac = (float) (hit.field_72307_f.field_72448_b - hit.func_178782_a().func_177956_o());
        if (prop.func_177699_b() == BlockStairs.EnumHalf.class) {
            if (hit.field_178784_b == EnumFacing.UP) return BlockStairs.EnumHalf.BOTTOM;
            if (hit.field_178784_b == EnumFacing.DOWN) return BlockStairs.EnumHalf.TOP;
            return frac > 0.57 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM;
        }
        if (prop.func_177699_b() == BlockSlab.EnumBlockHalf.class) {
            if (hit.field_178784_b == EnumFacing.UP) {
                if (BlockUtils.getBlock(hit.func_178782_a()) == Blocks.field_150404_cg) {
                    IBlockState blockState = BlockUtils.getState(BlockUtils.placedPos(hit));
                    if (blockState.func_177230_c() instanceof BlockSlab && !blockState.func_177230_c().func_149730_j()) {
                        BlockSlab.EnumBlockHalf half = blockState.func_177229_b(BlockSlab.field_176554_a);
                        return half == BlockSlab.EnumBlockHalf.BOTTOM ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM;
                    }
                }
                return frac == 0.5 ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM;
            }
            if (hit.field_178784_b == EnumFacing.DOWN)
                return frac == 0.5 ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP;
            return frac > 0.5 ? BlockSlab.EnumBlockHalf.TOP : BlockSlab.EnumBlockHalf.BOTTOM;
        }
        if (prop.func_177699_b() == BlockTrapDoor.DoorHalf.class)
            return frac > 0.5 ? BlockTrapDoor.DoorHalf.TOP : BlockTrapDoor.DoorHalf.BOTTOM;
        return null;
    }

    private static int compareMissing(Map.Entry<IBlockState, Integer> first, Map.Entry<IBlockState, Integer> second) {
        boolean firstLiquid = first.getKey().func_177230_c() instanceof BlockLiquid;
        boolean secondLiquid = second.getKey().func_177230_c() instanceof BlockLiquid;
        if (firstLiquid && !secondLiquid) return 1;
        if (!firstLiquid && secondLiquid) return -1;
        int cmp = Integer.compare(second.getValue(), first.getValue());
        if (cmp != 0) return cmp;
        return first.getKey().toString().compareTo(second.getKey().toString());
    }

    private void renderBlock(BlockPos pos, int kind) {
        Minecraft mc = mc();
        IBlockState s;
        if (build == null || (s = build.get(pos)) == null) return;

        Block block = s.func_177230_c();
        double x = pos.func_177958_n() - mc.func_175598_ae().field_78730_l;
        double y = pos.func_177956_o() - mc.func_175598_ae().field_78731_m;
        double z = pos.func_177952_p() - mc.func_175598_ae().field_78728_n;
        AxisAlignedBB box;
        if (block instanceof BlockStairs) {
            double half = 0.5;
            double other = 1 - half;
            EnumFacing f = s.func_177229_b(BlockStairs.field_176309_a);
            boolean bottom = s.func_177229_b(BlockStairs.field_176308_b) == BlockStairs.EnumHalf.BOTTOM;
            switch (facingCase(f)) {
                default:
                    box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
                    break;
                case 3:
                    box = bottom ? new AxisAlignedBB(x, y, z, x + half, y + 0.5, z + 1) : new AxisAlignedBB(x, y + 0.5, z, x + half, y + 1, z + 1);
                    break;
                case 4:
                    box = bottom ? new AxisAlignedBB(x + other, y, z, x + 1, y + 0.5, z + 1) : new AxisAlignedBB(x + other, y + 0.5, z, x + 1, y + 1, z + 1);
                    break;
                case 1:
                    box = bottom ? new AxisAlignedBB(x, y, z, x + 1, y + 0.5, z + half) : new AxisAlignedBB(x, y + 0.5, z, x + 1, y + 1, z + half);
                    break;
                case 2:
                    box = bottom ? new AxisAlignedBB(x, y, z + other, x + 1, y + 0.5, z + 1) : new AxisAlignedBB(x, y + 0.5, z + other, x + 1, y + 1, z + 1);
                    break;
            }
        } else if (block instanceof BlockSlab) {
            box = block.func_149730_j()
                ? new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1)
                : s.func_177229_b(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.BOTTOM
                ? new AxisAlignedBB(x + block.func_149704_x(), y, z + block.func_149706_B(), x + block.func_149753_y(), y + 0.5, z + block.func_149693_C())
                : new AxisAlignedBB(x + block.func_149704_x(), y + 0.5, z + block.func_149706_B(), x + block.func_149753_y(), y + 1, z + block.func_149693_C());
        } else if (block instanceof BlockButton) {
            EnumFacing f = s.func_177229_b(BlockButton.field_176585_a);
            boolean powered = s.func_177229_b(BlockButton.field_176584_b);
            float t = (powered ? 1 : 2) / 16f;
            switch (facingCase(f)) {
                default:
                    box = new AxisAlignedBB(x + 0.3125, y + 1 - t, z + 0.375, x + 0.6875, y + 1, z + 0.625);
                    break;
                case 5:
                    box = new AxisAlignedBB(x + 0.3125, y, z + 0.375, x + 0.6875, y + t, z + 0.625);
                    break;
                case 4:
                    box = new AxisAlignedBB(x, y + 0.375, z + 0.3125, x + t, y + 0.625, z + 0.6875);
                    break;
                case 3:
                    box = new AxisAlignedBB(x + 1 - t, y + 0.375, z + 0.3125, x + 1, y + 0.625, z + 0.6875);
                    break;
                case 1:
                    box = new AxisAlignedBB(x + 0.3125, y + 0.375, z + 1 - t, x + 0.6875, y + 0.625, z + 1);
                    break;
                case 2:
                    box = new AxisAlignedBB(x + 0.3125, y + 0.375, z, x + 0.6875, y + 0.625, z + t);
                    break;
            }
        } else if (block instanceof BlockTrapDoor) {
            EnumFacing f = s.func_177229_b(BlockTrapDoor.field_176284_a);
            boolean open = s.func_177229_b(BlockTrapDoor.field_176283_b);
            BlockTrapDoor.DoorHalf half = s.func_177229_b(BlockTrapDoor.field_176285_M);
            double x1 = x, y1 = y, z1 = z, x2 = x + 1, y2 = y + 1, z2 = z + 1;
            double thick = 3.0 / 16.0, t = open ? thick : 0.5;
            switch (facingCase(f)) {
                case 1:
                    z1 = z + 1 - t;
                    z2 = z + 1;
                    break;
                case 2:
                    z1 = z;
                    z2 = z + t;
                    break;
                case 3:
                    x1 = x + 1 - t;
                    x2 = x + 1;
                    break;
                case 4:
                    x1 = x;
                    x2 = x + t;
                    break;
            }
            if (half == BlockTrapDoor.DoorHalf.BOTTOM)
                y2 = open ? y + 0.5 : y + thick;
            else
                y1 = open ? y + 0.5 : y + 1 - thick;
            box = new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
        } else if (block instanceof BlockFenceGate) {
            EnumFacing f = s.func_177229_b(BlockFenceGate.field_176387_N);
            double x1 = x, y1 = y + 0.3125, z1 = z, x2 = x + 1, y2 = y + 1, z2 = z + 1;
            double w = 0.4375;
            switch (facingCase(f)) {
                case 1:
                case 2:
                    z1 = z + w;
                    z2 = z + 1 - w;
                    break;
                case 3:
                case 4:
                    x1 = x + w;
                    x2 = x + 1 - w;
                    break;
            }
            box = new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
        } else if (block instanceof BlockFence) {
            double w = 0.125;
            box = new AxisAlignedBB(x + 0.5 - w, y, z + 0.5 - w, x + 0.5 + w, y + 1, z + 0.5 + w);
        } else if (block == Blocks.field_150442_at) {
            BlockLever.EnumOrientation o = s.func_177229_b(BlockLever.field_176360_a);
            double thin = 0.1875, thinOpposite = 1 - thin, lowA = 0.3125, highA = 0.6875, lowB = 0.25, highB = 0.75;
            box = o == BlockLever.EnumOrientation.UP_Z ? new AxisAlignedBB(x + lowA, y, z + lowB, x + highA, y + thin, z + highB)
                : o == BlockLever.EnumOrientation.UP_X ? new AxisAlignedBB(x + lowB, y, z + lowA, x + highB, y + thin, z + highA)
                : o == BlockLever.EnumOrientation.DOWN_Z ? new AxisAlignedBB(x + lowA, y + thinOpposite, z + lowB, x + highA, y + 1, z + highB)
                : o == BlockLever.EnumOrientation.DOWN_X ? new AxisAlignedBB(x + lowB, y + thinOpposite, z + lowA, x + highB, y + 1, z + highA)
                : o == BlockLever.EnumOrientation.NORTH ? new AxisAlignedBB(x + lowA, y + lowB, z + (1 - thin), x + highA, y + highB, z + 1)
                : o == BlockLever.EnumOrientation.SOUTH ? new AxisAlignedBB(x + lowA, y + lowB, z, x + highA, y + highB, z + thin)
                : o == BlockLever.EnumOrientation.EAST ? new AxisAlignedBB(x, y + lowB, z + lowA, x + thin, y + highB, z + highA)
                : o == BlockLever.EnumOrientation.WEST ? new AxisAlignedBB(x + (1 - thin), y + lowB, z + lowA, x + 1, y + highB, z + highA)
                : new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        } else if (block instanceof BlockTripWireHook) {
            EnumFacing f = s.func_177229_b(BlockTripWireHook.field_176264_a);
            box = f == EnumFacing.EAST ? new AxisAlignedBB(x, y + 0.064, z + 0.375, x + 0.124, y + 0.56125, z + 0.625)
                : f == EnumFacing.WEST ? new AxisAlignedBB(x + 0.876, y + 0.064, z + 0.375, x + 1, y + 0.56125, z + 0.625)
                : f == EnumFacing.SOUTH ? new AxisAlignedBB(x + 0.375, y + 0.064, z, x + 0.625, y + 0.56125, z + 0.124)
                : f == EnumFacing.NORTH ? new AxisAlignedBB(x + 0.375, y + 0.064, z + 0.876, x + 0.625, y + 0.56125, z + 1)
                : new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        } else if (block instanceof BlockDoor) {
            double t = 0.1875;
            EnumFacing f = s.func_177229_b(BlockDoor.field_176520_a);
            boolean open = s.func_177229_b(BlockDoor.field_176519_b);
            box = f == EnumFacing.NORTH ? open ? new AxisAlignedBB(x, y, z, x + t, y + 1, z + 1) : new AxisAlignedBB(x, y, z + 1 - t, x + 1, y + 1, z + 1)
                : f == EnumFacing.SOUTH ? open ? new AxisAlignedBB(x + 1 - t, y, z, x + 1, y + 1, z + 1) : new AxisAlignedBB(x, y, z, x + 1, y + 1, z + t)
                : f == EnumFacing.EAST ? open ? new AxisAlignedBB(x, y, z, x + 1, y + 1, z + t) : new AxisAlignedBB(x, y, z, x + t, y + 1, z + 1)
                : f == EnumFacing.WEST ? open ? new AxisAlignedBB(x, y, z + 1 - t, x + 1, y + 1, z + 1) : new AxisAlignedBB(x + 1 - t, y, z, x + 1, y + 1, z + 1)
                : new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        } else if (block == Blocks.field_150407_cf || block instanceof BlockLog) {
            String axis = block == Blocks.field_150407_cf ? s.func_177229_b(BlockHay.field_176298_M).name() : s.func_177229_b(BlockLog.field_176299_a).name();
            double w = 0.25;
            switch (axis) {
                default:
                    box = new AxisAlignedBB(x + 0.5 - w, y + 0.5 - w, z, x + 0.5 + w, y + 0.5 + w, z + 1);
                    break;
                case "X":
                    box = new AxisAlignedBB(x, y + 0.5 - w, z + 0.5 - w, x + 1, y + 0.5 + w, z + 0.5 + w);
                    break;
                case "Y":
                    box = new AxisAlignedBB(x + 0.5 - w, y, z + 0.5 - w, x + 0.5 + w, y + 1, z + 0.5 + w);
                    break;
            }
        } else if (block == Blocks.field_150468_ap) {
            EnumFacing f = s.func_177229_b(BlockLadder.field_176382_a);
            double w = 0.125;
            switch (facingCase(f)) {
                default:
                    box = new AxisAlignedBB(x, y, z, x + w, y + 1, z + 1);
                    break;
                case 2:
                    box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + w);
                    break;
                case 1:
                    box = new AxisAlignedBB(x, y, z + 1 - w, x + 1, y + 1, z + 1);
                    break;
                case 3:
                    box = new AxisAlignedBB(x + 1 - w, y, z, x + 1, y + 1, z + 1);
                    break;
            }
        } else if (block == Blocks.field_150444_as) {
            EnumFacing f = s.func_177229_b(BlockWallSign.field_176412_a);
            double w = 0.125, y1 = y + 0.25, y2 = y + 0.8;
            switch (facingCase(f)) {
                default:
                    box = new AxisAlignedBB(x, y1, z, x + w, y2, z + 1);
                    break;
                case 2:
                    box = new AxisAlignedBB(x, y1, z, x + 1, y2, z + w);
                    break;
                case 1:
                    box = new AxisAlignedBB(x, y1, z + 1 - w, x + 1, y2, z + 1);
                    break;
                case 3:
                    box = new AxisAlignedBB(x + 1 - w, y1, z, x + 1, y2, z + 1);
                    break;
            }
        } else if (block == Blocks.field_150378_br) {
            EnumFacing f = s.func_177229_b(BlockEndPortalFrame.field_176508_a);
            double w = 0.25, h = 0.8125;
            switch (facingCase(f)) {
                default:
                    box = new AxisAlignedBB(x, y, z + 0.5 - w, x + 1, y + h, z + 0.5 + w);
                    break;
                case 1:
                case 2:
                    box = new AxisAlignedBB(x + 0.5 - w, y + 0.5 - w, z, x + 0.5 + w, y + h, z + 1);
                    break;
            }
        } else if (block instanceof BlockPane) {
            box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        } else {
            box = new AxisAlignedBB(x + block.func_149704_x(), y + block.func_149665_z(), z + block.func_149706_B(), x + block.func_149753_y(), y + block.func_149669_A(), z + block.func_149693_C());
        }
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glLineWidth(2.0f);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        int color;
        float alpha;
        if (kind == 0) { // empty hand
            color = Theme.GOLD.getRGB(0.0);
            alpha = 0.23f;
        } else if (kind == 1) { // placeable
            color = Theme.VINE.first.getRGB();
            alpha = 0.28f;
        } else if (kind == 2) { // not placeable yet
            color = Theme.VINE.second.getRGB();
            alpha = 0.23f;
        } else if (kind == 3) { // wrong block
            color = Color.red.getRGB();
            alpha = 0.36f;
        } else { // wrong state
            color = Color.orange.getRGB();
            alpha = 0.36f;
        }
        float r = ((color >> 16) & 0xFF) / 255.0f, g = ((color >> 8) & 0xFF) / 255.0f, b = (color & 0xFF) / 255.0f;
        Render3D.filledBox(box, r, g, b, alpha);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GlStateManager.func_179084_k();
    }

    @Override
    public void guiUpdate() {
        autoPlace = AutoPlace.values()[(int) autoPlaceSetting.getInput()];
        autoSwap = AutoSwap.values()[(int) autoSwapSetting.getInput()];
        renderBlocks = RenderBlocks.values()[(int) renderBlocksSetting.getInput()];
        showStats = ShowStats.values()[(int) showStatsSetting.getInput()];
        if (activation.getInput() == 1) auto = false;
    }

    public static void render() {
        Minecraft mc = mc();

        if (state == 0) return;

        if (infoHud.isToggled()) {
            InfoHud.add("&6Speed Builders");
            InfoHud.add("&7Status: &b" + status);
            if (state >= 3) {
                if (themeKey != null) {
                    Double bestTime = bestTimes.get(themeKey);
                    InfoHud.add("&7Theme: &b" + theme + (bestTime != null ? " &7~ &b" + SliderSetting.formatNumber(bestTime) + "s" : ""));
                }
                if (state >= 4) InfoHud.add("&7Progress: &b" + (totalBlocks - blocksLeft) + "&7/&b" + totalBlocks + " " + SliderSetting.formatNumber(Strings.round((double) (totalBlocks - blocksLeft) / totalBlocks * 100.0, 0)) + "%");
            }
            if (autoPlace != AutoPlace.Disabled || autoSwap != AutoSwap.Disabled)
                InfoHud.add("&7Auto: " + (auto ? "&aENABLED" : "&cDISABLED"));
        }

        if (showTime.isToggled() && Overlay.canRender()) {
            long now = System.currentTimeMillis();
            int alpha;
            if (state == 4 && timeTicks > 0) {
                timeFadeAt = -1L;
                alpha = 240;
            } else {
                if (timeFadeAt == -1L) timeFadeAt = now;
                long elapsed = now - timeFadeAt;
                alpha = elapsed < 125L ? (int) (240.0f - ((float) elapsed / 125.0f) * 240.0f) : 0;
            }
            if (alpha > 0) {
                String text = "\u00A7b" + Strings.round(Math.abs(timeTicks) / 20.0, 1) + "s";
                int x = RenderUtils.scaledWidth / 2 - mc.field_71466_p.func_78256_a(text) / 2;
                int y = RenderUtils.scaledHeight / 2 + 12;
                GlStateManager.func_179147_l();
                GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                mc.field_71466_p.func_175065_a(text, x, y, RenderUtils.withAlpha(-1, RenderUtils.clampAlpha(alpha)), true);
                GlStateManager.func_179084_k();
            }
        }
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String message) {
        if (state != 4 || !message.startsWith(PlayerUtils.username())) return;

        timeTicks = -timeTicks;
        Module speedBuilders = ModuleManager.get("Speed Builders");
        double time;
        try {
            time = Double.parseDouble(message.split(" ")[6].replace("s!", ""));
        } catch (Exception ignored) {
            Chat.moduleMessage(speedBuilders, "&cError parsing time!");
            return;
        }
        if (themeKey == null) {
            Chat.moduleMessage(speedBuilders, "&cError parsing theme!");
            return;
        }
        Double best = bestTimes.get(themeKey);
        if (saveStats.isToggled() && (best == null || time < best)) {
            bestTimes.put(themeKey, time);
            saveTimes();
        }

        if (showStats == ShowStats.Disabled) return;

        event.setCanceled(true);
        String line;
        if (best == null) {
            line = "&7first attempt: &b" + SliderSetting.formatNumber(time) + "s";
        } else {
            line = "&7best: &b" + SliderSetting.formatNumber(best) + "s &7" + (time < best ? "(&a-" + SliderSetting.formatNumber(Strings.round(best - time, 1)) + "s &6PB&7)" : "(&c+" + SliderSetting.formatNumber(Strings.round(time - best, 1)) + "s&7)");
        }
        String blocks = "&7blocks: &b" + totalBlocks + " &7~ &b" + SliderSetting.formatNumber(Strings.round(totalBlocks / time, 1)) + " &7bps";
        if (showStats == ShowStats.Chat) {
            Chat.raw(event.message.func_150254_d());
            Chat.print(line);
            Chat.print(blocks);
        } else if (showStats == ShowStats.Hover) {
            ChatStyle style = new ChatStyle();
            style.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(Chat.color("&7theme: &b" + theme) + "\n" + Chat.color(line) + "\n" + Chat.color(blocks))));
            mc().field_71439_g.func_145747_a(event.message.func_150255_a(style));
        }
    }

    private static boolean placesAs(IBlockState wanted, MovingObjectPosition hit, ItemStack held) {
        Minecraft mc = mc();
        Block block = wanted.func_177230_c();
        if (block == Blocks.field_150398_cm || block instanceof BlockRailBase)
            return true;
        // lever and button states are only checked with strict placements
        if (!strictPlacements.isToggled() && (block == Blocks.field_150442_at || block instanceof BlockButton))
            return true;
        IBlockState result = block.func_176223_P();
        for (IProperty prop : result.func_177227_a()) {
            switch (prop.func_177701_a()) {
                case "facing":
                    EnumFacing facing = null;
                    if (block instanceof BlockStairs) {
                        facing = mc.field_71439_g.func_174811_aO();
                        if (!strictPlacements.isToggled()) {
                            // accept the wanted facing if it is within a quarter turn of the player's
                            EnumFacing f = wanted.func_177229_b(BlockStairs.field_176309_a);
                            if (f == facing || f == facing.func_176746_e() || f == facing.func_176735_f())
                                facing = f;
                        }
                    } else if (block == Blocks.field_150367_z || block == Blocks.field_150409_cd || block instanceof BlockPistonBase) {
                        facing = BlockPistonBase.func_180695_a(mc.field_71441_e, hit.func_178782_a().func_177972_a(hit.field_178784_b), mc.field_71439_g);
                    } else if (block instanceof BlockTorch) {
                        if (hit.field_178784_b == EnumFacing.DOWN) {
                            // the torch attaches to the first solid horizontal neighbour
                            BlockPos at = hit.func_178782_a().func_177972_a(hit.field_178784_b);
                            for (EnumFacing f : EnumFacing.Plane.HORIZONTAL) {
                                if (mc.field_71441_e.isSideSolid(at.func_177972_a(f.func_176734_d()), f, true)) {
                                    facing = f;
                                    at = null;
                                    break;
                                }
                            }
                            if (at != null)
                                return false; // nothing to attach to
                        } else {
                            facing = hit.field_178784_b;
                        }
                    } else if (block == Blocks.field_150465_bP) {
                        if (hit.field_178784_b == EnumFacing.DOWN) {
                            return false; // can't place skulls on the bottom face
                        } else if (hit.field_178784_b == EnumFacing.UP && wanted.func_177229_b(BlockSkull.field_176418_a) == EnumFacing.UP) {
                            float yaw = ((mc.field_71439_g.field_70177_z % 360) + 360) % 360;
                            boolean straight = false;
                            for (float angle : new float[] {0F, 90F, 180F, 270F}) {
                                float diff = Math.abs(yaw - angle);
                                diff = Math.min(diff, 360F - diff);
                                if (diff <= 8F) {
                                    straight = true;
                                    break;
                                }
                            }
                            if (!straight)
                                return false; // yaw is not within 8 degrees of a cardinal direction
                        }
                        facing = hit.field_178784_b;
                    } else if (block instanceof BlockButton) {
                        facing = hit.field_178784_b;
                    } else if (block == Blocks.field_150479_bC || block == Blocks.field_150444_as) {
                        if (hit.field_178784_b == EnumFacing.UP || hit.field_178784_b == EnumFacing.DOWN)
                            return false;
                        facing = hit.field_178784_b;
                    } else if (block == Blocks.field_150438_bZ) {
                        if (hit.field_178784_b != EnumFacing.DOWN)
                            facing = hit.field_178784_b.func_176734_d();
                    } else if (block instanceof BlockFenceGate) {
                        facing = mc.field_71439_g.func_174811_aO();
                    } else if (block == Blocks.field_150442_at) {
                        EnumFacing playerFacing = mc.field_71439_g.func_174811_aO();
                        BlockLever.EnumOrientation o;
                        switch (facingCase(hit.field_178784_b)) {
                            case 5:
                                o = playerFacing.func_176740_k() != EnumFacing.Axis.X ? BlockLever.EnumOrientation.UP_Z : BlockLever.EnumOrientation.UP_X;
                                break;
                            case 6:
                                o = playerFacing.func_176740_k() != EnumFacing.Axis.X ? BlockLever.EnumOrientation.DOWN_Z : BlockLever.EnumOrientation.DOWN_X;
                                break;
                            case 3:
                            default:
                                o = BlockLever.EnumOrientation.WEST;
                                break;
                            case 4:
                                o = BlockLever.EnumOrientation.EAST;
                                break;
                            case 1:
                                o = BlockLever.EnumOrientation.NORTH;
                                break;
                            case 2:
                                o = BlockLever.EnumOrientation.SOUTH;
                        }
                        result = with(result, BlockLever.field_176360_a, o);
                        continue;
                    } else {
                        facing = mc.field_71439_g.func_174811_aO().func_176734_d();
                    }
                    if (facing != null)
                        result = with(result, prop, facing);
                    break;
                case "axis":
                    Comparable<?> comparable = axisFor(hit, prop);
                    if (comparable != null)
                        result = with(result, prop, comparable);
                    break;
                case "half":
                    comparable = halfFor(hit, prop);
                    if (comparable != null)
                        result = with(result, prop, comparable);
                    break;
                case "variant":
                    result = with(result, prop, variantFor(hit, prop, wanted));
                    break;
                default:
                    result = with(result, prop, wanted.func_177229_b(prop));
            }
        }
        return result.equals(wanted);
    }

    private static void afterPlace() { // reset and calculate place delay wait (whole & x.5)
        PlayerUtils.clearEmptyStacks();
        lastPlaceTick = ticks;
        placeWait = (int) Math.floor(placeDelay.getInput()) + 1;
        if (placeDelay.getInput() % 1.0 == 0.5) {
            if (halfTick) placeWait++;
            halfTick = !halfTick;
        }
    }

    public static void loadTimes() {
        bestTimes.clear();
        if (!FILE.exists()) return;

        try (BufferedReader reader = new BufferedReader(new FileReader(FILE))) {
            bestTimes.clear();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(": ");
                if (parts.length == 2) {
                    try {
                        double time = Double.parseDouble(parts[1]);
                        if (time >= 0) bestTimes.put(parts[0], time);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onDisable() {
        timeTicks = 0;
        placeWait = 0;
        lastPlaceTick = 0;
        judgedAt = 0;
        state = 0;
        ticks = 0;
        lastState = 0;
        timeFadeAt = 0L;
        status = null;
        lastItem = null;
        center = null;
        build = null;
        missing = null;
        highlights = null;
        waiting = null;
    }

    private static void saveTimes() {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(FILE))) {
            for (Map.Entry<String, Double> entry : bestTimes.entrySet()) {
                writer.write(entry.getKey() + ": " + entry.getValue());
                writer.newLine();
            }
        } catch (IOException ignored) {
            Chat.moduleMessage(ModuleManager.get("Speed Builders"), "&cError saving scores to file!");
        }
    }

    @Override
    public void onEnable() {
        auto = activation.getInput() == 0;
    }

    private static boolean matches(ItemStack stack, IBlockState s) {
        try {
            ItemBlock itemBlock = ItemUtils.isBlock(stack) ? (ItemBlock) stack.func_77973_b() : null;
            Block block = s.func_177230_c();
            if (itemBlock == null) {
                if (stack != null) {
                    if (block == Blocks.field_150324_C)
                        return ItemUtils.is(stack, Items.field_151104_aV);
                    if (block == Blocks.field_150382_bo)
                        return ItemUtils.is(stack, Items.field_151067_bt);
                    if (block == Blocks.field_150383_bp)
                        return ItemUtils.is(stack, Items.field_151066_bu);
                    if (block == Blocks.field_150457_bL)
                        return ItemUtils.is(stack, Items.field_151162_bE);
                    if (block == Blocks.field_150465_bP)
                        return ItemUtils.is(stack, Items.field_151144_bL);
                    if (block == Blocks.field_150358_i || block == Blocks.field_150355_j)
                        return ItemUtils.is(stack, Items.field_151131_as);
                    if (block == Blocks.field_150353_l || block == Blocks.field_150356_k)
                        return ItemUtils.is(stack, Items.field_151129_at);
                    if (block instanceof BlockSign)
                        return ItemUtils.is(stack, Items.field_151155_ap);
                    if (block instanceof BlockDoor)
                        return stack.func_77973_b() instanceof ItemDoor;
                }
                return false;
            }
            Block placed = itemBlock.func_179223_d();
            if (placed != block && (!(placed instanceof BlockSlab) || !(block instanceof BlockSlab))) return false;
            boolean byMeta = block == Blocks.field_150325_L || block == Blocks.field_150406_ce || block == Blocks.field_150344_f || block == Blocks.field_150399_cn || block == Blocks.field_150397_co || block == Blocks.field_150348_b || block instanceof BlockSlab;
            if (!byMeta) return true;
            int meta = stack.func_77952_i(), expectedMeta = block.func_176201_c(s);
            if (block instanceof BlockSlab) {
                meta &= 7;
                expectedMeta &= 7;
            }
            return meta == expectedMeta;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static Comparable<?> variantFor(MovingObjectPosition hit, IProperty<?> prop, IBlockState s) {
        BlockQuartz.EnumType type;
        if (s.func_177230_c() == Blocks.field_150371_ca && (type = s.func_177229_b(BlockQuartz.field_176335_a)) != BlockQuartz.EnumType.DEFAULT && type != BlockQuartz.EnumType.CHISELED) {
            switch (facingCase(hit.field_178784_b)) {
                case 1:
                case 2:
                    return BlockQuartz.EnumType.LINES_Z;
                case 3:
                case 4:
                    return BlockQuartz.EnumType.LINES_X;
                case 5:
                case 6:
                    return BlockQuartz.EnumType.LINES_Y;
            }
        }
        return s.func_177229_b(prop);
    }
}
