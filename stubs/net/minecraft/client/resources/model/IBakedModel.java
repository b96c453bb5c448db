// Stand-in for the host (Minecraft 1.8.9): an item's or block's model.
package net.minecraft.client.resources.model;

public interface IBakedModel {
    /** isGui3d */
    boolean func_177556_c();
}
