// Stand-in for the host (Minecraft 1.8.9): what holding right-click with an item does (eat, drink, block, draw a bow).
package net.minecraft.item;

public enum EnumAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
