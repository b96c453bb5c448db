// Stand-in for the host (Minecraft 1.8.9): the golden apple (always edible).
package net.minecraft.item;

public class ItemAppleGold extends ItemFood {
    public ItemAppleGold(int amount, float saturation, boolean isWolfsFavoriteMeat) {
        super(amount, saturation, isWolfsFavoriteMeat);
        this.func_77627_a(true);
        this.func_77848_i();
    }
}
