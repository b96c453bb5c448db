// Stand-in for the host (Minecraft 1.8.9): a potion effect on an entity.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.potion.PotionEffect;

public class S1DPacketEntityEffect implements Packet<INetHandlerPlayClient> {
    private int field_149434_a;  // entityId
    private byte field_149432_b;  // effectId
    private byte field_149433_c;  // amplifier
    private int field_149431_d;  // duration
    private byte field_179708_e;  // hideParticles

    public S1DPacketEntityEffect() {
    }

    public S1DPacketEntityEffect(int entityId, PotionEffect effect) {
        this.field_149434_a = entityId;
        this.field_149432_b = (byte) (effect.func_76456_a() & 255);
        this.field_149433_c = (byte) (effect.func_76458_c() & 255);
        this.field_149431_d = Math.min(effect.func_76459_b(), 32767);
    }

    /** getEntityId */
    public int func_149426_d() {
        return this.field_149434_a;
    }

    /** getEffectId */
    public byte func_149427_e() {
        return this.field_149432_b;
    }

    /** getAmplifier */
    public byte func_149428_f() {
        return this.field_149433_c;
    }

    /** getDuration */
    public int func_180755_e() {
        return this.field_149431_d;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147260_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityId=" + this.field_149434_a
                + ", effectId=" + this.field_149432_b
                + ", amplifier=" + this.field_149433_c
                + ", duration=" + this.field_149431_d
                + ", hideParticles=" + this.field_179708_e + "}";
    }
}
