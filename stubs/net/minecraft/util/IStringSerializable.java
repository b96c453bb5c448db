// Stand-in for the host (Minecraft 1.8.9): a value with a lower-case name (block state property values).
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
