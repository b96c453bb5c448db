// Stand-in for the host (Minecraft 1.8.9): a block type (material, hardness, bounds, states) and the block registry by id and name.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Block {
    private static final Map<String, Block> BY_NAME = new LinkedHashMap<>();
    private static final Map<Integer, Block> BY_ID = new HashMap<>();
    private static final Map<Block, Integer> IDS = new HashMap<>();

    private String registryName;
    protected boolean field_149787_q;
    protected float field_149782_v;
    protected float field_149781_w;
    protected double field_149759_B;
    protected double field_149760_C;
    protected double field_149754_D;
    protected double field_149755_E;
    protected double field_149756_F;
    protected double field_149757_G;
    public float field_149765_K = 0.6F;
    protected final Material field_149764_J;
    protected final BlockState field_176227_L;
    private IBlockState field_176228_M;
    private String field_149770_b;

    public Block(Material material) {
        this.field_149764_J = material;
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
        this.field_149787_q = this.func_149662_c();
    }

    // ---- registry ----

    /** Registers a block under an id and a plain name ("stone" becomes "minecraft:stone"). */
    public static void func_176215_a(int id, String name, Block block) {
        ResourceLocation key = new ResourceLocation(name);
        block.registryName = key.toString();
        BY_NAME.put(block.registryName, block);
        BY_ID.put(id, block);
        IDS.put(block, id);
    }

    private static boolean registered;

    /** Creates and registers every block once (names and ids as in the game). */
    public static void func_149671_p() {
        if (registered) {
            return;
        }
        registered = true;
        func_176215_a(0, "air", new BlockAir().func_149663_c("air"));
        func_176215_a(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149663_c("stone"));
        func_176215_a(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149663_c("grass"));
        func_176215_a(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149663_c("dirt"));
        Block cobblestone = new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("cobblestone");
        func_176215_a(4, "cobblestone", cobblestone);
        Block planks = new Block(Material.field_151575_d).func_149711_c(2.0F).func_149663_c("planks");
        func_176215_a(5, "planks", planks);
        func_176215_a(7, "bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F).func_149663_c("bedrock"));
        func_176215_a(8, "flowing_water", new BlockDynamicLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149663_c("flowing_water"));
        func_176215_a(9, "water", new BlockStaticLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149663_c("water"));
        func_176215_a(10, "flowing_lava", new BlockDynamicLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149663_c("flowing_lava"));
        func_176215_a(11, "lava", new BlockStaticLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149663_c("lava"));
        func_176215_a(12, "sand", new BlockFalling().func_149711_c(0.5F).func_149663_c("sand"));
        func_176215_a(13, "gravel", new BlockFalling(Material.field_151578_c).func_149711_c(0.6F).func_149663_c("gravel"));
        func_176215_a(14, "gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("gold_ore"));
        func_176215_a(15, "iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("iron_ore"));
        func_176215_a(16, "coal_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("coal_ore"));
        func_176215_a(17, "log", new BlockOldLog().func_149711_c(2.0F).func_149663_c("log"));
        func_176215_a(18, "leaves", new BlockOldLeaf().func_149711_c(0.2F).func_149663_c("leaves"));
        func_176215_a(20, "glass", new BlockGlass(Material.field_151592_s, false).func_149711_c(0.3F).func_149663_c("glass"));
        func_176215_a(21, "lapis_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("lapis_ore"));
        func_176215_a(22, "lapis_block", new Block(Material.field_151573_f).func_149711_c(3.0F).func_149663_c("lapis_block"));
        func_176215_a(23, "dispenser", new BlockDispenser().func_149711_c(3.5F).func_149663_c("dispenser"));
        func_176215_a(24, "sandstone", new Block(Material.field_151576_e).func_149711_c(0.8F).func_149663_c("sandstone"));
        func_176215_a(25, "noteblock", new BlockNote().func_149711_c(0.8F).func_149663_c("noteblock"));
        func_176215_a(26, "bed", new BlockBed().func_149711_c(0.2F).func_149663_c("bed"));
        func_176215_a(29, "sticky_piston", new BlockPistonBase(true).func_149711_c(0.5F).func_149663_c("sticky_piston"));
        func_176215_a(31, "tallgrass", new BlockTallGrass().func_149711_c(0.0F).func_149663_c("tallgrass"));
        func_176215_a(33, "piston", new BlockPistonBase(false).func_149711_c(0.5F).func_149663_c("piston"));
        func_176215_a(35, "wool", new BlockColored(Material.field_151580_n).func_149711_c(0.8F).func_149663_c("wool"));
        func_176215_a(41, "gold_block", new Block(Material.field_151573_f).func_149711_c(3.0F).func_149663_c("gold_block"));
        func_176215_a(42, "iron_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("iron_block"));
        func_176215_a(43, "double_stone_slab", new BlockDoubleStoneSlab().func_149711_c(2.0F).func_149663_c("double_stone_slab"));
        func_176215_a(44, "stone_slab", new BlockHalfStoneSlab().func_149711_c(2.0F).func_149663_c("stone_slab"));
        func_176215_a(45, "brick_block", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("brick_block"));
        func_176215_a(46, "tnt", new Block(Material.field_151590_u).func_149711_c(0.0F).func_149663_c("tnt"));
        func_176215_a(47, "bookshelf", new Block(Material.field_151575_d).func_149711_c(1.5F).func_149663_c("bookshelf"));
        func_176215_a(48, "mossy_cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("mossy_cobblestone"));
        func_176215_a(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149663_c("obsidian"));
        func_176215_a(50, "torch", new BlockTorch().func_149711_c(0.0F).func_149663_c("torch"));
        func_176215_a(51, "fire", new BlockFire().func_149711_c(0.0F).func_149663_c("fire"));
        func_176215_a(52, "mob_spawner", new BlockMobSpawner().func_149711_c(5.0F).func_149663_c("mob_spawner"));
        func_176215_a(53, "oak_stairs", new BlockStairs(planks.func_176223_P()).func_149663_c("oak_stairs"));
        func_176215_a(54, "chest", new BlockChest(0).func_149711_c(2.5F).func_149663_c("chest"));
        func_176215_a(56, "diamond_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("diamond_ore"));
        func_176215_a(57, "diamond_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("diamond_block"));
        func_176215_a(58, "crafting_table", new Block(Material.field_151575_d).func_149711_c(2.5F).func_149663_c("crafting_table"));
        func_176215_a(61, "furnace", new BlockFurnace().func_149711_c(3.5F).func_149663_c("furnace"));
        func_176215_a(63, "standing_sign", new BlockStandingSign().func_149711_c(1.0F).func_149663_c("standing_sign"));
        func_176215_a(64, "wooden_door", new BlockDoor(Material.field_151575_d).func_149711_c(3.0F).func_149663_c("wooden_door"));
        func_176215_a(65, "ladder", new BlockLadder().func_149711_c(0.4F).func_149663_c("ladder"));
        func_176215_a(66, "rail", new BlockRail().func_149711_c(0.7F).func_149663_c("rail"));
        func_176215_a(67, "stone_stairs", new BlockStairs(cobblestone.func_176223_P()).func_149663_c("stone_stairs"));
        func_176215_a(68, "wall_sign", new BlockWallSign().func_149711_c(1.0F).func_149663_c("wall_sign"));
        func_176215_a(69, "lever", new BlockLever().func_149711_c(0.5F).func_149663_c("lever"));
        func_176215_a(71, "iron_door", new BlockDoor(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("iron_door"));
        func_176215_a(73, "redstone_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("redstone_ore"));
        func_176215_a(77, "stone_button", new BlockButtonStone().func_149711_c(0.5F).func_149663_c("stone_button"));
        func_176215_a(78, "snow_layer", new BlockSnow().func_149711_c(0.1F).func_149663_c("snow_layer"));
        func_176215_a(79, "ice", new BlockIce().func_149711_c(0.5F).func_149663_c("ice"));
        func_176215_a(80, "snow", new Block(Material.field_151596_z).func_149711_c(0.2F).func_149663_c("snow"));
        func_176215_a(82, "clay", new Block(Material.field_151571_B).func_149711_c(0.6F).func_149663_c("clay"));
        func_176215_a(85, "fence", new BlockFence(Material.field_151575_d).func_149711_c(2.0F).func_149663_c("fence"));
        func_176215_a(86, "pumpkin", new BlockPumpkin().func_149711_c(1.0F).func_149663_c("pumpkin"));
        func_176215_a(87, "netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F).func_149663_c("netherrack"));
        func_176215_a(88, "soul_sand", new BlockSoulSand().func_149711_c(0.5F).func_149663_c("soul_sand"));
        func_176215_a(89, "glowstone", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("glowstone"));
        func_176215_a(95, "stained_glass", new BlockStainedGlass(Material.field_151592_s).func_149711_c(0.3F).func_149663_c("stained_glass"));
        func_176215_a(96, "trapdoor", new BlockTrapDoor(Material.field_151575_d).func_149711_c(3.0F).func_149663_c("trapdoor"));
        func_176215_a(98, "stonebrick", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149663_c("stonebrick"));
        func_176215_a(101, "iron_bars", new BlockPane(Material.field_151573_f, true).func_149711_c(5.0F).func_149663_c("iron_bars"));
        func_176215_a(102, "glass_pane", new BlockPane(Material.field_151592_s, false).func_149711_c(0.3F).func_149663_c("glass_pane"));
        func_176215_a(103, "melon_block", new Block(Material.field_151572_C).func_149711_c(1.0F).func_149663_c("melon_block"));
        func_176215_a(106, "vine", new BlockVine().func_149711_c(0.2F).func_149663_c("vine"));
        func_176215_a(107, "fence_gate", new BlockFenceGate().func_149711_c(2.0F).func_149663_c("fence_gate"));
        func_176215_a(111, "waterlily", new BlockLilyPad().func_149711_c(0.0F).func_149663_c("waterlily"));
        func_176215_a(116, "enchanting_table", new BlockEnchantmentTable().func_149711_c(5.0F).func_149663_c("enchanting_table"));
        func_176215_a(117, "brewing_stand", new BlockBrewingStand().func_149711_c(0.5F).func_149663_c("brewing_stand"));
        func_176215_a(118, "cauldron", new BlockCauldron().func_149711_c(2.0F).func_149663_c("cauldron"));
        func_176215_a(120, "end_portal_frame", new BlockEndPortalFrame().func_149711_c(-1.0F).func_149663_c("end_portal_frame"));
        func_176215_a(121, "end_stone", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("end_stone"));
        func_176215_a(125, "double_wooden_slab", new BlockDoubleWoodSlab().func_149711_c(2.0F).func_149663_c("double_wooden_slab"));
        func_176215_a(126, "wooden_slab", new BlockHalfWoodSlab().func_149711_c(2.0F).func_149663_c("wooden_slab"));
        func_176215_a(129, "emerald_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149663_c("emerald_ore"));
        func_176215_a(130, "ender_chest", new BlockEnderChest().func_149711_c(22.5F).func_149663_c("ender_chest"));
        func_176215_a(131, "tripwire_hook", new BlockTripWireHook().func_149711_c(0.0F).func_149663_c("tripwire_hook"));
        func_176215_a(132, "tripwire", new BlockTripWire().func_149711_c(0.0F).func_149663_c("tripwire"));
        func_176215_a(133, "emerald_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("emerald_block"));
        func_176215_a(137, "command_block", new BlockCommandBlock().func_149711_c(-1.0F).func_149663_c("command_block"));
        func_176215_a(139, "cobblestone_wall", new BlockWall(cobblestone).func_149711_c(2.0F).func_149663_c("cobblestone_wall"));
        func_176215_a(140, "flower_pot", new BlockFlowerPot().func_149711_c(0.0F).func_149663_c("flower_pot"));
        func_176215_a(143, "wooden_button", new BlockButtonWood().func_149711_c(0.5F).func_149663_c("wooden_button"));
        func_176215_a(144, "skull", new BlockSkull().func_149711_c(1.0F).func_149663_c("skull"));
        func_176215_a(145, "anvil", new BlockAnvil().func_149711_c(5.0F).func_149663_c("anvil"));
        func_176215_a(151, "daylight_detector", new BlockDaylightDetector(false).func_149711_c(0.2F).func_149663_c("daylight_detector"));
        func_176215_a(152, "redstone_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("redstone_block"));
        func_176215_a(154, "hopper", new BlockHopper().func_149711_c(3.0F).func_149663_c("hopper"));
        Block quartz_block = new BlockQuartz().func_149711_c(0.8F).func_149663_c("quartz_block");
        func_176215_a(155, "quartz_block", quartz_block);
        func_176215_a(156, "quartz_stairs", new BlockStairs(quartz_block.func_176223_P()).func_149663_c("quartz_stairs"));
        func_176215_a(158, "dropper", new BlockDropper().func_149711_c(3.5F).func_149663_c("dropper"));
        func_176215_a(159, "stained_hardened_clay", new BlockColored(Material.field_151576_e).func_149711_c(1.25F).func_149663_c("stained_hardened_clay"));
        func_176215_a(160, "stained_glass_pane", new BlockStainedGlassPane().func_149711_c(0.3F).func_149663_c("stained_glass_pane"));
        func_176215_a(161, "leaves2", new BlockNewLeaf().func_149711_c(0.2F).func_149663_c("leaves2"));
        func_176215_a(162, "log2", new BlockNewLog().func_149711_c(2.0F).func_149663_c("log2"));
        func_176215_a(167, "iron_trapdoor", new BlockTrapDoor(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("iron_trapdoor"));
        func_176215_a(170, "hay_block", new BlockHay().func_149711_c(0.5F).func_149663_c("hay_block"));
        func_176215_a(171, "carpet", new BlockCarpet().func_149711_c(0.1F).func_149663_c("carpet"));
        func_176215_a(172, "hardened_clay", new Block(Material.field_151576_e).func_149711_c(1.25F).func_149663_c("hardened_clay"));
        func_176215_a(173, "coal_block", new Block(Material.field_151576_e).func_149711_c(5.0F).func_149663_c("coal_block"));
        func_176215_a(174, "packed_ice", new Block(Material.field_151588_w).func_149711_c(0.5F).func_149663_c("packed_ice"));
        func_176215_a(175, "double_plant", new BlockDoublePlant().func_149711_c(0.0F).func_149663_c("double_plant"));
        func_176215_a(181, "double_stone_slab2", new BlockDoubleStoneSlabNew().func_149711_c(2.0F).func_149663_c("double_stone_slab2"));
        func_176215_a(182, "stone_slab2", new BlockHalfStoneSlabNew().func_149711_c(2.0F).func_149663_c("stone_slab2"));
    }

    private static void bootstrap() {
        func_149671_p();
    }

    public static int func_149682_b(Block block) {
        bootstrap();
        Integer id = IDS.get(block);
        return id == null ? -1 : id;
    }

    public static Block func_149729_e(int id) {
        bootstrap();
        Block b = BY_ID.get(id);
        return b == null ? Blocks.field_150350_a : b;
    }

    /** Finds a block by "minecraft:name", "name" or numeric id; null when there is none. */
    public static Block func_149684_b(String name) {
        bootstrap();
        Block b = BY_NAME.get(new ResourceLocation(name).toString());
        if (b != null) return b;
        try {
            return BY_ID.get(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : null;
    }

    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    public static IBlockState func_176220_d(int id) {
        return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15);
    }

    /** Forge-added: the registry name, "minecraft:name". */
    public String getRegistryName() {
        return registryName;
    }

    // ---- states ----

    protected BlockState func_180661_e() {
        return new BlockState(this);
    }

    public BlockState func_176194_O() {
        return field_176227_L;
    }

    protected final void func_180632_j(IBlockState state) {
        this.field_176228_M = state;
    }

    public final IBlockState func_176223_P() {
        return field_176228_M;
    }

    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    // ---- properties ----

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) {
            this.field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149722_s() {
        return this.func_149711_c(-1.0F);
    }

    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    /** The English name: a translation when there is one, else the registry name in title case ("stained_glass" -> "Stained Glass"). */
    public String func_149732_F() {
        String key = this.func_149739_a() + ".name";
        if (StatCollector.func_94522_b(key)) {
            return StatCollector.func_74838_a(key);
        }
        return titleCase(new ResourceLocation(registryName == null ? "" : registryName).func_110623_a());
    }

    public static String titleCase(String path) {
        StringBuilder sb = new StringBuilder();
        for (String w : path.split("_")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public float func_176195_g(World world, BlockPos pos) {
        return field_149782_v;
    }

    public float func_149638_a(Entity exploder) {
        return field_149781_w / 5.0F;
    }

    /** The share of this block one tick of digging by the player breaks: tool speed / hardness / 30 (or / 100 without the right tool). */
    public float func_180647_a(EntityPlayer player, World world, BlockPos pos) {
        float hardness = this.func_176195_g(world, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        ItemStack held = player.field_71071_by.func_70448_g();
        float speed = held == null ? 1.0F : held.func_150997_a(this);
        boolean harvest = this.field_149764_J.func_76229_l() || (held != null && held.func_150998_b(this));
        return speed / hardness / (harvest ? 30.0F : 100.0F);
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    public boolean func_149730_j() {
        return field_149787_q;
    }

    public boolean func_149721_r() {
        return this.field_149764_J.func_76230_c() && this.func_149686_d();
    }

    public boolean func_149703_v() {
        return true;
    }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return this.func_149703_v();
    }

    public boolean func_176200_f(World world, BlockPos pos) {
        return this.field_149764_J.func_76222_j();
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return this.func_176196_c(world, pos);
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
                                     EntityLivingBase placer) {
        return this.func_176203_a(meta);
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX,
                                 float hitY, float hitZ) {
        return false;
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }

    public EnumWorldBlockLayer func_180664_k() {
        return EnumWorldBlockLayer.SOLID;
    }

    public int func_149645_b() {
        return 3;
    }

    /** Forge-added: whether the given face of the block at pos is a full solid face. */
    public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
        return this.func_149721_r();
    }

    /** Forge-added. */
    public boolean isAir(IBlockAccess world, BlockPos pos) {
        return this.field_149764_J == Material.field_151579_a;
    }

    // ---- bounds and boxes ----

    protected final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.field_149759_B = minX;
        this.field_149760_C = minY;
        this.field_149754_D = minZ;
        this.field_149755_E = maxX;
        this.field_149756_F = maxY;
        this.field_149757_G = maxZ;
    }

    public void func_180654_a(IBlockAccess world, BlockPos pos) {
    }

    public void func_149683_g() {
    }

    public final double func_149704_x() {
        return field_149759_B;
    }

    public final double func_149753_y() {
        return field_149755_E;
    }

    public final double func_149665_z() {
        return field_149760_C;
    }

    public final double func_149669_A() {
        return field_149756_F;
    }

    public final double func_149706_B() {
        return field_149754_D;
    }

    public final double func_149693_C() {
        return field_149757_G;
    }

    /** The bounds (after func_180654_a for this position) placed at pos. */
    protected AxisAlignedBB boundsAt(BlockPos pos) {
        return new AxisAlignedBB(pos.func_177958_n() + field_149759_B, pos.func_177956_o() + field_149760_C, pos.func_177952_p() + field_149754_D,
                pos.func_177958_n() + field_149755_E, pos.func_177956_o() + field_149756_F, pos.func_177952_p() + field_149757_G);
    }

    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        this.func_180654_a(world, pos);
        return boundsAt(pos);
    }

    public void func_180638_a(World world, BlockPos pos, IBlockState state, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity) {
        AxisAlignedBB box = this.func_180640_a(world, pos, state);
        if (box != null && mask.func_72326_a(box)) {
            list.add(box);
        }
    }

    public AxisAlignedBB func_180646_a(World world, BlockPos pos) {
        this.func_180654_a(world, pos);
        return boundsAt(pos);
    }

    /** Where the segment from start to end first hits this block's bounds at pos, with the face; null when it misses. */
    public MovingObjectPosition func_180636_a(World world, BlockPos pos, Vec3 start, Vec3 end) {
        this.func_180654_a(world, pos);
        MovingObjectPosition hit = boundsAt(pos).func_72327_a(start, end);
        return hit == null ? null : new MovingObjectPosition(hit.field_72307_f, hit.field_178784_b, pos);
    }

    @Override
    public String toString() {
        return "Block{" + registryName + "}";
    }
}
