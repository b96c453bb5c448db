// Stand-in for the host (Minecraft 1.8.9): the registered items by field (see Item.func_150900_l); every item is also found by name through Item.func_111206_d.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    static {
        Item.func_150900_l();
    }

    public static final Item field_151035_b = get("iron_pickaxe");
    public static final Item field_151036_c = get("iron_axe");
    public static final Item field_151031_f = get("bow");
    public static final Item field_151032_g = get("arrow");
    public static final Item field_151045_i = get("diamond");
    public static final Item field_151042_j = get("iron_ingot");
    public static final Item field_151043_k = get("gold_ingot");
    public static final Item field_151048_u = get("diamond_sword");
    public static final Item field_151046_w = get("diamond_pickaxe");
    public static final Item field_151055_y = get("stick");
    public static final Item field_151173_ae = get("diamond_leggings");
    public static final Item field_151175_af = get("diamond_boots");
    public static final Item field_151153_ao = get("golden_apple");
    public static final Item field_151155_ap = get("sign");
    public static final Item field_151133_ar = get("bucket");
    public static final Item field_151131_as = get("water_bucket");
    public static final Item field_151129_at = get("lava_bucket");
    public static final Item field_151137_ax = get("redstone");
    public static final Item field_151126_ay = get("snowball");
    public static final Item field_151117_aB = get("milk_bucket");
    public static final Item field_151122_aG = get("book");
    public static final Item field_151110_aK = get("egg");
    public static final Item field_151111_aL = get("compass");
    public static final Item field_151112_aM = get("fishing_rod");
    public static final Item field_151113_aN = get("clock");
    public static final Item field_151104_aV = get("bed");
    public static final Item field_151107_aW = get("repeater");
    public static final Item field_151098_aY = get("filled_map");
    public static final Item field_151097_aZ = get("shears");
    public static final Item field_151079_bi = get("ender_pearl");
    public static final Item field_151068_bn = get("potion");
    public static final Item field_151069_bo = get("glass_bottle");
    public static final Item field_151067_bt = get("brewing_stand");
    public static final Item field_151066_bu = get("cauldron");
    public static final Item field_151061_bv = get("ender_eye");
    public static final Item field_151063_bx = get("spawn_egg");
    public static final Item field_151062_by = get("experience_bottle");
    public static final Item field_151059_bz = get("fire_charge");
    public static final Item field_151166_bC = get("emerald");
    public static final Item field_151160_bD = get("item_frame");
    public static final Item field_151162_bE = get("flower_pot");
    public static final Item field_151144_bL = get("skull");
    public static final Item field_151156_bN = get("nether_star");
    public static final Item field_151132_bS = get("comparator");
    public static final Item field_179562_cC = get("prismarine_shard");
    public static final Item field_151136_bY = get("golden_horse_armor");

    private static Item get(String name) {
        Item item = Item.func_111206_d(name);
        if (item == null) {
            throw new IllegalStateException("Invalid Item requested: " + name);
        }
        return item;
    }
}
