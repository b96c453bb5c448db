// Stand-in for the host (Minecraft 1.8.9): the item renderer; finds an item's model and draws nothing with it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemStack;

public class RenderItem {
    /** zLevel */
    public float field_77023_b;
    private final ItemModelMesher field_175059_m;

    public RenderItem(TextureManager textureManager) {
        this.field_175059_m = new ItemModelMesher();
    }

    /** getItemModelMesher */
    public ItemModelMesher func_175037_a() {
        return this.field_175059_m;
    }

    /** renderItem: the model's quads would go to GL; nothing is drawn. */
    public void func_180454_a(ItemStack stack, IBakedModel model) {
    }

    /** renderItemIntoGUI */
    public void func_175042_a(ItemStack stack, int x, int y) {
        if (stack != null) {
            this.func_180454_a(stack, this.field_175059_m.func_178089_a(stack));
        }
    }
}
