// Stand-in for the host (Minecraft 1.8.9): a piece of armour (helmet 0 .. boots 3) of a material.
package net.minecraft.item;

public class ItemArmor extends Item {
    private static final int[] field_77882_bY = {11, 16, 15, 13};
    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ItemArmor.ArmorMaterial field_77878_bZ;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77878_bZ = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    public ItemArmor.ArmorMaterial func_82812_d() {
        return this.field_77878_bZ;
    }

    public enum ArmorMaterial {
        LEATHER("leather", 5, new int[]{1, 3, 2, 1}, 15),
        CHAIN("chainmail", 15, new int[]{2, 5, 4, 1}, 12),
        IRON("iron", 15, new int[]{2, 6, 5, 2}, 9),
        GOLD("gold", 7, new int[]{2, 5, 3, 1}, 25),
        DIAMOND("diamond", 33, new int[]{3, 8, 6, 3}, 10);

        private final String field_179243_f;
        private final int field_78048_f;
        private final int[] field_78049_g;
        private final int field_78055_h;

        ArmorMaterial(String name, int maxDamageFactor, int[] reduction, int enchantability) {
            this.field_179243_f = name;
            this.field_78048_f = maxDamageFactor;
            this.field_78049_g = reduction;
            this.field_78055_h = enchantability;
        }

        public int func_78046_a(int armorType) {
            return field_77882_bY[armorType] * this.field_78048_f;
        }

        public int func_78044_b(int armorType) {
            return this.field_78049_g[armorType];
        }

        public int func_78045_a() {
            return this.field_78055_h;
        }

        public String func_179242_c() {
            return this.field_179243_f;
        }
    }
}
