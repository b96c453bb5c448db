// Stand-in for the host (Minecraft 1.8.9): the client's copy of a window the server opened with slots (a chest...): its gui id, title and slots.
package net.minecraft.client.player.inventory;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.util.IChatComponent;

public class ContainerLocalMenu extends InventoryBasic {
    /** guiID */
    private final String field_174896_a;

    public ContainerLocalMenu(String id, IChatComponent title, int slotCount) {
        super(title, slotCount);
        this.field_174896_a = id;
    }
}
