// Stand-in for the host (Minecraft 1.8.9): a chest's block data: how many players have it open.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
    public int field_145989_m;
}
