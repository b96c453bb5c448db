// Stand-in for the host (Minecraft 1.8.9): a bowl food (one per stack).
package net.minecraft.item;

public class ItemSoup extends ItemFood {
    public ItemSoup(int healAmount) {
        super(healAmount, false);
        this.func_77625_d(1);
    }
}
