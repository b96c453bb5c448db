// Stand-in for the host (Minecraft 1.8.9): the client's side of the play connection, one method a server packet.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S06PacketUpdateHealth;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S09PacketHeldItemChange;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;
import net.minecraft.network.play.server.S0EPacketSpawnObject;
import net.minecraft.network.play.server.S0FPacketSpawnMob;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraft.network.play.server.S1CPacketEntityMetadata;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.network.play.server.S22PacketMultiBlockChange;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S25PacketBlockBreakAnim;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.network.play.server.S2DPacketOpenWindow;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.network.play.server.S38PacketPlayerListItem;
import net.minecraft.network.play.server.S3BPacketScoreboardObjective;
import net.minecraft.network.play.server.S3CPacketUpdateScore;
import net.minecraft.network.play.server.S3DPacketDisplayScoreboard;
import net.minecraft.network.play.server.S3EPacketTeams;
import net.minecraft.network.play.server.S40PacketDisconnect;

public interface INetHandlerPlayClient extends INetHandler {
    /** S02PacketChat: a chat line from the server (type 0 chat, 1 system, 2 action bar). */
    void func_147251_a(S02PacketChat packetIn);

    /** S03PacketTimeUpdate: the world's total time and time of day. */
    void func_147285_a(S03PacketTimeUpdate packetIn);

    /** S06PacketUpdateHealth: the player's health, food and saturation. */
    void func_147249_a(S06PacketUpdateHealth packetIn);

    /** S08PacketPlayerPosLook: the server sets the player's position and look; flagged parts are relative. */
    void func_147258_a(S08PacketPlayerPosLook packetIn);

    /** S09PacketHeldItemChange: the server selects the player's hotbar slot. */
    void func_147257_a(S09PacketHeldItemChange packetIn);

    /** S0CPacketSpawnPlayer: another player comes into view. */
    void func_147237_a(S0CPacketSpawnPlayer packetIn);

    /** S0EPacketSpawnObject: a non-living entity (item, arrow, ...) comes into view. */
    void func_147235_a(S0EPacketSpawnObject packetIn);

    /** S0FPacketSpawnMob: a living entity (mob) comes into view. */
    void func_147281_a(S0FPacketSpawnMob packetIn);

    /** S12PacketEntityVelocity: an entity's new motion, in 1/8000 block per tick (knockback). */
    void func_147244_a(S12PacketEntityVelocity packetIn);

    /** S13PacketDestroyEntities: entities go out of view and are removed from the client's world. */
    void func_147238_a(S13PacketDestroyEntities packetIn);

    /** S14PacketEntity: an entity's relative move and/or look; the nested packets carry which. */
    void func_147259_a(S14PacketEntity packetIn);

    /** S18PacketEntityTeleport: an entity's absolute position (1/32 block) and look. */
    void func_147275_a(S18PacketEntityTeleport packetIn);

    /** S19PacketEntityStatus: an entity status code (2 = hurt, 3 = dead, ...). */
    void func_147236_a(S19PacketEntityStatus packetIn);

    /** S1CPacketEntityMetadata: watched values of an entity (health, ...) change. */
    void func_147284_a(S1CPacketEntityMetadata packetIn);

    /** S1DPacketEntityEffect: a potion effect on an entity. */
    void func_147260_a(S1DPacketEntityEffect packetIn);

    /** S22PacketMultiBlockChange: several block changes inside one chunk. */
    void func_147287_a(S22PacketMultiBlockChange packetIn);

    /** S23PacketBlockChange: one block's new state. */
    void func_147234_a(S23PacketBlockChange packetIn);

    /** S25PacketBlockBreakAnim: the breaking progress another player has on a block (0..9, else cleared). */
    void func_147294_a(S25PacketBlockBreakAnim packetIn);

    /** S27PacketExplosion: an explosion: its centre, strength, blocks and the knockback it gives the player. */
    void func_147283_a(S27PacketExplosion packetIn);

    /** S29PacketSoundEffect: a sound played at a position (coordinates in 1/8 block). */
    void func_147255_a(S29PacketSoundEffect packetIn);

    /** S2APacketParticles: particles shown at a position. */
    void func_147289_a(S2APacketParticles packetIn);

    /** S2DPacketOpenWindow: the server opens a window (a chest...) with its id. */
    void func_147265_a(S2DPacketOpenWindow packetIn);

    /** S2FPacketSetSlot: the server sets a slot of a window (-1: the cursor, -2: the player's inventory slot). */
    void func_147266_a(S2FPacketSetSlot packetIn);

    /** S30PacketWindowItems: every slot of a window. */
    void func_147241_a(S30PacketWindowItems packetIn);

    /** S38PacketPlayerListItem: players added to, updated in or removed from the tab list. */
    void func_147256_a(S38PacketPlayerListItem packetIn);

    /** S3BPacketScoreboardObjective: a scoreboard objective is added (0), removed (1) or renamed (2). */
    void func_147291_a(S3BPacketScoreboardObjective packetIn);

    /** S3CPacketUpdateScore: a player's score in an objective changes or is removed. */
    void func_147250_a(S3CPacketUpdateScore packetIn);

    /** S3DPacketDisplayScoreboard: which objective a scoreboard slot shows. */
    void func_147254_a(S3DPacketDisplayScoreboard packetIn);

    /** S3EPacketTeams: a scoreboard team is created, removed, updated or gains/loses players. */
    void func_147247_a(S3EPacketTeams packetIn);

    /** S40PacketDisconnect: the server ends the connection with a reason. */
    void func_147253_a(S40PacketDisconnect packetIn);
}
