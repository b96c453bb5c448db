// Stand-in for the host (Minecraft 1.8.9): an ender chest's block data: how many players have it open.
package net.minecraft.tileentity;

public class TileEntityEnderChest extends TileEntity {
    public int field_145972_a;
}
