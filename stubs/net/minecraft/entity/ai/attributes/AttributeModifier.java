// Stand-in for the host (Minecraft 1.8.9): one attribute modifier (e.g. an item's attack damage bonus).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final int field_111172_b;
    private final String field_111173_c;
    private final UUID field_111175_d;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.field_111175_d = id;
        this.field_111173_c = name;
        this.field_111174_a = amount;
        this.field_111172_b = operation;
    }

    public UUID func_111167_a() {
        return this.field_111175_d;
    }

    public String func_111166_b() {
        return this.field_111173_c;
    }

    public int func_111169_c() {
        return this.field_111172_b;
    }

    public double func_111164_d() {
        return this.field_111174_a;
    }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + this.field_111174_a + ", operation=" + this.field_111172_b + ", name='" + this.field_111173_c + "'}";
    }
}
