package xyz.synomex.module.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.EnumPacketDirection;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S38PacketPlayerListItem;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.Test;

import xyz.synomex.ClickGuiMod;
import xyz.synomex.module.ModuleManager;

/**
 * The render modules draw nothing on the stand-in, so these tests watch what they hand to the renderer in a frame:
 * the blocks Trajectories traces its path through, and the players Tracers draws a line to (Render3D.tracer asks each
 * for its eye height). The game is started as Main starts it, in a class loader of its own so that no other test's
 * game is touched.
 */
public class RenderModulesTest {
    private static Object inOwnGame(String scene) throws Exception {
        List<URL> urls = new ArrayList<>();
        urls.add(RenderModulesTest.class.getProtectionDomain().getCodeSource().getLocation());
        urls.add(new File("target/classes").toURI().toURL());
        for (String entry : new String(Files.readAllBytes(new File("target/classpath.txt").toPath()), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), null)) {
            return loader.loadClass(Scenes.class.getName()).getMethod(scene).invoke(null);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void trajectoriesFollowsTheHeldSnowballFromTheHandToTheGround() throws Exception {
        List<double[]> traces = (List<double[]>) inOwnGame("trajectories");
        assertTrue(traces != null && traces.size() > 2);
        double[] first = traces.get(0);
        double[] second = traces.get(1);
        double[] last = traces.get(traces.size() - 1);
        assertEquals(Arrays.toString(first), 0.34, first[0], 1e-6);
        assertEquals(Arrays.toString(first), 5.52, first[1], 1e-6);
        assertEquals(Arrays.toString(first), 0.5, first[2], 1e-6);
        assertEquals(Arrays.toString(first), 1.5, first[5] - first[2], 1e-6);
        assertEquals(Arrays.toString(second), -0.03, second[4] - second[1], 1e-6);
        assertEquals(Arrays.toString(second), 1.485, second[5] - second[2], 1e-6);
        assertEquals(Arrays.toString(last), 4.0, last[7], 0.0);
        assertTrue(Arrays.toString(last), last[6] == 1.0 && last[8] > 10);
        assertTrue(traces.stream().limit(traces.size() - 1).allMatch(t -> t[6] == 0.0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tracersDrawsALineToEachLivingPlayerInTheTabList() throws Exception {
        assertEquals(Arrays.asList("Alice"), inOwnGame("tracers"));
    }

    public static final class Scenes {
        private static final List<double[]> traces = new ArrayList<>();
        private static final List<String> traced = new ArrayList<>();
        private static boolean watching;

        /** Opens the watch before the modules get RenderWorldLastEvent and closes it after them. */
        public static final class Watch {
            @SubscribeEvent(priority = EventPriority.HIGHEST)
            public void open(RenderWorldLastEvent e) {
                traces.clear();
                traced.clear();
                watching = true;
            }

            @SubscribeEvent(priority = EventPriority.LOWEST)
            public void close(RenderWorldLastEvent e) {
                watching = false;
            }
        }

        /** Main's start: the client, the mod's init, then the world (a stone floor at y 3) and the player at (0.5, 4, 0.5). */
        private static Minecraft start() throws Exception {
            Session session = new Session("Player", UUID.randomUUID().toString().replace("-", ""), "0", "legacy");
            Minecraft mc = new Minecraft(Files.createTempDirectory("clickgui").toFile(), session, null);
            mc.func_71384_a();
            new ClickGuiMod().init(new FMLInitializationEvent());
            MinecraftForge.EVENT_BUS.register(new Watch());
            NetworkManager networkManager = new NetworkManager(EnumPacketDirection.CLIENTBOUND);
            NetHandlerPlayClient netHandler = new NetHandlerPlayClient(mc, null, networkManager, session.func_148256_e());
            networkManager.func_150719_a(netHandler);
            WorldClient world = new WorldClient(netHandler, mc.field_71424_I) {
                @Override
                public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean liquids, boolean noBox, boolean lastUncollidable) {
                    MovingObjectPosition hit = super.func_147447_a(start, end, liquids, noBox, lastUncollidable);
                    boolean block = hit != null && hit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK;
                    if (watching) {
                        traces.add(new double[] {start.field_72450_a, start.field_72448_b, start.field_72449_c, end.field_72450_a, end.field_72448_b,
                                end.field_72449_c, block ? 1 : 0, block ? hit.field_72307_f.field_72448_b : 0, block ? hit.field_72307_f.field_72449_c : 0});
                    }
                    return hit;
                }
            };
            IBlockState stone = Blocks.field_150348_b.func_176223_P();
            for (int x = -32; x <= 32; x++) {
                for (int z = -32; z <= 32; z++) {
                    world.func_175656_a(new BlockPos(x, 3, z), stone);
                }
            }
            EntityPlayerSP player = new EntityPlayerSP(mc, world, netHandler);
            player.func_70012_b(0.5D, 4.0D, 0.5D, 0.0F, 0.0F);
            mc.func_71403_a(world, player, new PlayerControllerMP(mc, netHandler));
            return mc;
        }

        private static void frame(Minecraft mc) {
            mc.field_71460_t.func_181560_a(1.0F, System.nanoTime());
        }

        /** The ray traces of a frame with a snowball held and Trajectories on; null unless there are none with it off or with a stick held. */
        public static List<double[]> trajectories() throws Exception {
            Minecraft mc = start();
            mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151126_ay));
            frame(mc);
            boolean noneWhileOff = traces.isEmpty();
            ModuleManager.get("Trajectories").toggle();
            frame(mc);
            List<double[]> withSnowball = new ArrayList<>(traces);
            mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151055_y));
            frame(mc);
            return noneWhileOff && traces.isEmpty() ? withSnowball : null;
        }

        /** The players asked for their eye height in a frame with Tracers on, and not with it off. */
        public static List<String> tracers() throws Exception {
            Minecraft mc = start();
            NetHandlerPlayClient netHandler = mc.func_147114_u();
            int id = 100;
            for (String name : new String[] {"Alice", "Bot", "Dead"}) {
                EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), name)) {
                    @Override
                    public float func_70047_e() {
                        if (watching && !traced.contains(name)) {
                            traced.add(name);
                        }
                        return super.func_70047_e();
                    }
                };
                other.func_70012_b(3.5D, 4.0D, 6.5D, 0.0F, 0.0F);
                if (!name.equals("Bot")) {
                    new S38PacketPlayerListItem(S38PacketPlayerListItem.Action.ADD_PLAYER, other).func_148833_a(netHandler);
                }
                if (name.equals("Dead")) {
                    other.field_70725_aQ = 5;
                }
                mc.field_71441_e.func_73027_a(id++, other);
            }
            frame(mc);
            List<String> withoutModule = new ArrayList<>(traced);
            ModuleManager.get("Tracers").toggle();
            frame(mc);
            traced.removeAll(withoutModule);
            return new ArrayList<>(traced);
        }
    }
}
