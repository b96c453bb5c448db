// Stand-in for the host (Forge 1.8.9): event helpers the game calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ForgeEventFactory {
    /** Forge posts its destroy-item event here; nothing in this host listens for it. */
    public static void onPlayerDestroyItem(EntityPlayer player, ItemStack stack) {
    }
}
