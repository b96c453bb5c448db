// Stand-in for the host (Minecraft 1.8.9): the client's play handler; sends through its NetworkManager and applies the server's packets to the client.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.player.inventory.ContainerLocalMenu;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.client.C03PacketPlayer;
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
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.IScoreObjectiveCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class NetHandlerPlayClient implements INetHandlerPlayClient {
    private final NetworkManager field_147302_e;
    private final GameProfile field_175107_d;
    private final GuiScreen field_147307_j;
    private Minecraft field_147299_f;
    private boolean field_147309_h;
    private final Map<UUID, NetworkPlayerInfo> field_147310_i = Maps.<UUID, NetworkPlayerInfo>newHashMap();

    public NetHandlerPlayClient(Minecraft mcIn, GuiScreen previousScreen, NetworkManager networkManager, GameProfile profile) {
        this.field_147299_f = mcIn;
        this.field_147307_j = previousScreen;
        this.field_147302_e = networkManager;
        this.field_175107_d = profile;
    }

    /** addToSendQueue */
    public void func_147297_a(Packet<?> packet) {
        this.field_147302_e.func_179290_a(packet);
    }

    /** getNetworkManager */
    public NetworkManager func_147298_b() {
        return this.field_147302_e;
    }

    /** getPlayerInfoMap */
    public Collection<NetworkPlayerInfo> func_175106_d() {
        return this.field_147310_i.values();
    }

    /** getPlayerInfo */
    public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
        return this.field_147310_i.get(uniqueId);
    }

    private WorldClient world() {
        return this.field_147299_f.field_71441_e;
    }

    /** handleChat: Forge's ClientChatReceivedEvent first; unless cancelled the (possibly replaced) message goes to the chat. */
    @Override
    public void func_147251_a(S02PacketChat packetIn) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(packetIn.func_179841_c(), packetIn.func_148915_c());
        if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null) {
            if (event.type != 2) {
                this.field_147299_f.field_71456_v.func_146158_b().func_146227_a(event.message);
            }
            // type 2 is the action bar, which this host does not show
        }
    }

    /** handleTimeUpdate */
    @Override
    public void func_147285_a(S03PacketTimeUpdate packetIn) {
        if (world() != null) {
            world().func_72877_b(packetIn.func_149365_d());
        }
    }

    /** handleUpdateHealth */
    @Override
    public void func_147249_a(S06PacketUpdateHealth packetIn) {
    }

    /** handlePlayerPosLook: moves the player (flagged parts relative) and answers with a C06. */
    @Override
    public void func_147258_a(S08PacketPlayerPosLook packetIn) {
        EntityPlayer player = this.field_147299_f.field_71439_g;
        double x = packetIn.func_148932_c();
        double y = packetIn.func_148928_d();
        double z = packetIn.func_148933_e();
        float yaw = packetIn.func_148931_f();
        float pitch = packetIn.func_148930_g();
        if (packetIn.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.X)) {
            x += player.field_70165_t;
        } else {
            player.field_70159_w = 0.0D;
        }
        if (packetIn.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Y)) {
            y += player.field_70163_u;
        } else {
            player.field_70181_x = 0.0D;
        }
        if (packetIn.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Z)) {
            z += player.field_70161_v;
        } else {
            player.field_70179_y = 0.0D;
        }
        if (packetIn.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.X_ROT)) {
            pitch += player.field_70125_A;
        }
        if (packetIn.func_179834_f().contains(S08PacketPlayerPosLook.EnumFlags.Y_ROT)) {
            yaw += player.field_70177_z;
        }
        player.func_70107_b(x, y, z);
        player.field_70177_z = yaw % 360.0F;
        player.field_70125_A = pitch % 360.0F;
        this.field_147302_e.func_179290_a(new C03PacketPlayer.C06PacketPlayerPosLook(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A, false));
        if (!this.field_147309_h) {
            player.field_70169_q = player.field_70165_t;
            player.field_70167_r = player.field_70163_u;
            player.field_70166_s = player.field_70161_v;
            this.field_147309_h = true;
        }
    }

    /** handleHeldItemChange */
    @Override
    public void func_147257_a(S09PacketHeldItemChange packetIn) {
        int slot = packetIn.func_149385_c();
        if (slot >= 0 && slot < 9) {
            this.field_147299_f.field_71439_g.field_71071_by.field_70461_c = slot;
        }
    }

    /** handleSpawnPlayer */
    @Override
    public void func_147237_a(S0CPacketSpawnPlayer packetIn) {
        spawn(packetIn.spawnedEntity(), packetIn.func_148943_d(), packetIn.func_148942_f(), packetIn.func_148949_g(), packetIn.func_148946_h(),
                packetIn.func_148941_i() * 360 / 256.0F, packetIn.func_148945_j() * 360 / 256.0F);
    }

    /** handleSpawnObject */
    @Override
    public void func_147235_a(S0EPacketSpawnObject packetIn) {
        Entity entity = packetIn.spawnedEntity();
        spawn(entity, packetIn.func_149001_c(), packetIn.func_148997_d(), packetIn.func_148998_e(), packetIn.func_148994_f(),
                entity.field_70177_z, entity.field_70125_A);
    }

    /** handleSpawnMob */
    @Override
    public void func_147281_a(S0FPacketSpawnMob packetIn) {
        spawn(packetIn.spawnedEntity(), packetIn.func_149024_d(), packetIn.func_149023_f(), packetIn.func_149034_g(), packetIn.func_149029_h(),
                packetIn.func_149028_l() * 360 / 256.0F, packetIn.func_149030_m() * 360 / 256.0F);
    }

    /** Places a spawned entity at the packet's position (1/32 block, also its server position) and adds it to the client's world. */
    private void spawn(Entity entity, int entityId, int x, int y, int z, float yaw, float pitch) {
        WorldClient world = world();
        if (entity == null || world == null) {
            return;
        }
        entity.field_70118_ct = x;
        entity.field_70117_cu = y;
        entity.field_70116_cv = z;
        entity.func_70107_b(x / 32.0D, y / 32.0D, z / 32.0D);
        entity.field_70177_z = yaw;
        entity.field_70125_A = pitch;
        entity.field_70169_q = entity.field_70165_t;
        entity.field_70167_r = entity.field_70163_u;
        entity.field_70166_s = entity.field_70161_v;
        world.func_73027_a(entityId, entity);
    }

    /** handleEntityVelocity: the motion is the packet's value / 8000. */
    @Override
    public void func_147244_a(S12PacketEntityVelocity packetIn) {
        if (world() == null) {
            return;
        }
        Entity entity = world().func_73045_a(packetIn.func_149412_c());
        if (entity != null) {
            entity.field_70159_w = packetIn.func_149411_d() / 8000.0D;
            entity.field_70181_x = packetIn.func_149410_e() / 8000.0D;
            entity.field_70179_y = packetIn.func_149409_f() / 8000.0D;
        }
    }

    /** handleDestroyEntities */
    @Override
    public void func_147238_a(S13PacketDestroyEntities packetIn) {
        if (world() == null) {
            return;
        }
        for (int id : packetIn.func_149098_c()) {
            world().func_73028_b(id);
        }
    }

    /** handleEntityMovement: the relative move (1/32 block) adds to the server position, which the entity then glides to over 3 ticks. */
    @Override
    public void func_147259_a(S14PacketEntity packetIn) {
        if (world() == null) {
            return;
        }
        Entity entity = packetIn.func_149065_a(world());
        if (entity != null) {
            entity.field_70118_ct += packetIn.func_149062_c();
            entity.field_70117_cu += packetIn.func_149061_d();
            entity.field_70116_cv += packetIn.func_149064_e();
            double x = (double) entity.field_70118_ct / 32.0D;
            double y = (double) entity.field_70117_cu / 32.0D;
            double z = (double) entity.field_70116_cv / 32.0D;
            float yaw = packetIn.func_149060_h() ? (float) (packetIn.func_149066_f() * 360) / 256.0F : entity.field_70177_z;
            float pitch = packetIn.func_149060_h() ? (float) (packetIn.func_149063_g() * 360) / 256.0F : entity.field_70125_A;
            entity.func_180426_a(x, y, z, yaw, pitch, 3, false);
            entity.field_70122_E = packetIn.func_179742_g();
        }
    }

    /** handleEntityTeleport: the packet's position (1/32 block) becomes the server position; the entity glides there unless already within 1/32 block. */
    @Override
    public void func_147275_a(S18PacketEntityTeleport packetIn) {
        if (world() == null) {
            return;
        }
        Entity entity = world().func_73045_a(packetIn.func_149451_c());
        if (entity != null) {
            entity.field_70118_ct = packetIn.func_149449_d();
            entity.field_70117_cu = packetIn.func_149448_e();
            entity.field_70116_cv = packetIn.func_149446_f();
            double x = (double) entity.field_70118_ct / 32.0D;
            double y = (double) entity.field_70117_cu / 32.0D;
            double z = (double) entity.field_70116_cv / 32.0D;
            float yaw = (float) (packetIn.func_149450_g() * 360) / 256.0F;
            float pitch = (float) (packetIn.func_149447_h() * 360) / 256.0F;
            if (Math.abs(entity.field_70165_t - x) < 0.03125D && Math.abs(entity.field_70163_u - y) < 0.015625D && Math.abs(entity.field_70161_v - z) < 0.03125D) {
                entity.func_180426_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, yaw, pitch, 3, true);
            } else {
                entity.func_180426_a(x, y, z, yaw, pitch, 3, true);
            }
            entity.field_70122_E = packetIn.func_179697_g();
        }
    }

    /** handleEntityStatus: the entity handles the status (2 hurt, 3 dead, ...) */
    @Override
    public void func_147236_a(S19PacketEntityStatus packetIn) {
        Entity entity = world() == null ? null : packetIn.func_149161_a(world());
        if (entity != null) {
            entity.func_70103_a(packetIn.func_149160_c());
        }
    }

    /** handleEntityMetadata: the packet's values replace the entity's watched ones */
    @Override
    public void func_147284_a(S1CPacketEntityMetadata packetIn) {
        Entity entity = world() == null ? null : world().func_73045_a(packetIn.func_149375_d());
        if (entity != null && packetIn.func_149376_c() != null) {
            entity.func_70096_w().func_75687_a(packetIn.func_149376_c());
        }
    }

    /** handleEntityEffect */
    @Override
    public void func_147260_a(S1DPacketEntityEffect packetIn) {
        Entity entity = world() == null ? null : world().func_73045_a(packetIn.func_149426_d());
        if (entity instanceof EntityLivingBase) {
            ((EntityLivingBase) entity).func_70690_d(new PotionEffect(packetIn.func_149427_e() & 255, packetIn.func_180755_e(), packetIn.func_149428_f()));
        }
    }

    /** handleMultiBlockChange */
    @Override
    public void func_147287_a(S22PacketMultiBlockChange packetIn) {
        if (world() == null) {
            return;
        }
        for (S22PacketMultiBlockChange.BlockUpdateData data : packetIn.func_179844_a()) {
            world().func_175656_a(data.func_180090_a(), data.func_180088_c());
        }
    }

    /** handleBlockChange */
    @Override
    public void func_147234_a(S23PacketBlockChange packetIn) {
        if (world() != null) {
            world().func_175656_a(packetIn.func_179827_b(), packetIn.func_180728_a());
        }
    }

    /** handleBlockBreakAnim */
    @Override
    public void func_147294_a(S25PacketBlockBreakAnim packetIn) {
    }

    /** handleExplosion: the player gets the packet's knockback. */
    @Override
    public void func_147283_a(S27PacketExplosion packetIn) {
        EntityPlayer player = this.field_147299_f.field_71439_g;
        player.field_70159_w += packetIn.func_149149_c();
        player.field_70181_x += packetIn.func_149144_d();
        player.field_70179_y += packetIn.func_149147_e();
    }

    /** handleSoundEffect */
    @Override
    public void func_147255_a(S29PacketSoundEffect packetIn) {
    }

    /** handleParticles */
    @Override
    public void func_147289_a(S2APacketParticles packetIn) {
    }

    /** handleOpenWindow: a window with slots (a chest...) opens as the client's ContainerLocalMenu, whose container takes the window's id; this host shows no other kind */
    @Override
    public void func_147265_a(S2DPacketOpenWindow packetIn) {
        EntityPlayerSP player = this.field_147299_f.field_71439_g;
        if (packetIn.func_148900_g()) {
            ContainerLocalMenu menu = new ContainerLocalMenu(packetIn.func_148902_e(), packetIn.func_179840_c(), packetIn.func_148898_f());
            player.func_71007_a(menu);
            player.field_71070_bA.field_75152_c = packetIn.func_148901_c();
        }
    }

    /** handleSetSlot: -1 the stack on the cursor, -2 a slot of the player's inventory, else a slot of the window. */
    @Override
    public void func_147266_a(S2FPacketSetSlot packetIn) {
        EntityPlayer player = this.field_147299_f.field_71439_g;
        int windowId = packetIn.func_149175_c();
        ItemStack stack = packetIn.func_149174_e();
        if (windowId == -1) {
            player.field_71071_by.func_70437_b(stack);
        } else if (windowId == -2) {
            player.field_71071_by.func_70299_a(packetIn.func_149173_d(), stack);
        } else if (windowId == 0) {
            player.field_71069_bz.func_75141_a(packetIn.func_149173_d(), stack);
        } else if (player.field_71070_bA != null && windowId == player.field_71070_bA.field_75152_c) {
            player.field_71070_bA.func_75141_a(packetIn.func_149173_d(), stack);
        }
    }

    /** handleWindowItems */
    @Override
    public void func_147241_a(S30PacketWindowItems packetIn) {
        EntityPlayer player = this.field_147299_f.field_71439_g;
        ItemStack[] stacks = packetIn.func_148910_d();
        if (packetIn.func_148911_c() == 0) {
            for (int i = 0; i < stacks.length; i++) {
                player.field_71069_bz.func_75141_a(i, stacks[i]);
            }
        } else if (player.field_71070_bA != null && packetIn.func_148911_c() == player.field_71070_bA.field_75152_c) {
            for (int i = 0; i < stacks.length; i++) {
                player.field_71070_bA.func_75141_a(i, stacks[i]);
            }
        }
    }

    /** handlePlayerListItem: adds, updates and removes tab list entries. */
    @Override
    public void func_147256_a(S38PacketPlayerListItem packetIn) {
        for (S38PacketPlayerListItem.AddPlayerData data : packetIn.func_179767_a()) {
            UUID id = data.func_179962_a().getId();
            if (packetIn.func_179768_b() == S38PacketPlayerListItem.Action.REMOVE_PLAYER) {
                this.field_147310_i.remove(id);
                continue;
            }
            NetworkPlayerInfo info = this.field_147310_i.get(id);
            if (packetIn.func_179768_b() == S38PacketPlayerListItem.Action.ADD_PLAYER) {
                info = new NetworkPlayerInfo(data.func_179962_a());
                this.field_147310_i.put(id, info);
            }
            if (info != null && (packetIn.func_179768_b() == S38PacketPlayerListItem.Action.ADD_PLAYER
                    || packetIn.func_179768_b() == S38PacketPlayerListItem.Action.UPDATE_LATENCY)) {
                info.func_178838_a(data.func_179963_b());
            }
        }
    }

    /** handleScoreboardObjective: the world's scoreboard gains (0), loses (1) or renames (2) the objective */
    @Override
    public void func_147291_a(S3BPacketScoreboardObjective packetIn) {
        if (world() == null) {
            return;
        }
        Scoreboard scoreboard = world().func_96441_U();
        if (packetIn.func_149338_e() == 0) {
            scoreboard.func_96535_a(packetIn.func_149339_c(), IScoreObjectiveCriteria.field_96641_b).func_96681_a(packetIn.func_149337_d());
            return;
        }
        ScoreObjective objective = scoreboard.func_96518_b(packetIn.func_149339_c());
        if (objective == null) {
            return;
        }
        if (packetIn.func_149338_e() == 1) {
            scoreboard.func_96519_k(objective);
        } else if (packetIn.func_149338_e() == 2) {
            objective.func_96681_a(packetIn.func_149337_d());
        }
    }

    /** handleUpdateScore: sets the name's points in the objective */
    @Override
    public void func_147250_a(S3CPacketUpdateScore packetIn) {
        if (world() == null) {
            return;
        }
        Scoreboard scoreboard = world().func_96441_U();
        ScoreObjective objective = scoreboard.func_96518_b(packetIn.func_149321_d());
        if (objective != null) {
            scoreboard.func_96529_a(packetIn.func_149324_c(), objective).func_96647_c(packetIn.func_149323_e());
        }
    }

    /** handleDisplayScoreboard: the slot shows the named objective, or nothing */
    @Override
    public void func_147254_a(S3DPacketDisplayScoreboard packetIn) {
        if (world() == null) {
            return;
        }
        Scoreboard scoreboard = world().func_96441_U();
        scoreboard.func_96530_a(packetIn.func_149371_c(), packetIn.func_149370_d().isEmpty() ? null : scoreboard.func_96518_b(packetIn.func_149370_d()));
    }

    /** handleTeams */
    @Override
    public void func_147247_a(S3EPacketTeams packetIn) {
    }

    /** handleDisconnect */
    @Override
    public void func_147253_a(S40PacketDisconnect packetIn) {
        this.field_147302_e.func_150718_a(packetIn.func_149165_c());
    }
}
