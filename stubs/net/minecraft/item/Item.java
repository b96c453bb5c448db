// Stand-in for the host (Minecraft 1.8.9): an item type (stack size, durability, use action) and the item registry by id and name.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Item {
    private static final Map<String, Item> BY_NAME = new LinkedHashMap<>();
    private static final Map<Integer, Item> BY_ID = new HashMap<>();
    private static final Map<Item, Integer> IDS = new HashMap<>();
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("Weapon modifier".getBytes());

    private String registryName;
    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private String field_77774_bZ;

    public Item() {
    }

    // ---- registry ----

    /** Registers an item under an id and a plain name ("diamond_sword" becomes "minecraft:diamond_sword"). */
    public static void func_179219_a(int id, String name, Item item) {
        item.registryName = new ResourceLocation(name).toString();
        BY_NAME.put(item.registryName, item);
        BY_ID.put(id, item);
        IDS.put(item, id);
        if (item instanceof ItemBlock) {
            BY_BLOCK.put(((ItemBlock) item).func_179223_d(), item);
        }
    }

    private static boolean registered;

    /** Creates and registers every item once: an item block for each block that has one, then the items (names and ids as in the game). */
    public static void func_150900_l() {
        if (registered) {
            return;
        }
        registered = true;
        func_179214_a(1, "stone", false);
        func_179214_a(2, "grass", false);
        func_179214_a(3, "dirt", false);
        func_179214_a(4, "cobblestone", false);
        func_179214_a(5, "planks", false);
        func_179214_a(7, "bedrock", false);
        func_179214_a(12, "sand", false);
        func_179214_a(13, "gravel", false);
        func_179214_a(14, "gold_ore", false);
        func_179214_a(15, "iron_ore", false);
        func_179214_a(16, "coal_ore", false);
        func_179214_a(17, "log", false);
        func_179214_a(18, "leaves", false);
        func_179214_a(20, "glass", false);
        func_179214_a(21, "lapis_ore", false);
        func_179214_a(22, "lapis_block", false);
        func_179214_a(23, "dispenser", false);
        func_179214_a(24, "sandstone", false);
        func_179214_a(25, "noteblock", false);
        func_179214_a(29, "sticky_piston", false);
        func_179214_a(31, "tallgrass", false);
        func_179214_a(33, "piston", false);
        func_179214_a(35, "wool", true);
        func_179214_a(41, "gold_block", false);
        func_179214_a(42, "iron_block", false);
        func_179214_a(44, "stone_slab", false);
        func_179214_a(45, "brick_block", false);
        func_179214_a(46, "tnt", false);
        func_179214_a(47, "bookshelf", false);
        func_179214_a(48, "mossy_cobblestone", false);
        func_179214_a(49, "obsidian", false);
        func_179214_a(50, "torch", false);
        func_179214_a(52, "mob_spawner", false);
        func_179214_a(53, "oak_stairs", false);
        func_179214_a(54, "chest", false);
        func_179214_a(56, "diamond_ore", false);
        func_179214_a(57, "diamond_block", false);
        func_179214_a(58, "crafting_table", false);
        func_179214_a(61, "furnace", false);
        func_179214_a(65, "ladder", false);
        func_179214_a(66, "rail", false);
        func_179214_a(67, "stone_stairs", false);
        func_179214_a(69, "lever", false);
        func_179214_a(73, "redstone_ore", false);
        func_179214_a(77, "stone_button", false);
        func_179214_a(78, "snow_layer", false);
        func_179214_a(79, "ice", false);
        func_179214_a(80, "snow", false);
        func_179214_a(82, "clay", false);
        func_179214_a(85, "fence", false);
        func_179214_a(86, "pumpkin", false);
        func_179214_a(87, "netherrack", false);
        func_179214_a(88, "soul_sand", false);
        func_179214_a(89, "glowstone", false);
        func_179214_a(95, "stained_glass", true);
        func_179214_a(96, "trapdoor", false);
        func_179214_a(98, "stonebrick", false);
        func_179214_a(101, "iron_bars", false);
        func_179214_a(102, "glass_pane", false);
        func_179214_a(103, "melon_block", false);
        func_179214_a(106, "vine", false);
        func_179214_a(107, "fence_gate", false);
        func_179214_a(111, "waterlily", false);
        func_179214_a(116, "enchanting_table", false);
        func_179214_a(120, "end_portal_frame", false);
        func_179214_a(121, "end_stone", false);
        func_179214_a(126, "wooden_slab", false);
        func_179214_a(129, "emerald_ore", false);
        func_179214_a(130, "ender_chest", false);
        func_179214_a(131, "tripwire_hook", false);
        func_179214_a(133, "emerald_block", false);
        func_179214_a(137, "command_block", false);
        func_179214_a(139, "cobblestone_wall", false);
        func_179214_a(143, "wooden_button", false);
        func_179214_a(145, "anvil", true);
        func_179214_a(151, "daylight_detector", false);
        func_179214_a(152, "redstone_block", false);
        func_179214_a(154, "hopper", false);
        func_179214_a(155, "quartz_block", true);
        func_179214_a(156, "quartz_stairs", false);
        func_179214_a(158, "dropper", false);
        func_179214_a(159, "stained_hardened_clay", true);
        func_179214_a(160, "stained_glass_pane", true);
        func_179214_a(161, "leaves2", false);
        func_179214_a(162, "log2", false);
        func_179214_a(167, "iron_trapdoor", false);
        func_179214_a(170, "hay_block", false);
        func_179214_a(171, "carpet", true);
        func_179214_a(172, "hardened_clay", false);
        func_179214_a(173, "coal_block", false);
        func_179214_a(174, "packed_ice", false);
        func_179214_a(175, "double_plant", false);
        func_179214_a(182, "stone_slab2", false);
        Block wooden_door = Block.func_149684_b("wooden_door");
        Block iron_door = Block.func_149684_b("iron_door");
        func_179219_a(256, "iron_shovel", new ItemSpade(Item.ToolMaterial.IRON).func_77655_b("iron_shovel"));
        func_179219_a(257, "iron_pickaxe", new ItemPickaxe(Item.ToolMaterial.IRON).func_77655_b("iron_pickaxe"));
        func_179219_a(258, "iron_axe", new ItemAxe(Item.ToolMaterial.IRON).func_77655_b("iron_axe"));
        func_179219_a(259, "flint_and_steel", new Item().func_77625_d(1).func_77656_e(64).func_77655_b("flint_and_steel"));
        func_179219_a(260, "apple", new ItemFood(4, 0.3F, false).func_77655_b("apple"));
        func_179219_a(261, "bow", new ItemBow().func_77655_b("bow"));
        func_179219_a(262, "arrow", new Item().func_77655_b("arrow"));
        func_179219_a(263, "coal", new Item().func_77627_a(true).func_77655_b("coal"));
        func_179219_a(264, "diamond", new Item().func_77655_b("diamond"));
        func_179219_a(265, "iron_ingot", new Item().func_77655_b("iron_ingot"));
        func_179219_a(266, "gold_ingot", new Item().func_77655_b("gold_ingot"));
        func_179219_a(267, "iron_sword", new ItemSword(Item.ToolMaterial.IRON).func_77655_b("iron_sword"));
        func_179219_a(268, "wooden_sword", new ItemSword(Item.ToolMaterial.WOOD).func_77655_b("wooden_sword"));
        func_179219_a(269, "wooden_shovel", new ItemSpade(Item.ToolMaterial.WOOD).func_77655_b("wooden_shovel"));
        func_179219_a(270, "wooden_pickaxe", new ItemPickaxe(Item.ToolMaterial.WOOD).func_77655_b("wooden_pickaxe"));
        func_179219_a(271, "wooden_axe", new ItemAxe(Item.ToolMaterial.WOOD).func_77655_b("wooden_axe"));
        func_179219_a(272, "stone_sword", new ItemSword(Item.ToolMaterial.STONE).func_77655_b("stone_sword"));
        func_179219_a(273, "stone_shovel", new ItemSpade(Item.ToolMaterial.STONE).func_77655_b("stone_shovel"));
        func_179219_a(274, "stone_pickaxe", new ItemPickaxe(Item.ToolMaterial.STONE).func_77655_b("stone_pickaxe"));
        func_179219_a(275, "stone_axe", new ItemAxe(Item.ToolMaterial.STONE).func_77655_b("stone_axe"));
        func_179219_a(276, "diamond_sword", new ItemSword(Item.ToolMaterial.EMERALD).func_77655_b("diamond_sword"));
        func_179219_a(277, "diamond_shovel", new ItemSpade(Item.ToolMaterial.EMERALD).func_77655_b("diamond_shovel"));
        func_179219_a(278, "diamond_pickaxe", new ItemPickaxe(Item.ToolMaterial.EMERALD).func_77655_b("diamond_pickaxe"));
        func_179219_a(279, "diamond_axe", new ItemAxe(Item.ToolMaterial.EMERALD).func_77655_b("diamond_axe"));
        func_179219_a(280, "stick", new Item().func_77655_b("stick"));
        func_179219_a(282, "mushroom_stew", new ItemSoup(6).func_77655_b("mushroom_stew"));
        func_179219_a(283, "golden_sword", new ItemSword(Item.ToolMaterial.GOLD).func_77655_b("golden_sword"));
        func_179219_a(284, "golden_shovel", new ItemSpade(Item.ToolMaterial.GOLD).func_77655_b("golden_shovel"));
        func_179219_a(285, "golden_pickaxe", new ItemPickaxe(Item.ToolMaterial.GOLD).func_77655_b("golden_pickaxe"));
        func_179219_a(286, "golden_axe", new ItemAxe(Item.ToolMaterial.GOLD).func_77655_b("golden_axe"));
        func_179219_a(287, "string", new Item().func_77655_b("string"));
        func_179219_a(288, "feather", new Item().func_77655_b("feather"));
        func_179219_a(289, "gunpowder", new Item().func_77655_b("gunpowder"));
        func_179219_a(290, "wooden_hoe", new ItemHoe(Item.ToolMaterial.WOOD).func_77655_b("wooden_hoe"));
        func_179219_a(291, "stone_hoe", new ItemHoe(Item.ToolMaterial.STONE).func_77655_b("stone_hoe"));
        func_179219_a(292, "iron_hoe", new ItemHoe(Item.ToolMaterial.IRON).func_77655_b("iron_hoe"));
        func_179219_a(293, "diamond_hoe", new ItemHoe(Item.ToolMaterial.EMERALD).func_77655_b("diamond_hoe"));
        func_179219_a(294, "golden_hoe", new ItemHoe(Item.ToolMaterial.GOLD).func_77655_b("golden_hoe"));
        func_179219_a(297, "bread", new ItemFood(5, 0.6F, false).func_77655_b("bread"));
        func_179219_a(298, "leather_helmet", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 0).func_77655_b("leather_helmet"));
        func_179219_a(299, "leather_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 1).func_77655_b("leather_chestplate"));
        func_179219_a(300, "leather_leggings", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 2).func_77655_b("leather_leggings"));
        func_179219_a(301, "leather_boots", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 3).func_77655_b("leather_boots"));
        func_179219_a(302, "chainmail_helmet", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 0).func_77655_b("chainmail_helmet"));
        func_179219_a(303, "chainmail_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 1).func_77655_b("chainmail_chestplate"));
        func_179219_a(304, "chainmail_leggings", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 2).func_77655_b("chainmail_leggings"));
        func_179219_a(305, "chainmail_boots", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 3).func_77655_b("chainmail_boots"));
        func_179219_a(306, "iron_helmet", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 0).func_77655_b("iron_helmet"));
        func_179219_a(307, "iron_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 1).func_77655_b("iron_chestplate"));
        func_179219_a(308, "iron_leggings", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 2).func_77655_b("iron_leggings"));
        func_179219_a(309, "iron_boots", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 3).func_77655_b("iron_boots"));
        func_179219_a(310, "diamond_helmet", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, 0).func_77655_b("diamond_helmet"));
        func_179219_a(311, "diamond_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, 1).func_77655_b("diamond_chestplate"));
        func_179219_a(312, "diamond_leggings", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, 2).func_77655_b("diamond_leggings"));
        func_179219_a(313, "diamond_boots", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 3, 3).func_77655_b("diamond_boots"));
        func_179219_a(314, "golden_helmet", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 0).func_77655_b("golden_helmet"));
        func_179219_a(315, "golden_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 1).func_77655_b("golden_chestplate"));
        func_179219_a(316, "golden_leggings", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 2).func_77655_b("golden_leggings"));
        func_179219_a(317, "golden_boots", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 3).func_77655_b("golden_boots"));
        func_179219_a(318, "flint", new Item().func_77655_b("flint"));
        func_179219_a(319, "porkchop", new ItemFood(3, 0.3F, true).func_77655_b("porkchop"));
        func_179219_a(320, "cooked_porkchop", new ItemFood(8, 0.8F, true).func_77655_b("cooked_porkchop"));
        func_179219_a(322, "golden_apple", new ItemAppleGold(4, 1.2F, false).func_77655_b("golden_apple"));
        func_179219_a(323, "sign", new Item().func_77625_d(16).func_77655_b("sign"));
        func_179219_a(324, "wooden_door", new ItemDoor(wooden_door).func_77655_b("wooden_door"));
        func_179219_a(325, "bucket", new ItemBucket(Blocks.field_150350_a).func_77625_d(16).func_77655_b("bucket"));
        func_179219_a(326, "water_bucket", new ItemBucket(Blocks.field_150358_i).func_77655_b("water_bucket"));
        func_179219_a(327, "lava_bucket", new ItemBucket(Blocks.field_150356_k).func_77655_b("lava_bucket"));
        func_179219_a(330, "iron_door", new ItemDoor(iron_door).func_77655_b("iron_door"));
        func_179219_a(331, "redstone", new Item().func_77655_b("redstone"));
        func_179219_a(332, "snowball", new Item().func_77625_d(16).func_77655_b("snowball"));
        func_179219_a(334, "leather", new Item().func_77655_b("leather"));
        func_179219_a(335, "milk_bucket", new ItemBucketMilk().func_77655_b("milk_bucket"));
        func_179219_a(336, "brick", new Item().func_77655_b("brick"));
        func_179219_a(337, "clay_ball", new Item().func_77655_b("clay_ball"));
        func_179219_a(339, "paper", new Item().func_77655_b("paper"));
        func_179219_a(340, "book", new Item().func_77655_b("book"));
        func_179219_a(341, "slime_ball", new Item().func_77655_b("slime_ball"));
        func_179219_a(344, "egg", new Item().func_77625_d(16).func_77655_b("egg"));
        func_179219_a(345, "compass", new Item().func_77655_b("compass"));
        func_179219_a(346, "fishing_rod", new Item().func_77625_d(1).func_77656_e(64).func_77655_b("fishing_rod"));
        func_179219_a(347, "clock", new Item().func_77655_b("clock"));
        func_179219_a(348, "glowstone_dust", new Item().func_77655_b("glowstone_dust"));
        func_179219_a(351, "dye", new Item().func_77627_a(true).func_77655_b("dye"));
        func_179219_a(352, "bone", new Item().func_77655_b("bone"));
        func_179219_a(353, "sugar", new Item().func_77655_b("sugar"));
        func_179219_a(355, "bed", new Item().func_77625_d(1).func_77655_b("bed"));
        func_179219_a(356, "repeater", new Item().func_77655_b("repeater"));
        func_179219_a(357, "cookie", new ItemFood(2, 0.1F, false).func_77655_b("cookie"));
        func_179219_a(358, "filled_map", new Item().func_77627_a(true).func_77655_b("filled_map"));
        func_179219_a(359, "shears", new ItemShears().func_77655_b("shears"));
        func_179219_a(360, "melon", new ItemFood(2, 0.3F, false).func_77655_b("melon"));
        func_179219_a(363, "beef", new ItemFood(3, 0.3F, true).func_77655_b("beef"));
        func_179219_a(364, "cooked_beef", new ItemFood(8, 0.8F, true).func_77655_b("cooked_beef"));
        func_179219_a(365, "chicken", new ItemFood(2, 0.3F, true).func_77655_b("chicken"));
        func_179219_a(366, "cooked_chicken", new ItemFood(6, 0.6F, true).func_77655_b("cooked_chicken"));
        func_179219_a(367, "rotten_flesh", new ItemFood(4, 0.1F, true).func_77655_b("rotten_flesh"));
        func_179219_a(368, "ender_pearl", new Item().func_77625_d(16).func_77655_b("ender_pearl"));
        func_179219_a(369, "blaze_rod", new Item().func_77655_b("blaze_rod"));
        func_179219_a(371, "gold_nugget", new Item().func_77655_b("gold_nugget"));
        func_179219_a(373, "potion", new ItemPotion().func_77655_b("potion"));
        func_179219_a(374, "glass_bottle", new Item().func_77655_b("glass_bottle"));
        func_179219_a(379, "brewing_stand", new Item().func_77655_b("brewing_stand"));
        func_179219_a(380, "cauldron", new Item().func_77655_b("cauldron"));
        func_179219_a(381, "ender_eye", new Item().func_77655_b("ender_eye"));
        func_179219_a(383, "spawn_egg", new Item().func_77627_a(true).func_77655_b("spawn_egg"));
        func_179219_a(384, "experience_bottle", new Item().func_77655_b("experience_bottle"));
        func_179219_a(385, "fire_charge", new Item().func_77655_b("fire_charge"));
        func_179219_a(388, "emerald", new Item().func_77655_b("emerald"));
        func_179219_a(389, "item_frame", new Item().func_77655_b("item_frame"));
        func_179219_a(390, "flower_pot", new Item().func_77655_b("flower_pot"));
        func_179219_a(391, "carrot", new ItemFood(3, 0.6F, false).func_77655_b("carrot"));
        func_179219_a(393, "baked_potato", new ItemFood(5, 0.6F, false).func_77655_b("baked_potato"));
        func_179219_a(396, "golden_carrot", new ItemFood(6, 1.2F, false).func_77655_b("golden_carrot"));
        func_179219_a(397, "skull", new Item().func_77627_a(true).func_77655_b("skull"));
        func_179219_a(399, "nether_star", new Item().func_77655_b("nether_star"));
        func_179219_a(400, "pumpkin_pie", new ItemFood(8, 0.3F, false).func_77655_b("pumpkin_pie"));
        func_179219_a(404, "comparator", new Item().func_77655_b("comparator"));
        func_179219_a(406, "quartz", new Item().func_77655_b("quartz"));
        func_179219_a(409, "prismarine_shard", new Item().func_77655_b("prismarine_shard"));
        func_179219_a(417, "iron_horse_armor", new Item().func_77625_d(1).func_77655_b("iron_horse_armor"));
        func_179219_a(418, "golden_horse_armor", new Item().func_77625_d(1).func_77655_b("golden_horse_armor"));
        func_179219_a(419, "diamond_horse_armor", new Item().func_77625_d(1).func_77655_b("diamond_horse_armor"));
        func_179219_a(2256, "record_13", new ItemRecord("13").func_77655_b("record_13"));
        func_179219_a(2257, "record_cat", new ItemRecord("cat").func_77655_b("record_cat"));
    }

    private static void func_179214_a(int id, String name, boolean hasSubtypes) {
        func_179219_a(id, name, new ItemBlock(Block.func_149684_b(name)).func_77627_a(hasSubtypes));
    }

    private static void bootstrap() {
        func_150900_l();
    }

    public static int func_150891_b(Item item) {
        bootstrap();
        Integer id = item == null ? null : IDS.get(item);
        return id == null ? 0 : id;
    }

    public static Item func_150899_d(int id) {
        bootstrap();
        return BY_ID.get(id);
    }

    /** The block's item, or null for blocks that have none (air, liquids, beds, doors ...). */
    public static Item func_150898_a(Block block) {
        bootstrap();
        return BY_BLOCK.get(block);
    }

    /** Finds an item by "minecraft:name", "name" or numeric id; null when there is none. */
    public static Item func_111206_d(String name) {
        bootstrap();
        Item item = BY_NAME.get(new ResourceLocation(name).toString());
        if (item != null) return item;
        try {
            return BY_ID.get(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Forge-added: the registry name, "minecraft:name". */
    public String getRegistryName() {
        return registryName;
    }

    // ---- properties ----

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return this.field_77777_bU;
    }

    protected Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return this.field_77699_b;
    }

    public boolean func_77645_m() {
        return this.field_77699_b > 0 && !this.field_77787_bX;
    }

    public boolean func_77614_k() {
        return this.field_77787_bX;
    }

    protected Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    /** Forge-added: the metadata a stack of this item places / shows. */
    public int getMetadata(ItemStack stack) {
        return stack.func_77952_i();
    }

    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + this.field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return this.func_77658_a();
    }

    /** The English name: a translation when there is one, else the registry name in title case ("diamond_sword" -> "Diamond Sword"). */
    public String func_77653_i(ItemStack stack) {
        String key = this.func_77667_c(stack) + ".name";
        if (StatCollector.func_94522_b(key)) {
            return StatCollector.func_74838_a(key).trim();
        }
        return Block.titleCase(new ResourceLocation(registryName == null ? "" : registryName).func_110623_a());
    }

    // ---- use ----

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    public boolean func_150897_b(Block block) {
        return false;
    }

    public Multimap<String, AttributeModifier> func_111205_h() {
        return HashMultimap.create();
    }

    @Override
    public String toString() {
        return "Item{" + registryName + "}";
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        EMERALD(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int field_78001_f;
        private final int field_78002_g;
        private final float field_78010_h;
        private final float field_78011_i;
        private final int field_78008_j;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
            this.field_78001_f = harvestLevel;
            this.field_78002_g = maxUses;
            this.field_78010_h = efficiency;
            this.field_78011_i = damageVsEntity;
            this.field_78008_j = enchantability;
        }

        public int func_77997_a() {
            return field_78002_g;
        }

        public float func_77998_b() {
            return field_78010_h;
        }

        public float func_78000_c() {
            return field_78011_i;
        }

        public int func_77996_d() {
            return field_78001_f;
        }

        public int func_77995_e() {
            return field_78008_j;
        }
    }
}
