// Stand-in for the host (Minecraft 1.8.9): the first-person held item; each tick moves the equip progress toward 1 and restarts it when the held item changes. Draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

public class ItemRenderer {
    private final Minecraft field_78455_a;
    /** itemToRender */
    private ItemStack field_78453_b;
    /** equippedProgress */
    private float field_78454_c;
    /** equippedItemSlot */
    private int field_78450_g = -1;

    public ItemRenderer(Minecraft mcIn) {
        this.field_78455_a = mcIn;
    }

    /** updateEquippedItem */
    public void func_78441_a() {
        ItemStack itemstack = this.field_78455_a.field_71439_g.field_71071_by.func_70448_g();
        int slot = this.field_78455_a.field_71439_g.field_71071_by.field_70461_c;
        boolean changed = slot != this.field_78450_g
                || (itemstack == null ? this.field_78453_b != null : this.field_78453_b == null || itemstack.func_77973_b() != this.field_78453_b.func_77973_b());
        float target = changed ? 0.0F : 1.0F;
        this.field_78454_c += MathHelper.func_76131_a(target - this.field_78454_c, -0.4F, 0.4F);
        if (this.field_78454_c < 0.1F) {
            this.field_78453_b = itemstack;
            this.field_78450_g = slot;
        }
    }

    /** resetEquippedProgress */
    public void func_78444_b() {
        this.field_78454_c = 0.0F;
    }
}
