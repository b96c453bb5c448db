// Stand-in for the host (Minecraft 1.8.9): what a block is made of (solid, liquid, replaceable, needs a tool).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true, true);  // air
    public static final Material field_151577_b = new Material(true, false, false, true);  // grass
    public static final Material field_151578_c = new Material(true, false, false, true);  // ground
    public static final Material field_151575_d = new Material(true, false, false, true);  // wood
    public static final Material field_151576_e = new Material(true, false, false, false);  // rock
    public static final Material field_151573_f = new Material(true, false, false, false);  // iron
    public static final Material field_151574_g = new Material(true, false, false, false);  // anvil
    public static final Material field_151586_h = new Material(false, true, true, true);  // water
    public static final Material field_151587_i = new Material(false, true, true, true);  // lava
    public static final Material field_151584_j = new Material(true, false, false, true);  // leaves
    public static final Material field_151585_k = new Material(false, false, false, true);  // plants
    public static final Material field_151582_l = new Material(false, false, true, true);  // vine
    public static final Material field_151580_n = new Material(true, false, false, true);  // cloth
    public static final Material field_151581_o = new Material(false, false, true, true);  // fire
    public static final Material field_151595_p = new Material(true, false, false, true);  // sand
    public static final Material field_151594_q = new Material(false, false, false, true);  // circuits
    public static final Material field_151593_r = new Material(false, false, false, true);  // carpet
    public static final Material field_151592_s = new Material(true, false, false, true);  // glass
    public static final Material field_151590_u = new Material(true, false, false, true);  // tnt
    public static final Material field_151588_w = new Material(true, false, false, true);  // ice
    public static final Material field_151597_y = new Material(false, false, true, false);  // snow
    public static final Material field_151596_z = new Material(true, false, false, false);  // craftedSnow
    public static final Material field_151571_B = new Material(true, false, false, true);  // clay
    public static final Material field_151572_C = new Material(true, false, false, true);  // gourd
    public static final Material field_151567_E = new Material(false, false, false, true);  // portal

    private final boolean solid;
    private final boolean liquid;
    private final boolean field_76239_H;
    private final boolean field_76241_J;

    private Material(boolean solid, boolean liquid, boolean replaceable, boolean toolNotRequired) {
        this.solid = solid;
        this.liquid = liquid;
        this.field_76239_H = replaceable;
        this.field_76241_J = toolNotRequired;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76230_c() {
        return solid;
    }

    public boolean func_76222_j() {
        return field_76239_H;
    }

    public boolean func_76229_l() {
        return field_76241_J;
    }
}
