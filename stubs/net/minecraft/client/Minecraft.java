// Stand-in for the host (Minecraft 1.8.9): the client: its parts, the screen in front, the tick (input, mouse-over, world, packets) and the frame.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import net.minecraft.block.material.Material;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    /** theMinecraft */
    private static Minecraft field_71432_P;
    /** debugFPS */
    private static int field_71470_ab;

    /** timer */
    private Timer field_71428_T = new Timer(20.0F);
    /** displayWidth */
    public int field_71443_c = 854;
    /** displayHeight */
    public int field_71440_d = 480;
    /** playerController */
    public PlayerControllerMP field_71442_b;
    /** theWorld */
    public WorldClient field_71441_e;
    /** renderGlobal */
    public RenderGlobal field_71438_f;
    /** thePlayer */
    public EntityPlayerSP field_71439_g;
    /** renderViewEntity */
    private Entity field_175622_Z;
    /** pointedEntity */
    public Entity field_147125_j;
    /** effectRenderer */
    public EffectRenderer field_71452_i;
    /** session */
    private final Session field_71449_j;
    /** fontRendererObj */
    public FontRenderer field_71466_p;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** entityRenderer */
    public EntityRenderer field_71460_t;
    /** leftClickCounter */
    private int field_71429_W;
    /** ingameGUI */
    public GuiIngame field_71456_v;
    /** objectMouseOver */
    public MovingObjectPosition field_71476_x;
    /** gameSettings */
    public GameSettings field_71474_y;
    /** mcDataDir */
    public final File field_71412_D;
    /** inGameHasFocus */
    public boolean field_71415_G;
    /** mcProfiler */
    public final Profiler field_71424_I = new Profiler();
    /** rightClickDelayTimer */
    private int field_71467_ac;
    /** isGamePaused */
    private boolean field_71445_n;
    /** running */
    volatile boolean field_71425_J = true;
    /** renderEngine */
    private TextureManager field_71446_o;
    /** currentServerData */
    private ServerData field_71422_O;
    /** theIntegratedServer */
    private IntegratedServer field_71437_Z;
    /** integratedServerIsRunning */
    private boolean field_71455_al;
    /** mcSoundHandler */
    private SoundHandler field_147127_av;
    /** framebufferMc */
    private Framebuffer field_147124_at;
    /** renderItem */
    private RenderItem field_175621_X;
    /** renderManager */
    private RenderManager field_175616_W;
    /** itemRenderer */
    private ItemRenderer field_175620_Y;
    /** scheduledTasks */
    private final Queue<ListenableFutureTask<?>> field_152351_aB = new ArrayDeque<ListenableFutureTask<?>>();
    /** mcThread */
    private final Thread field_152352_aC = Thread.currentThread();
    /** The frames counted since debugUpdateTime (fpsCounter). */
    private int field_71420_M;
    /** debugUpdateTime */
    private long field_71419_L = func_71386_F();

    /** The host loop's typed input (not a Minecraft member): run before each tick, it feeds Keyboard, Mouse and the server side. */
    public Runnable tickInput;
    /** The host loop's delivery of the server's packets (not a Minecraft member): run at the packet step of each tick. */
    public Runnable packetInput;

    public Minecraft(File gameDir, Session session, String serverAddress) {
        field_71432_P = this;
        this.field_71412_D = gameDir;
        this.field_71449_j = session;
        if (serverAddress != null) {
            this.field_71422_O = new ServerData("Minecraft Server", serverAddress, false);
        }
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** getSystemTime: milliseconds */
    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    /** getDebugFPS */
    public static int func_175610_ah() {
        return field_71470_ab;
    }

    /** startGame: settings, fonts, renderers and the in-game overlay */
    public void func_71384_a() {
        this.field_71474_y = new GameSettings();
        this.field_71446_o = new TextureManager();
        this.field_147127_av = new SoundHandler();
        this.field_71466_p = new FontRenderer();
        this.field_147124_at = new Framebuffer(this.field_71443_c, this.field_71440_d, true);
        this.field_175621_X = new RenderItem(this.field_71446_o);
        this.field_175616_W = new RenderManager(this.field_71446_o, this.field_175621_X);
        this.field_175620_Y = new ItemRenderer(this);
        this.field_71460_t = new EntityRenderer(this);
        this.field_71438_f = new RenderGlobal(this);
        this.field_71452_i = new EffectRenderer(this.field_71441_e, this.field_71446_o);
        this.field_71456_v = new GuiIngame(this);
    }

    /** loadWorld: the world, the player and its controller (the host sets them up in Main) take their places; no screen in front; the time spent loading is not ticked */
    public void func_71403_a(WorldClient worldClientIn, EntityPlayerSP player, PlayerControllerMP controller) {
        this.field_71441_e = worldClientIn;
        this.field_71442_b = controller;
        this.field_71439_g = player;
        this.field_175622_Z = player;
        this.field_71452_i = new EffectRenderer(worldClientIn, this.field_71446_o);
        worldClientIn.func_72838_d(player);
        this.func_147108_a(null);
        this.field_71428_T.func_74275_a();
    }

    /** displayGuiScreen: the old screen is told, Forge may cancel or swap the new one, which then gets its size and initGui */
    public void func_147108_a(GuiScreen guiScreenIn) {
        if (guiScreenIn == null && this.field_71441_e != null && this.field_71439_g != null && this.field_71439_g.func_110143_aJ() <= 0.0F) {
            guiScreenIn = new GuiGameOver();
        }
        GuiScreen old = this.field_71462_r;
        GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        guiScreenIn = event.gui;
        if (old != null && guiScreenIn != old) {
            old.func_146281_b();
        }
        this.field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            this.func_71364_i();
            ScaledResolution sr = new ScaledResolution(this);
            guiScreenIn.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        } else if (this.field_71441_e != null) {
            this.func_71381_h();
        }
        if (guiScreenIn != old) {
            System.out.println("[screen] " + (guiScreenIn == null ? "none" : guiScreenIn.getClass().getSimpleName()));
        }
    }

    /** setIngameFocus */
    public void func_71381_h() {
        if (!this.field_71415_G) {
            this.field_71415_G = true;
            Mouse.setGrabbed(true);
            this.func_147108_a(null);
            this.field_71429_W = 10000;
        }
    }

    /** setIngameNotInFocus: the keys are let go */
    public void func_71364_i() {
        if (this.field_71415_G) {
            KeyBinding.func_74506_a();
            this.field_71415_G = false;
            Mouse.setGrabbed(false);
        }
    }

    /** displayInGameMenu */
    public void func_71385_j() {
        if (this.field_71462_r == null) {
            this.func_147108_a(new GuiIngameMenu());
        }
    }

    /** clickMouse: attacks the entity under the crosshair or hits the block, after a swing */
    private void func_147116_af() {
        if (this.field_71429_W <= 0) {
            this.field_71439_g.func_71038_i();
            if (this.field_71476_x == null) {
                if (this.field_71442_b.func_78758_h()) {
                    this.field_71429_W = 10;
                }
            } else {
                switch (this.field_71476_x.field_72313_a) {
                    case ENTITY:
                        this.field_71442_b.func_78764_a(this.field_71439_g, this.field_71476_x.field_72308_g);
                        break;
                    case BLOCK:
                        BlockPos pos = this.field_71476_x.func_178782_a();
                        if (this.field_71441_e.func_180495_p(pos).func_177230_c().func_149688_o() != Material.field_151579_a) {
                            this.field_71442_b.func_180511_b(pos, this.field_71476_x.field_178784_b);
                            break;
                        }
                    case MISS:
                    default:
                        if (this.field_71442_b.func_78758_h()) {
                            this.field_71429_W = 10;
                        }
                }
            }
        }
    }

    /** rightClickMouse: uses the held item on the block under the crosshair (placing a held block), else uses the item */
    private void func_147121_ag() {
        if (this.field_71442_b.func_181040_m()) {
            return;
        }
        this.field_71467_ac = 4;
        boolean useItem = true;
        ItemStack stack = this.field_71439_g.field_71071_by.func_70448_g();
        if (this.field_71476_x != null && this.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            BlockPos pos = this.field_71476_x.func_178782_a();
            if (this.field_71441_e.func_180495_p(pos).func_177230_c().func_149688_o() != Material.field_151579_a) {
                int size = stack != null ? stack.field_77994_a : 0;
                if (this.field_71442_b.func_178890_a(this.field_71439_g, this.field_71441_e, stack, pos, this.field_71476_x.field_178784_b, this.field_71476_x.field_72307_f)) {
                    useItem = false;
                    this.field_71439_g.func_71038_i();
                }
                if (stack == null) {
                    return;
                }
                if (stack.field_77994_a != size && this.field_71442_b.func_78758_h()) {
                    this.field_175620_Y.func_78444_b();
                }
            }
        }
        if (useItem) {
            ItemStack held = this.field_71439_g.field_71071_by.func_70448_g();
            if (held != null && this.field_71442_b.func_78769_a(this.field_71439_g, this.field_71441_e, held)) {
                this.field_175620_Y.func_78444_b();
            }
        }
    }

    /** sendClickBlockToController: keeps digging the block under the crosshair while attack is held */
    private void func_147115_a(boolean leftClick) {
        if (!leftClick) {
            this.field_71429_W = 0;
        }
        if (this.field_71429_W <= 0 && !this.field_71439_g.func_71039_bw()) {
            if (leftClick && this.field_71476_x != null && this.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                BlockPos pos = this.field_71476_x.func_178782_a();
                if (this.field_71441_e.func_180495_p(pos).func_177230_c().func_149688_o() != Material.field_151579_a
                        && this.field_71442_b.func_180512_c(pos, this.field_71476_x.field_178784_b)) {
                    this.field_71439_g.func_71038_i();
                }
            } else {
                this.field_71442_b.func_78767_c();
            }
        }
    }

    /** runGameLoop: for each tick the timer says is due: the typed input, the tick, then a frame */
    public void func_71411_J() {
        this.field_71428_T.func_74275_a();
        int ticks = this.field_71428_T.field_74280_b;
        for (int i = 0; i < ticks && this.field_71425_J; ++i) {
            if (this.tickInput != null) {
                this.tickInput.run();
            }
            if (this.field_71425_J) {
                this.func_71407_l();
                this.runFrame(this.field_71445_n ? 1.0F : this.field_71428_T.field_74281_c);
            }
        }
    }

    /** One frame (the render part of runGameLoop): RenderTickEvent START, the world, overlay and screen, RenderTickEvent END. */
    private void runFrame(float partialTicks) {
        this.field_71466_p.beginFrame();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        this.field_71460_t.func_181560_a(partialTicks, System.nanoTime() + 1000000000L / 60L);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
        ++this.field_71420_M;
        long now = func_71386_F();
        if (now >= this.field_71419_L + 1000L) {
            field_71470_ab = this.field_71420_M;
            this.field_71420_M = 0;
            this.field_71419_L = now;
        }
    }

    /** runTick: ClientTickEvent START, mouse-over, input, the world and player, packets and tasks, ClientTickEvent END */
    public void func_71407_l() {
        if (this.field_71467_ac > 0) {
            --this.field_71467_ac;
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        this.field_71445_n = this.func_71356_B() && this.field_71462_r != null && this.field_71462_r.func_73868_f();
        if (!this.field_71445_n) {
            this.field_71456_v.func_73831_a();
        }
        this.field_71460_t.func_78473_a(1.0F);
        if (!this.field_71445_n && this.field_71441_e != null) {
            this.field_71442_b.func_78765_e();
        }
        if (this.field_71462_r == null && this.field_71439_g != null && this.field_71439_g.func_110143_aJ() <= 0.0F) {
            this.func_147108_a(null);
        }
        if (this.field_71462_r != null) {
            this.field_71429_W = 10000;
            try {
                this.field_71462_r.func_146269_k();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (this.field_71462_r != null) {
                this.field_71462_r.func_73876_c();
            }
        }
        if (this.field_71462_r == null || this.field_71462_r.field_146291_p) {
            if (this.field_71429_W > 0) {
                --this.field_71429_W;
            }
            this.mouseInput();
            this.keyboardInput();
            if (this.field_71441_e != null && this.field_71439_g != null) {
                this.keyBindInput();
            }
        }
        if (this.field_71441_e != null) {
            if (!this.field_71445_n) {
                this.field_71460_t.func_78464_a();
                this.field_175620_Y.func_78441_a();
                this.field_71441_e.func_72939_s();
                this.field_71441_e.func_72835_b();
            }
        }
        if (this.packetInput != null) {
            this.packetInput.run();
        }
        this.runScheduledTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The mouse part of runTick: each event as MouseEvent, then to the attack/use bindings and the hotbar wheel. */
    private void mouseInput() {
        while (Mouse.next()) {
            if (MinecraftForge.EVENT_BUS.post(new MouseEvent())) {
                continue;
            }
            int button = Mouse.getEventButton();
            KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
            if (Mouse.getEventButtonState()) {
                KeyBinding.func_74507_a(button - 100);
            }
            int wheel = Mouse.getEventDWheel();
            if (wheel != 0 && this.field_71439_g != null) {
                this.field_71439_g.field_71071_by.func_70453_c(wheel);
            }
            if (this.field_71462_r == null && !this.field_71415_G && Mouse.getEventButtonState()) {
                this.func_71381_h();
            }
        }
    }

    /** The keyboard part of runTick: each event to the key bindings, ESC / F3 / F5, then KeyInputEvent. */
    private void keyboardInput() {
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey() == 0 ? Keyboard.getEventCharacter() + 256 : Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            KeyBinding.func_74510_a(key, down);
            if (down) {
                KeyBinding.func_74507_a(key);
                if (this.field_71462_r != null) {
                    try {
                        this.field_71462_r.func_146282_l();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else if (key == Keyboard.KEY_ESCAPE) {
                    this.func_71385_j();
                } else if (key == Keyboard.KEY_F3) {
                    this.field_71474_y.field_74330_P = !this.field_71474_y.field_74330_P;
                } else if (key == Keyboard.KEY_F5) {
                    this.field_71474_y.field_74320_O = (this.field_71474_y.field_74320_O + 1) % 3;
                }
            }
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
    }

    /** processKeyBinds: hotbar, inventory (C16 OPEN_INVENTORY_ACHIEVEMENT, then the screen), chat and command keys, attack / use clicks, held use and digging */
    private void keyBindInput() {
        for (int i = 0; i < 9; ++i) {
            if (this.field_71474_y.field_151456_ac[i].func_151468_f()) {
                this.field_71439_g.field_71071_by.field_70461_c = i;
            }
        }
        while (this.field_71474_y.field_151445_Q.func_151468_f()) {
            this.func_147114_u().func_147297_a(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
            this.func_147108_a(new GuiInventory(this.field_71439_g));
        }
        while (this.field_71474_y.field_74310_D.func_151468_f()) {
            this.func_147108_a(new GuiChat());
        }
        if (this.field_71462_r == null && this.field_71474_y.field_74323_J.func_151468_f()) {
            this.func_147108_a(new GuiChat("/"));
        }
        if (this.field_71439_g.func_71039_bw()) {
            if (!this.field_71474_y.field_74313_G.func_151470_d()) {
                this.field_71442_b.func_78766_c(this.field_71439_g);
            }
            while (this.field_71474_y.field_74312_F.func_151468_f()) {
            }
            while (this.field_71474_y.field_74313_G.func_151468_f()) {
            }
        } else {
            while (this.field_71474_y.field_74312_F.func_151468_f()) {
                this.func_147116_af();
            }
            while (this.field_71474_y.field_74313_G.func_151468_f()) {
                this.func_147121_ag();
            }
        }
        if (this.field_71474_y.field_74313_G.func_151470_d() && this.field_71467_ac == 0 && !this.field_71439_g.func_71039_bw()) {
            this.func_147121_ag();
        }
        this.func_147115_a(this.field_71462_r == null && this.field_71474_y.field_74312_F.func_151470_d() && this.field_71415_G);
    }

    /** The tasks scheduled from other threads, run on this one (part of runGameLoop). */
    private void runScheduledTasks() {
        while (true) {
            ListenableFutureTask<?> task;
            synchronized (this.field_152351_aB) {
                task = this.field_152351_aB.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** addScheduledTask: runs now on the game thread, else at the end of the next tick */
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(Executors.callable(runnableToSchedule));
        if (this.func_152345_ab()) {
            task.run();
        } else {
            synchronized (this.field_152351_aB) {
                this.field_152351_aB.add(task);
            }
        }
        return task;
    }

    /** isCallingFromMinecraftThread */
    public boolean func_152345_ab() {
        return Thread.currentThread() == this.field_152352_aC;
    }

    /** shutdown: the loop ends after this tick */
    public void func_71400_g() {
        this.field_71425_J = false;
    }

    /** The host loop's check (not a Minecraft member): true until shutdown. */
    public boolean isRunning() {
        return this.field_71425_J;
    }

    /** launchIntegratedServer: the singleplayer server (it shares the client's world here) */
    public void func_71371_a(String folderName, String worldName, WorldSettings worldSettingsIn) {
        this.field_71437_Z = new IntegratedServer(this, folderName, worldName, worldSettingsIn);
        this.field_71455_al = true;
    }

    /** getIntegratedServer */
    public IntegratedServer func_71401_C() {
        return this.field_71437_Z;
    }

    /** isSingleplayer: an integrated server is running */
    public boolean func_71356_B() {
        return this.field_71455_al && this.field_71437_Z != null;
    }

    /** isGamePaused */
    public boolean func_147113_T() {
        return this.field_71445_n;
    }

    /** getSession */
    public Session func_110432_I() {
        return this.field_71449_j;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return this.field_71446_o;
    }

    /** getCurrentServerData: null in singleplayer */
    public ServerData func_147104_D() {
        return this.field_71422_O;
    }

    /** getFramebuffer */
    public Framebuffer func_147110_a() {
        return this.field_147124_at;
    }

    /** getNetHandler */
    public NetHandlerPlayClient func_147114_u() {
        return this.field_71439_g != null ? this.field_71439_g.field_71174_a : null;
    }

    /** getSoundHandler */
    public SoundHandler func_147118_V() {
        return this.field_147127_av;
    }

    /** getItemRenderer */
    public ItemRenderer func_175597_ag() {
        return this.field_175620_Y;
    }

    /** getRenderManager */
    public RenderManager func_175598_ae() {
        return this.field_175616_W;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return this.field_175621_X;
    }

    /** getRenderViewEntity */
    public Entity func_175606_aa() {
        return this.field_175622_Z;
    }

    /** setRenderViewEntity */
    public void func_175607_a(Entity viewingEntity) {
        this.field_175622_Z = viewingEntity;
    }
}
