// Stand-in for the host (Minecraft 1.8.9): a music disc.
package net.minecraft.item;

public class ItemRecord extends Item {
    public final String field_150929_a;

    protected ItemRecord(String name) {
        this.field_150929_a = name;
        this.field_77777_bU = 1;
    }
}
