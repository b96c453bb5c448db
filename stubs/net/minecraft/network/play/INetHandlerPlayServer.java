// Stand-in for the host (Minecraft 1.8.9): the server's side of the play connection, one method a client packet.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.client.C00PacketKeepAlive;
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

public interface INetHandlerPlayServer extends INetHandler {
    /** C00PacketKeepAlive: the client's answer to a keep-alive. */
    void func_147353_a(C00PacketKeepAlive packetIn);

    /** C01PacketChatMessage: a chat line or command the player sends. */
    void func_147354_a(C01PacketChatMessage packetIn);

    /** C02PacketUseEntity: the player attacks or interacts with an entity. */
    void func_147340_a(C02PacketUseEntity packetIn);

    /** C03PacketPlayer: the player's ground state, and in the nested packets its position and/or look. */
    void func_147347_a(C03PacketPlayer packetIn);

    /** C07PacketPlayerDigging: the player starts, stops or aborts digging a block, drops items or releases the used item. */
    void func_147345_a(C07PacketPlayerDigging packetIn);

    /** C08PacketPlayerBlockPlacement: the player places a block against a face, or uses the held item (face 255). */
    void func_147346_a(C08PacketPlayerBlockPlacement packetIn);

    /** C09PacketHeldItemChange: the player selects a hotbar slot. */
    void func_147355_a(C09PacketHeldItemChange packetIn);

    /** C0APacketAnimation: the player swings its arm. */
    void func_175087_a(C0APacketAnimation packetIn);

    /** C0BPacketEntityAction: the player starts or stops sneaking or sprinting (and other actions). */
    void func_147357_a(C0BPacketEntityAction packetIn);

    /** C0DPacketCloseWindow: the player closes a container window. */
    void func_147356_a(C0DPacketCloseWindow packetIn);

    /** C0EPacketClickWindow: the player clicks a slot of a container window. */
    void func_147351_a(C0EPacketClickWindow packetIn);

    /** C0FPacketConfirmTransaction: the client confirms a container transaction. */
    void func_147339_a(C0FPacketConfirmTransaction packetIn);

    /** C10PacketCreativeInventoryAction: a creative-mode player sets an inventory slot. */
    void func_147344_a(C10PacketCreativeInventoryAction packetIn);

    /** C13PacketPlayerAbilities: the player's abilities (flying and the speeds). */
    void func_147348_a(C13PacketPlayerAbilities packetIn);

    /** C16PacketClientStatus: the client asks to respawn, for statistics or opens the inventory. */
    void func_147342_a(C16PacketClientStatus packetIn);
}
