// Stand-in for the host (Minecraft 1.8.9): a digging tool: fast on its blocks, with an attack damage bonus.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ItemTool extends Item {
    private final Set<Block> field_150914_c;
    protected float field_77864_a;
    private final float field_77865_bY;
    protected Item.ToolMaterial field_77862_b;

    protected ItemTool(float attackDamage, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this.field_77862_b = material;
        this.field_150914_c = effectiveBlocks;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_77864_a = material.func_77998_b();
        this.field_77865_bY = attackDamage + material.func_78000_c();
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        return this.field_150914_c.contains(block) ? this.field_77864_a : 1.0F;
    }

    public Item.ToolMaterial func_150913_i() {
        return this.field_77862_b;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h() {
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        map.put("generic.attackDamage", new AttributeModifier(field_111210_e, "Tool modifier", this.field_77865_bY, 0));
        return map;
    }
}
