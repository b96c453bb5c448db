// Stand-in for the host (Minecraft 1.8.9): gives each item its model; block items are 3D in the GUI, others flat.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemModelMesher {
    private final IBakedModel blockModel = () -> true;
    private final IBakedModel flatModel = () -> false;

    /** getItemModel */
    public IBakedModel func_178089_a(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof ItemBlock ? this.blockModel : this.flatModel;
    }
}
