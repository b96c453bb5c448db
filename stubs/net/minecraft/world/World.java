// Stand-in for the host (Minecraft 1.8.9): a world: a block map (air elsewhere), the entity and player lists, ray traces, box queries, time and weather.
package net.minecraft.world;

import com.google.common.base.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.profiler.Profiler;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.SaveHandlerMP;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public abstract class World implements IBlockAccess {
    /** The blocks that are not air, by (immutable) position. */
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_73007_j = new ArrayList<>();
    protected int field_73005_l = new Random().nextInt();
    protected float field_73003_n;
    protected float field_73004_o;
    protected float field_73018_p;
    protected float field_73017_q;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    protected final ISaveHandler field_73019_z;
    protected WorldInfo field_72986_A;
    public final Profiler field_72984_F;
    public final boolean field_72995_K;
    protected Set<ChunkCoordIntPair> field_72993_I = new HashSet<>();
    protected Scoreboard field_96442_D = new Scoreboard();

    protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client) {
        this.field_73019_z = saveHandler;
        this.field_72986_A = info;
        this.field_73011_w = provider;
        this.field_72984_F = profiler;
        this.field_72995_K = client;
        provider.func_76558_a(this);
    }

    /** A survival overworld named "MpServer" that saves nothing. */
    protected World(Profiler profiler, boolean client) {
        this(new SaveHandlerMP(), new WorldInfo(new WorldSettings(0L, WorldSettings.GameType.SURVIVAL, false, false, WorldType.field_77137_b),
                "MpServer"), WorldProvider.func_76570_a(0), profiler, client);
    }

    // ---- blocks ----

    private static boolean outside(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = outside(pos) ? null : blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return this.func_180495_p(pos).func_177230_c().isAir(this, pos);
    }

    /** Sets the block at pos (false outside the height range or when nothing changes); tile entities come and go with their blocks. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (outside(pos)) {
            return false;
        }
        BlockPos key = new BlockPos(pos);
        IBlockState old = this.func_180495_p(key);
        if (old == state) {
            return false;
        }
        if (old.func_177230_c() != state.func_177230_c()) {
            old.func_177230_c().func_180663_b(this, key, old);
            TileEntity te = tileEntities.remove(key);
            if (te != null) {
                field_147482_g.remove(te);
            }
        }
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        if (old.func_177230_c() != state.func_177230_c() && state.func_177230_c() instanceof ITileEntityProvider) {
            TileEntity te = ((ITileEntityProvider) state.func_177230_c()).func_149915_a(this, state.func_177230_c().func_176201_c(state));
            if (te != null) {
                te.func_145834_a(this);
                te.func_174878_a(key);
                tileEntities.put(key, te);
                field_147482_g.add(te);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return this.func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return !this.func_175623_d(pos) && this.func_175698_g(pos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    @Override
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
        if (outside(pos)) {
            return _default;
        }
        return this.func_180495_p(pos).func_177230_c().isSideSolid(this, pos, side);
    }

    public boolean func_175667_e(BlockPos pos) {
        return !outside(pos);
    }

    public int func_72800_K() {
        return 256;
    }

    /** One above the highest non-air block of the column (0 when the column is empty). */
    public BlockPos func_175645_m(BlockPos pos) {
        for (int y = 255; y >= 0; --y) {
            if (!this.func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) {
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    /** Sky is visible from pos when no opaque block or liquid is at or above it. */
    public boolean func_175678_i(BlockPos pos) {
        for (int y = Math.max(pos.func_177956_o(), 0); y < 256; ++y) {
            Block block = this.func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_177230_c();
            if (block.func_149662_c() || block.func_149688_o().func_76224_d()) {
                return false;
            }
        }
        return true;
    }

    /** One above the highest block of the column that stops movement or is liquid: where rain lands. */
    public BlockPos func_175725_q(BlockPos pos) {
        for (int y = 255; y >= 0; --y) {
            Block block = this.func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_177230_c();
            if (block.func_149688_o().func_76230_c() || block.func_149688_o().func_76224_d()) {
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    /** Whether block could go at pos: the block there can be replaced and (unless skipped) no living entity is in its box. */
    public boolean func_175716_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity entity, ItemStack stack) {
        if (outside(pos)) {
            return false;
        }
        Block existing = this.func_180495_p(pos).func_177230_c();
        AxisAlignedBB box = skipCollisionCheck ? null : block.func_180640_a(this, pos, block.func_176223_P());
        if (box != null && !this.func_72917_a(box, entity)) {
            return false;
        }
        return existing.func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
    }

    public boolean func_72855_b(AxisAlignedBB box) {
        return this.func_72917_a(box, null);
    }

    /** True when no living entity other than except is inside the box. */
    public boolean func_72917_a(AxisAlignedBB box, Entity except) {
        for (Entity e : this.func_72839_b(null, box)) {
            if (!e.field_70128_L && e instanceof EntityLivingBase && e != except) {
                return false;
            }
        }
        return true;
    }

    /** The boxes of the blocks that box touches (one layer below too, for fences and walls). */
    public List<AxisAlignedBB> func_72945_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> list = new ArrayList<>();
        int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d);
        int y0 = MathHelper.func_76128_c(box.field_72338_b) - 1, y1 = MathHelper.func_76128_c(box.field_72337_e);
        int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = x0; x <= x1; ++x) {
            for (int z = z0; z <= z1; ++z) {
                for (int y = Math.max(y0, 0); y <= Math.min(y1, 255); ++y) {
                    pos.func_181079_c(x, y, z);
                    IBlockState state = blocks.get(pos);
                    if (state != null) {
                        state.func_177230_c().func_180638_a(this, new BlockPos(pos), state, box, list, entity);
                    }
                }
            }
        }
        return list;
    }

    public List<AxisAlignedBB> func_147461_a(AxisAlignedBB box) {
        return this.func_72945_a(null, box);
    }

    // ---- ray traces ----

    public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end) {
        return this.func_147447_a(start, end, false, false, false);
    }

    public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean stopOnLiquid) {
        return this.func_147447_a(start, end, stopOnLiquid, false, false);
    }

    /**
     * Walks the block cells from start to end and returns the first block hit (its face and point), null when none is hit,
     * or with returnLastUncollidableBlock the last cell passed as a MISS.
     */
    public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
                                              boolean returnLastUncollidableBlock) {
        if (Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c)
                || Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c)) {
            return null;
        }
        int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
        int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tdx = sx == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dx);
        double tdy = sy == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dy);
        double tdz = sz == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dz);
        double tx = sx == 0 ? Double.POSITIVE_INFINITY : (sx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tdx;
        double ty = sy == 0 ? Double.POSITIVE_INFINITY : (sy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tdy;
        double tz = sz == 0 ? Double.POSITIVE_INFINITY : (sz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tdz;
        MovingObjectPosition lastMiss = null;
        EnumFacing entered = null;
        for (int steps = 0; steps <= 200; ++steps) {
            BlockPos pos = new BlockPos(x, y, z);
            IBlockState state = this.func_180495_p(pos);
            Block block = state.func_177230_c();
            if ((!ignoreBlockWithoutBoundingBox || block.func_180640_a(this, pos, state) != null) && block.func_176209_a(state, stopOnLiquid)) {
                MovingObjectPosition hit = block.func_180636_a(this, pos, start, end);
                if (hit != null) {
                    return hit;
                }
            } else if (steps > 0) {
                lastMiss = new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, new Vec3(x + 0.5D, y + 0.5D, z + 0.5D),
                        entered == null ? EnumFacing.UP : entered, pos);
            }
            if (x == ex && y == ey && z == ez) {
                break;
            }
            if (tx <= ty && tx <= tz) {
                if (tx > 1.0D) break;
                x += sx;
                tx += tdx;
                entered = sx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
            } else if (ty <= tz) {
                if (ty > 1.0D) break;
                y += sy;
                ty += tdy;
                entered = sy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
            } else {
                if (tz > 1.0D) break;
                z += sz;
                tz += tdz;
                entered = sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
            }
        }
        return returnLastUncollidableBlock ? lastMiss : null;
    }

    /** getBlockDensity: the share of points on a grid over the box from which the way to vec meets no block (an explosion's exposure) */
    public float func_72842_a(Vec3 vec, AxisAlignedBB bb) {
        double stepX = 1.0D / ((bb.field_72336_d - bb.field_72340_a) * 2.0D + 1.0D);
        double stepY = 1.0D / ((bb.field_72337_e - bb.field_72338_b) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((bb.field_72334_f - bb.field_72339_c) * 2.0D + 1.0D);
        double offsetX = (1.0D - Math.floor(1.0D / stepX) * stepX) / 2.0D;
        double offsetZ = (1.0D - Math.floor(1.0D / stepZ) * stepZ) / 2.0D;
        if (stepX < 0.0D || stepY < 0.0D || stepZ < 0.0D) {
            return 0.0F;
        }
        int clear = 0;
        int total = 0;
        for (float fx = 0.0F; fx <= 1.0F; fx = (float) ((double) fx + stepX)) {
            for (float fy = 0.0F; fy <= 1.0F; fy = (float) ((double) fy + stepY)) {
                for (float fz = 0.0F; fz <= 1.0F; fz = (float) ((double) fz + stepZ)) {
                    double x = bb.field_72340_a + (bb.field_72336_d - bb.field_72340_a) * (double) fx;
                    double y = bb.field_72338_b + (bb.field_72337_e - bb.field_72338_b) * (double) fy;
                    double z = bb.field_72339_c + (bb.field_72334_f - bb.field_72339_c) * (double) fz;
                    if (this.func_72933_a(new Vec3(x + offsetX, y, z + offsetZ), vec) == null) {
                        ++clear;
                    }
                    ++total;
                }
            }
        }
        return (float) clear / (float) total;
    }

    // ---- entities ----

    /** Adds the entity (and a player to the player list) unless EntityJoinWorldEvent is cancelled. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        this.func_72923_a(entity);
        return true;
    }

    protected void func_72923_a(Entity entity) {
    }

    protected void func_72847_b(Entity entity) {
    }

    /** Kills the entity and takes it out of the lists (riders and mounts let go). */
    public void func_72900_e(Entity entity) {
        if (entity.field_70153_n != null) {
            entity.field_70153_n.func_70078_a(null);
        }
        if (entity.field_70154_o != null) {
            entity.func_70078_a(null);
        }
        entity.func_70106_y();
        this.func_72973_f(entity);
    }

    /** Takes the entity out of the lists without killing it. */
    public void func_72973_f(Entity entity) {
        field_73010_i.remove(entity);
        if (field_72996_f.remove(entity)) {
            this.func_72847_b(entity);
        }
    }

    public boolean func_72942_c(Entity entity) {
        field_73007_j.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) {
            if (e.func_145782_y() == id) {
                return e;
            }
        }
        return null;
    }

    public List<Entity> func_72910_y() {
        return field_72996_f;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) {
            if (name.equals(p.func_70005_c_())) {
                return p;
            }
        }
        return null;
    }

    public EntityPlayer func_152378_a(UUID uuid) {
        for (EntityPlayer p : field_73010_i) {
            if (uuid.equals(p.func_110124_au())) {
                return p;
            }
        }
        return null;
    }

    /** Each weather effect and loaded entity once: riders through their mount, dead ones leave the world. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_73007_j)) {
            e.func_70071_h_();
            if (e.field_70128_L) {
                field_73007_j.remove(e);
            }
        }
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70154_o != null) {
                if (!e.field_70154_o.field_70128_L && e.field_70154_o.field_70153_n == e) {
                    continue;
                }
                e.field_70154_o.field_70153_n = null;
                e.field_70154_o = null;
            }
            if (!e.field_70128_L) {
                this.func_72870_g(e);
            }
            if (e.field_70128_L) {
                this.func_72900_e(e);
            }
        }
    }

    public void func_72870_g(Entity entity) {
        this.func_72866_a(entity, true);
    }

    public void func_72866_a(Entity entity, boolean forceUpdate) {
        if (entity.field_70154_o != null) {
            entity.func_70098_U();
        } else {
            entity.func_70071_h_();
        }
        if (entity.field_70153_n != null) {
            if (!entity.field_70153_n.field_70128_L && entity.field_70153_n.field_70154_o == entity) {
                this.func_72870_g(entity.field_70153_n);
            } else {
                entity.field_70153_n.field_70154_o = null;
                entity.field_70153_n = null;
            }
        }
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        return this.func_175674_a(except, box, null);
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (e != except && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(e))) {
                list.add(e);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return this.func_175647_a(clazz, box, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (clazz.isInstance(e)) {
                T t = clazz.cast(e);
                if (e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(t))) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public EntityPlayer func_72890_a(Entity entity, double distance) {
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (EntityPlayer p : field_73010_i) {
            double d = p.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq)) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    // ---- time, weather, chunks ----

    /** The world's own tick: weather strength moves towards the world info's rain/thunder, and the chunks around players become active. */
    public void func_72835_b() {
        this.func_72979_l();
        this.func_147456_g();
    }

    protected void func_72979_l() {
        if (this.field_73011_w.func_177495_o()) {
            return;
        }
        this.field_73018_p = this.field_73017_q;
        this.field_73017_q = MathHelper.func_76131_a(this.field_73017_q + (this.field_72986_A.func_76061_m() ? 0.01F : -0.01F), 0.0F, 1.0F);
        this.field_73003_n = this.field_73004_o;
        this.field_73004_o = MathHelper.func_76131_a(this.field_73004_o + (this.field_72986_A.func_76059_o() ? 0.01F : -0.01F), 0.0F, 1.0F);
    }

    /** activeChunkSet: the chunks within 7 of each player. */
    protected void func_147456_g() {
        this.field_72993_I.clear();
        for (EntityPlayer p : field_73010_i) {
            int cx = MathHelper.func_76128_c(p.field_70165_t / 16.0D), cz = MathHelper.func_76128_c(p.field_70161_v / 16.0D);
            for (int dx = -7; dx <= 7; ++dx) {
                for (int dz = -7; dz <= 7; ++dz) {
                    this.field_72993_I.add(new ChunkCoordIntPair(cx + dx, cz + dz));
                }
            }
        }
    }

    public long func_72820_D() {
        return this.field_72986_A.func_76073_f();
    }

    public void func_72877_b(long time) {
        this.field_72986_A.func_76068_b(time);
    }

    public long func_82737_E() {
        return this.field_72986_A.func_82573_f();
    }

    public float func_72867_j(float partialTicks) {
        return this.field_73003_n + (this.field_73004_o - this.field_73003_n) * partialTicks;
    }

    public void func_72894_k(float strength) {
        this.field_73003_n = strength;
        this.field_73004_o = strength;
    }

    public float func_72819_i(float partialTicks) {
        return (this.field_73018_p + (this.field_73017_q - this.field_73018_p) * partialTicks) * this.func_72867_j(partialTicks);
    }

    public void func_147442_i(float strength) {
        this.field_73018_p = strength;
        this.field_73017_q = strength;
    }

    public boolean func_72896_J() {
        return this.func_72867_j(1.0F) > 0.2D;
    }

    public boolean func_72911_I() {
        return this.func_72819_i(1.0F) > 0.9D;
    }

    public WorldInfo func_72912_H() {
        return this.field_72986_A;
    }

    public EnumDifficulty func_175659_aa() {
        return this.field_72986_A.func_176130_y();
    }

    public Scoreboard func_96441_U() {
        return this.field_96442_D;
    }

    // ---- sound, particles, render notices (nothing is heard or drawn) ----

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
    }

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args) {
    }
}
