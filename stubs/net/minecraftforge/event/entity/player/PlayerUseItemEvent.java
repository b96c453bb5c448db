// Stand-in for the host (Forge 1.8.9): posted around item use; Finish when the use completes.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerUseItemEvent extends PlayerEvent {
    public final ItemStack item;
    public int duration;

    public PlayerUseItemEvent(EntityPlayer player, ItemStack item, int duration) {
        super(player);
        this.item = item;
        this.duration = duration;
    }

    public static class Finish extends PlayerUseItemEvent {
        public ItemStack result;

        public Finish(EntityPlayer player, ItemStack item, int duration, ItemStack result) {
            super(player, item, duration);
            this.result = result;
        }
    }
}
