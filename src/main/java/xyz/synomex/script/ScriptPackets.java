package xyz.synomex.script;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C0FPacketConfirmTransaction;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;
import net.minecraft.network.play.client.C13PacketPlayerAbilities;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.network.play.server.S06PacketUpdateHealth;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S09PacketHeldItemChange;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.network.play.server.S3EPacketTeams;

public class ScriptPackets extends ScriptDefaults {

    public static CPacket wrapSent(Packet p) {
        try {
            if (p instanceof C0APacketAnimation) return new C0A((byte) 0, (C0APacketAnimation) p);
            if (p instanceof C0BPacketEntityAction) return new C0B((byte) 0, (C0BPacketEntityAction) p);
            if (p instanceof C0DPacketCloseWindow) return new C0D((byte) 0, (C0DPacketCloseWindow) p);
            if (p instanceof C0EPacketClickWindow) return new C0E((byte) 0, (C0EPacketClickWindow) p);
            if (p instanceof C0FPacketConfirmTransaction) return new C0F((byte) 0, (C0FPacketConfirmTransaction) p);
            if (p instanceof C01PacketChatMessage) return new C01((byte) 0, (C01PacketChatMessage) p);
            if (p instanceof C02PacketUseEntity) return new C02((byte) 0, (C02PacketUseEntity) p);
            if (p instanceof C03PacketPlayer) return new C03((byte) 0, (C03PacketPlayer) p);
            if (p instanceof C07PacketPlayerDigging) return new C07((byte) 0, (C07PacketPlayerDigging) p);
            if (p instanceof C08PacketPlayerBlockPlacement) return new C08((byte) 0, (C08PacketPlayerBlockPlacement) p);
            if (p instanceof C09PacketHeldItemChange) return new C09((byte) 0, (C09PacketHeldItemChange) p);
            if (p instanceof C10PacketCreativeInventoryAction) return new C10((byte) 0, (C10PacketCreativeInventoryAction) p);
            if (p instanceof C13PacketPlayerAbilities) return new C13((byte) 0, (C13PacketPlayerAbilities) p);
            if (p instanceof C16PacketClientStatus) return new C16((byte) 0, (C16PacketClientStatus) p);
            return new CPacket(p);
        } catch (Exception e) { return null; }
    }

    public static SPacket wrapReceived(Packet p) {
        try {
            if (p instanceof S06PacketUpdateHealth) return new S06((S06PacketUpdateHealth) p);
            if (p instanceof S08PacketPlayerPosLook) return new S08((S08PacketPlayerPosLook) p);
            if (p instanceof S09PacketHeldItemChange) return new S09((S09PacketHeldItemChange) p);
            if (p instanceof S12PacketEntityVelocity) return new S12((S12PacketEntityVelocity) p);
            if (p instanceof S23PacketBlockChange) return new S23((S23PacketBlockChange) p);
            if (p instanceof S27PacketExplosion) return new S27((S27PacketExplosion) p);
            if (p instanceof S29PacketSoundEffect) return new S29((S29PacketSoundEffect) p);
            if (p instanceof S2APacketParticles) return new S2A((S2APacketParticles) p);
            if (p instanceof S3EPacketTeams) return new S3E((S3EPacketTeams) p);
            return new SPacket(p);
        } catch (Exception e) { return null; }
    }

}
