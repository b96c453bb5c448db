// Stand-in for the host (Minecraft 1.8.9): the registered blocks by field (see Block.func_149671_p); every block is also found by name through Block.func_149684_b.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    static {
        Block.func_149671_p();
    }

    public static final Block field_150350_a = get("air");
    public static final Block field_150348_b = get("stone");
    public static final Block field_150349_c = get("grass");
    public static final Block field_150344_f = get("planks");
    public static final Block field_150358_i = get("flowing_water");
    public static final Block field_150355_j = get("water");
    public static final Block field_150356_k = get("flowing_lava");
    public static final Block field_150353_l = get("lava");
    public static final Block field_150354_m = get("sand");
    public static final Block field_150351_n = get("gravel");
    public static final Block field_150352_o = get("gold_ore");
    public static final Block field_150366_p = get("iron_ore");
    public static final Block field_150365_q = get("coal_ore");
    public static final Block field_150364_r = get("log");
    public static final Block field_150362_t = get("leaves");
    public static final Block field_150359_w = get("glass");
    public static final Block field_150369_x = get("lapis_ore");
    public static final Block field_150368_y = get("lapis_block");
    public static final Block field_150367_z = get("dispenser");
    public static final Block field_150323_B = get("noteblock");
    public static final Block field_150324_C = get("bed");
    public static final Block field_150325_L = get("wool");
    public static final Block field_150340_R = get("gold_block");
    public static final Block field_150339_S = get("iron_block");
    public static final Block field_150334_T = get("double_stone_slab");
    public static final Block field_150333_U = get("stone_slab");
    public static final Block field_150335_W = get("tnt");
    public static final Block field_150343_Z = get("obsidian");
    public static final Block field_150480_ab = get("fire");
    public static final Block field_150474_ac = get("mob_spawner");
    public static final Block field_150486_ae = get("chest");
    public static final Block field_150482_ag = get("diamond_ore");
    public static final Block field_150484_ah = get("diamond_block");
    public static final Block field_150462_ai = get("crafting_table");
    public static final Block field_150460_al = get("furnace");
    public static final Block field_150468_ap = get("ladder");
    public static final Block field_150444_as = get("wall_sign");
    public static final Block field_150442_at = get("lever");
    public static final Block field_150454_av = get("iron_door");
    public static final Block field_150450_ax = get("redstone_ore");
    public static final Block field_150431_aC = get("snow_layer");
    public static final Block field_150432_aD = get("ice");
    public static final Block field_150423_aK = get("pumpkin");
    public static final Block field_150425_aM = get("soul_sand");
    public static final Block field_150399_cn = get("stained_glass");
    public static final Block field_150411_aY = get("iron_bars");
    public static final Block field_150395_bd = get("vine");
    public static final Block field_150392_bi = get("waterlily");
    public static final Block field_150381_bn = get("enchanting_table");
    public static final Block field_150382_bo = get("brewing_stand");
    public static final Block field_150383_bp = get("cauldron");
    public static final Block field_150378_br = get("end_portal_frame");
    public static final Block field_150377_bs = get("end_stone");
    public static final Block field_150376_bx = get("wooden_slab");
    public static final Block field_150412_bA = get("emerald_ore");
    public static final Block field_150477_bB = get("ender_chest");
    public static final Block field_150479_bC = get("tripwire_hook");
    public static final Block field_150473_bD = get("tripwire");
    public static final Block field_150475_bE = get("emerald_block");
    public static final Block field_150483_bI = get("command_block");
    public static final Block field_150457_bL = get("flower_pot");
    public static final Block field_150465_bP = get("skull");
    public static final Block field_150467_bQ = get("anvil");
    public static final Block field_150451_bX = get("redstone_block");
    public static final Block field_150438_bZ = get("hopper");
    public static final Block field_150371_ca = get("quartz_block");
    public static final Block field_150409_cd = get("dropper");
    public static final Block field_150406_ce = get("stained_hardened_clay");
    public static final Block field_150397_co = get("stained_glass_pane");
    public static final Block field_150363_s = get("log2");
    public static final Block field_150407_cf = get("hay_block");
    public static final Block field_150404_cg = get("carpet");
    public static final Block field_150405_ch = get("hardened_clay");
    public static final Block field_150402_ci = get("coal_block");
    public static final Block field_150398_cm = get("double_plant");
    public static final Block field_180388_cO = get("double_stone_slab2");
    public static final Block field_180389_cP = get("stone_slab2");

    private static Block get(String name) {
        Block block = Block.func_149684_b(name);
        if (block == null) {
            throw new IllegalStateException("Invalid Block requested: " + name);
        }
        return block;
    }
}
