// Stand-in for the host (Minecraft 1.8.9): starts the client (with FML's part: the --mod classes), builds the world and runs the game loop on the commands typed on stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;
import net.minecraft.network.play.server.S0EPacketSpawnObject;
import net.minecraft.network.play.server.S0FPacketSpawnMob;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.network.play.server.S19PacketEntityStatus;
import net.minecraft.network.play.server.S1CPacketEntityMetadata;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S2DPacketOpenWindow;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.network.play.server.S38PacketPlayerListItem;
import net.minecraft.network.play.server.S3BPacketScoreboardObjective;
import net.minecraft.network.play.server.S3CPacketUpdateScore;
import net.minecraft.network.play.server.S3DPacketDisplayScoreboard;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.IScoreObjectiveCriteria;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.Session;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
    /** Marks the end of stdin in the line queue. */
    private static final String END = new String("end of input");

    public static void main(String[] args) {
        try {
            run(args);
        } catch (Throwable t) {
            // the game crashed: the trace, and exit as a crash does (other threads may still run)
            t.printStackTrace();
            System.out.flush();
            System.exit(1);
        }
        System.out.flush();
        System.exit(0);
    }

    /** Starts the client and runs the loop until the typed input ends. */
    private static void run(String[] args) throws Exception {
        String gameDir = ".";
        String username = "Player";
        String server = null;
        List<String> mods = new ArrayList<String>();
        for (int i = 0; i + 1 < args.length; ++i) {
            String option = args[i];
            if (option.equals("--gameDir")) {
                gameDir = args[++i];
            } else if (option.equals("--username")) {
                username = args[++i];
            } else if (option.equals("--server")) {
                server = args[++i];
            } else if (option.equals("--mod")) {
                mods.add(args[++i]);
            }
        }
        File dir = new File(gameDir);
        dir.mkdirs();
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        Session session = new Session(username, id.toString().replace("-", ""), "0", "legacy");

        Minecraft mc = new Minecraft(dir, session, server);
        mc.func_71384_a();
        for (String mod : mods) {
            loadMod(mod);
        }
        if (server == null) {
            mc.func_71371_a("world", "world", new WorldSettings(0L, WorldSettings.GameType.SURVIVAL, false, false, WorldType.field_77138_c));
        }

        NetworkManager networkManager = new NetworkManager(EnumPacketDirection.CLIENTBOUND);
        NetHandlerPlayClient netHandler = new NetHandlerPlayClient(mc, null, networkManager, session.func_148256_e());
        networkManager.func_150719_a(netHandler);
        WorldClient world = new WorldClient(netHandler, mc.field_71424_I);
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        for (int x = -32; x <= 32; ++x) {
            for (int z = -32; z <= 32; ++z) {
                world.func_175656_a(new BlockPos(x, 3, z), stone);
            }
        }
        PlayerControllerMP controller = new PlayerControllerMP(mc, netHandler);
        EntityPlayerSP player = new EntityPlayerSP(mc, world, netHandler);
        player.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        player.func_70012_b(0.5D, 4.0D, 0.5D, 0.0F, 0.0F);
        mc.func_71403_a(world, player, controller);

        final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread("stdin reader") {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = in.readLine()) != null) {
                        lines.add(line);
                    }
                } catch (Exception e) {
                    System.out.println("[error] stdin: " + e);
                }
                lines.add(END);
            }
        };
        reader.setDaemon(true);
        reader.start();

        TypedInput input = new TypedInput(mc, networkManager, lines);
        input.packets.add(new S38PacketPlayerListItem(S38PacketPlayerListItem.Action.ADD_PLAYER, player));
        mc.tickInput = input;
        mc.packetInput = input::deliverPackets;
        while (mc.isRunning()) {
            mc.func_71411_J();
            Thread.sleep(1L);
        }
    }

    /** FML's part: the mod class through the context class loader, constructed, each @Mod.EventHandler method called with an FMLInitializationEvent. */
    private static void loadMod(String className) throws Exception {
        Class<?> cls = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
        Object mod = cls.getDeclaredConstructor().newInstance();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == FMLInitializationEvent.class) {
                m.setAccessible(true);
                m.invoke(mod, new FMLInitializationEvent());
            }
        }
    }

    /** The typed commands of stdin: one a tick (none while a wait runs); device commands feed Keyboard and Mouse, server commands queue packets (the first: the player's own tab-list entry). */
    private static final class TypedInput implements Runnable {
        private final Minecraft mc;
        private final NetworkManager networkManager;
        private final LinkedBlockingQueue<String> lines;
        private final List<Integer> keysToRelease = new ArrayList<Integer>();
        private final List<Packet<?>> packets = new ArrayList<Packet<?>>();
        private int waitTicks;
        /** The server's scoreboard, and the objective its `sidebar` shows. */
        private final Scoreboard scoreboard = new Scoreboard();
        private ScoreObjective sidebar;
        /** The server's side of each player and mob `spawn` made, by the typed name. */
        private final Map<String, Tracked> tracked = new HashMap<String, Tracked>();
        /** The id of the last window the server opened (currentWindowId). */
        private int windowId;

        TypedInput(Minecraft mc, NetworkManager networkManager, LinkedBlockingQueue<String> lines) {
            this.mc = mc;
            this.networkManager = networkManager;
            this.lines = lines;
        }

        /** Before a tick: last tick's `key` presses are let go, then the next command (unless waiting). */
        @Override
        public void run() {
            for (int key : this.keysToRelease) {
                Keyboard.releaseKey(key);
            }
            this.keysToRelease.clear();
            if (this.waitTicks > 0) {
                --this.waitTicks;
                return;
            }
            String line;
            do {
                line = this.lines.poll();
                if (line == null) {
                    return;
                }
                if (line == END) {
                    this.mc.func_71400_g();
                    return;
                }
                line = line.trim();
            } while (line.isEmpty() || line.startsWith("#"));
            try {
                this.command(line);
            } catch (RuntimeException e) {
                System.out.println("[error] cannot read `" + line + "`: " + e.getMessage());
            }
        }

        /** At the tick's packet step: the server's packets of this tick reach the client. */
        void deliverPackets() {
            List<Packet<?>> due = new ArrayList<Packet<?>>(this.packets);
            this.packets.clear();
            for (Packet<?> packet : due) {
                this.networkManager.receiveFromServer(packet);
            }
        }

        private void command(String line) {
            String[] w = line.split("\\s+");
            String rest = line.length() > w[0].length() ? line.substring(w[0].length() + 1) : "";
            EntityPlayerSP player = this.mc.field_71439_g;
            WorldClient world = this.mc.field_71441_e;
            switch (w[0]) {
                case "key":
                    args(w, 2);
                    int key = key(w[1]);
                    Keyboard.pressKey(key, character(key));
                    this.keysToRelease.add(key);
                    break;
                case "hold":
                    args(w, 2);
                    int held = key(w[1]);
                    Keyboard.pressKey(held, character(held));
                    break;
                case "release":
                    args(w, 2);
                    Keyboard.releaseKey(key(w[1]));
                    break;
                case "type":
                    for (char c : rest.toCharArray()) {
                        Keyboard.typeCharacter(c);
                    }
                    break;
                case "click":
                    args(w, 4);
                    this.moveMouse(w[2], w[3]);
                    Mouse.pressButton(button(w[1]));
                    break;
                case "drag":
                    args(w, 3);
                    this.moveMouse(w[1], w[2]);
                    break;
                case "release-mouse":
                    args(w, 2);
                    Mouse.releaseButton(button(w[1]));
                    break;
                case "scroll":
                    args(w, 2);
                    Mouse.scroll(Integer.parseInt(w[1]));
                    break;
                case "look":
                    args(w, 3);
                    float yaw = Float.parseFloat(w[1]);
                    float pitch = Math.max(-90.0F, Math.min(90.0F, Float.parseFloat(w[2])));
                    float dyaw = yaw - player.field_70177_z;
                    float dpitch = pitch - player.field_70125_A;
                    player.field_70177_z += dyaw;
                    player.field_70125_A += dpitch;
                    player.field_70126_B += dyaw;
                    player.field_70127_C += dpitch;
                    break;
                case "wait":
                    args(w, 2);
                    this.waitTicks = Integer.parseInt(w[1]);
                    break;
                case "say":
                    this.packets.add(new S02PacketChat(new ChatComponentText(rest)));
                    break;
                case "spawn":
                    args(w, 6);
                    this.spawn(w[1], w[2], Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), w.length > 6 ? w[6] : null, world);
                    break;
                case "block":
                    args(w, 5);
                    this.block(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), w[4], w.length > 5 ? Integer.parseInt(w[5]) : 0);
                    break;
                case "give":
                    args(w, 3);
                    int slot = Integer.parseInt(w[1]);
                    if (slot < 0 || slot > 35) {
                        throw new IllegalArgumentException("slot must be 0-35");
                    }
                    int count = w.length > 3 ? Integer.parseInt(w[3]) : 1;
                    ItemStack stack = count <= 0 || w[2].equals("air") ? null : new ItemStack(item(w[2]), count, 0);
                    this.packets.add(new S2FPacketSetSlot(0, slot < 9 ? 36 + slot : slot, stack));
                    break;
                case "move":
                    args(w, 5);
                    this.move(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), world);
                    break;
                case "hurt":
                    args(w, 3);
                    this.hurt(w[1], Float.parseFloat(w[2]));
                    break;
                case "chest":
                    args(w, 2);
                    this.chest(rest);
                    break;
                case "velocity":
                    args(w, 4);
                    this.packets.add(new S12PacketEntityVelocity(player.func_145782_y(), Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
                    break;
                case "explode":
                    args(w, 4);
                    this.explode(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), w.length > 4 ? Float.parseFloat(w[4]) : 1.0F);
                    break;
                case "teleport":
                    args(w, 6);
                    this.packets.add(new S08PacketPlayerPosLook(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                            Float.parseFloat(w[4]), Float.parseFloat(w[5]), EnumSet.noneOf(S08PacketPlayerPosLook.EnumFlags.class)));
                    break;
                case "effect":
                    args(w, 3);
                    PotionEffect effect = new PotionEffect(potion(w[1]).field_76415_H, Integer.parseInt(w[2]) * 20, w.length > 3 ? Integer.parseInt(w[3]) : 0);
                    this.packets.add(new S1DPacketEntityEffect(player.func_145782_y(), effect));
                    break;
                case "sidebar":
                    this.sidebar(rest);
                    break;
                case "screen":
                    System.out.println("[screen] " + (this.mc.field_71462_r == null ? "none" : this.mc.field_71462_r.getClass().getSimpleName()));
                    for (String s : this.mc.field_71466_p.drawnStrings()) {
                        System.out.println("  " + s);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown command");
            }
        }

        /** The server's entity for `spawn`: a player (with a GameProfile, holding the item named last if any), an item, a fireball thrown at the player, or a mob by entity name. */
        private void spawn(String kind, String name, double x, double y, double z, String held, WorldClient world) {
            if (kind.equals("player")) {
                UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
                EntityOtherPlayerMP other = new EntityOtherPlayerMP(world, new GameProfile(uuid, name));
                other.func_70012_b(x, y, z, 0.0F, 0.0F);
                if (held != null) {
                    other.field_71071_by.field_70462_a[other.field_71071_by.field_70461_c] = new ItemStack(item(held), 1, 0);
                }
                this.packets.add(new S38PacketPlayerListItem(S38PacketPlayerListItem.Action.ADD_PLAYER, other));
                this.packets.add(new S0CPacketSpawnPlayer(other));
                this.tracked.put(name, new Tracked(other));
            } else if (kind.equals("item")) {
                EntityItem item = new EntityItem(world, x, y, z, new ItemStack(item(name), 1, 0));
                this.packets.add(new S0EPacketSpawnObject(item, 2, 1));
            } else if (kind.equals("fireball")) {
                EntityPlayerSP player = this.mc.field_71439_g;
                EntityLargeFireball fireball = new EntityLargeFireball(world, x, y, z,
                        player.field_70165_t - x, player.field_70163_u + player.func_70047_e() - y, player.field_70161_v - z);
                this.packets.add(new S0EPacketSpawnObject(fireball, 63));
            } else {
                String type = kind.equals("mob") ? name : kind;
                Entity entity = EntityList.func_75620_a(type, world);
                if (entity == null) {
                    entity = EntityList.func_75620_a(Character.toUpperCase(type.charAt(0)) + type.substring(1), world);
                }
                if (!(entity instanceof EntityLivingBase)) {
                    throw new IllegalArgumentException("no mob named " + type);
                }
                entity.func_70012_b(x, y, z, 0.0F, 0.0F);
                this.packets.add(new S0FPacketSpawnMob((EntityLivingBase) entity));
                this.tracked.put(name, new Tracked((EntityLivingBase) entity));
            }
        }

        /** What the server keeps of a spawned player or mob, as its entity tracker does: the position last sent (1/32 block), the look, the watched values (6: health). */
        private static final class Tracked {
            final EntityLivingBase entity;
            int x;
            int y;
            int z;
            final byte yaw;
            final byte pitch;
            final DataWatcher watcher;

            Tracked(EntityLivingBase entity) {
                this.entity = entity;
                this.x = MathHelper.func_76128_c(entity.field_70165_t * 32.0D);
                this.y = MathHelper.func_76128_c(entity.field_70163_u * 32.0D);
                this.z = MathHelper.func_76128_c(entity.field_70161_v * 32.0D);
                this.yaw = (byte) (int) (entity.field_70177_z * 256.0F / 360.0F);
                this.pitch = (byte) (int) (entity.field_70125_A * 256.0F / 360.0F);
                this.watcher = new DataWatcher(entity);
                this.watcher.func_75682_a(6, Float.valueOf(entity.func_110143_aJ()));
            }
        }

        private Tracked tracked(String name) {
            Tracked t = this.tracked.get(name);
            if (t == null) {
                throw new IllegalArgumentException("nothing spawned named " + name);
            }
            return t;
        }

        /** `move`: the server moves the entity: a relative move (S15, 1/32 block) when each step fits a byte (under 4 blocks), else a teleport (S18); on the ground when a block's top is under its feet. */
        private void move(String name, double x, double y, double z, WorldClient world) {
            Tracked t = this.tracked(name);
            int px = MathHelper.func_76128_c(x * 32.0D);
            int py = MathHelper.func_76128_c(y * 32.0D);
            int pz = MathHelper.func_76128_c(z * 32.0D);
            int dx = px - t.x;
            int dy = py - t.y;
            int dz = pz - t.z;
            double half = t.entity.field_70130_N / 2.0D;
            boolean onGround = !world.func_147461_a(new AxisAlignedBB(x - half, y - 0.01D, z - half, x + half, y, z + half)).isEmpty();
            int id = t.entity.func_145782_y();
            if (dx >= -128 && dx < 128 && dy >= -128 && dy < 128 && dz >= -128 && dz < 128) {
                this.packets.add(new S14PacketEntity.S15PacketEntityRelMove(id, (byte) dx, (byte) dy, (byte) dz, onGround));
            } else {
                this.packets.add(new S18PacketEntityTeleport(id, px, py, pz, t.yaw, t.pitch, onGround));
            }
            t.x = px;
            t.y = py;
            t.z = pz;
        }

        /** `hurt`: the server damages the entity: the hurt status (S19 2, then 3 when it dies) and its new health (the watched value 6, S1C). */
        private void hurt(String name, float amount) {
            Tracked t = this.tracked(name);
            float health = Math.max(0.0F, t.watcher.func_111145_d(6) - amount);
            t.watcher.func_75692_b(6, Float.valueOf(health));
            this.packets.add(new S19PacketEntityStatus(t.entity, (byte) 2));
            if (health <= 0.0F) {
                this.packets.add(new S19PacketEntityStatus(t.entity, (byte) 3));
            }
            this.packets.add(new S1CPacketEntityMetadata(t.entity.func_145782_y(), t.watcher, false));
        }

        /**
         * `sidebar TITLE|LINE|LINE...`: the server's sidebar objective (S3B, S3D slot 1, one S3C per line, the top line with
         * the highest score); the one shown before is removed first, and with no text none is shown.
         */
        private void sidebar(String text) {
            if (this.sidebar != null) {
                this.packets.add(new S3BPacketScoreboardObjective(this.sidebar, 1));
                this.sidebar = null;
            }
            if (text.isEmpty()) {
                return;
            }
            String[] lines = text.split("\\|");
            this.sidebar = new ScoreObjective(this.scoreboard, "sidebar", IScoreObjectiveCriteria.field_96641_b);
            this.sidebar.func_96681_a(lines[0]);
            this.packets.add(new S3BPacketScoreboardObjective(this.sidebar, 0));
            this.packets.add(new S3DPacketDisplayScoreboard(1, this.sidebar));
            for (int i = 1; i < lines.length; ++i) {
                Score score = new Score(this.scoreboard, this.sidebar, lines[i]);
                score.func_96647_c(lines.length - i);
                this.packets.add(new S3CPacketUpdateScore(score));
            }
        }

        /** `block`: S23 with the block's state for the data value (air for "air"); S23 has only Minecraft's (World, BlockPos) constructor, so the fields are set here. */
        private void block(BlockPos pos, String name, int meta) {
            Block block = name.equals("air") ? Blocks.field_150350_a : Block.func_149684_b(name);
            if (block == null) {
                throw new IllegalArgumentException("no block named " + name);
            }
            S23PacketBlockChange packet = new S23PacketBlockChange();
            try {
                Field field = S23PacketBlockChange.class.getDeclaredField("field_179828_a");
                field.setAccessible(true);
                field.set(packet, pos);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            packet.field_148883_d = block.func_176203_a(meta);
            this.packets.add(packet);
        }

        /**
         * `explode X Y Z [STRENGTH]`: the server's explosion (strength 1 by default, a fireball's), as Explosion.doExplosionA
         * pushes a player within 2 * strength of it: from the centre towards its eyes, by (1 - distance / (2 * strength)) times
         * the share of its box the blast reaches (getBlockDensity). S27 carries that knockback (none for a player that cannot
         * be hurt) to a player within 64 blocks; it breaks no block here.
         */
        private void explode(double x, double y, double z, float strength) {
            EntityPlayerSP player = this.mc.field_71439_g;
            if (player.func_70092_e(x, y, z) >= 4096.0D) {
                return;
            }
            double size = strength * 2.0F;
            double distance = player.func_70011_f(x, y, z) / size;
            Vec3 knockback = null;
            if (distance <= 1.0D && !player.field_71075_bZ.field_75102_a) {
                double dx = player.field_70165_t - x;
                double dy = player.field_70163_u + player.func_70047_e() - y;
                double dz = player.field_70161_v - z;
                double length = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                if (length != 0.0D) {
                    double push = (1.0D - distance) * this.mc.field_71441_e.func_72842_a(new Vec3(x, y, z), player.func_174813_aQ());
                    knockback = new Vec3(dx / length * push, dy / length * push, dz / length * push);
                }
            }
            this.packets.add(new S27PacketExplosion(x, y, z, strength, new ArrayList<BlockPos>(), knockback));
        }

        /**
         * `chest ITEM[,ITEM...]`: the server opens a chest (S2D "minecraft:chest" titled "Chest", 27 slots, the next window
         * id) and sends every slot of the window (S30: the chest's 27, then the player's main inventory and hotbar); an empty
         * name or "air" leaves a chest slot empty.
         */
        private void chest(String items) {
            String[] names = items.split(",", -1);
            if (names.length > 27) {
                throw new IllegalArgumentException("a chest has 27 slots");
            }
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            for (int i = 0; i < 27; ++i) {
                String name = i < names.length ? names[i].trim() : "";
                stacks.add(name.isEmpty() || name.equals("air") ? null : new ItemStack(item(name), 1, 0));
            }
            InventoryPlayer inventory = this.mc.field_71439_g.field_71071_by;
            for (int i = 9; i < 36; ++i) {
                stacks.add(ItemStack.func_77944_b(inventory.field_70462_a[i]));
            }
            for (int i = 0; i < 9; ++i) {
                stacks.add(ItemStack.func_77944_b(inventory.field_70462_a[i]));
            }
            this.windowId = this.windowId % 100 + 1;
            this.packets.add(new S2DPacketOpenWindow(this.windowId, "minecraft:chest", new ChatComponentText("Chest"), 27));
            this.packets.add(new S30PacketWindowItems(this.windowId, stacks));
        }

        /** GUI coordinates to the display pixels Mouse works in (y up from the bottom). */
        private void moveMouse(String gx, String gy) {
            ScaledResolution sr = new ScaledResolution(this.mc);
            int scale = sr.func_78325_e();
            Mouse.moveTo(Integer.parseInt(gx) * scale, (sr.func_78328_b() - 1 - Integer.parseInt(gy)) * scale);
        }

        private static void args(String[] w, int n) {
            if (w.length < n) {
                throw new IllegalArgumentException("needs " + (n - 1) + " argument(s)");
            }
        }

        private static int key(String name) {
            int key = Keyboard.getKeyIndex(name.toUpperCase(Locale.ROOT));
            if (key == Keyboard.KEY_NONE) {
                throw new IllegalArgumentException("no LWJGL key named " + name);
            }
            return key;
        }

        /** The character a key press types: the key's letter or digit (lower case), a space, or none. */
        private static char character(int key) {
            String name = Keyboard.getKeyName(key);
            if (name.length() == 1) {
                return Character.toLowerCase(name.charAt(0));
            }
            return key == Keyboard.KEY_SPACE ? ' ' : (char) Keyboard.CHAR_NONE;
        }

        private static int button(String name) {
            switch (name.toLowerCase(Locale.ROOT)) {
                case "left":
                    return 0;
                case "right":
                    return 1;
                case "middle":
                    return 2;
                default:
                    return Integer.parseInt(name);
            }
        }

        /** A potion by its name without the "potion." prefix (blindness, confusion, jump...). */
        private static Potion potion(String name) {
            for (Potion potion : Potion.field_76425_a) {
                if (potion != null && potion.func_76393_a().equals("potion." + name)) {
                    return potion;
                }
            }
            throw new IllegalArgumentException("no potion named " + name);
        }

        private static Item item(String name) {
            Item item = Item.func_111206_d(name);
            if (item == null) {
                throw new IllegalArgumentException("no item named " + name);
            }
            return item;
        }
    }
}
