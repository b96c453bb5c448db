package xyz.synomex.script;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import xyz.synomex.client.ChatCommands;
import xyz.synomex.module.ChatCommandsModule;
import xyz.synomex.util.BlockUtils;

/*
 * The base class of every script: a script is compiled at run time as a class extending this one.
 * A script sees no host type: the static members below hand its calls on to ScriptBridge, and
 * entities, items, the player's state and packets reach it as the nested wrappers, which show
 * their values as plain public fields or getters. Block positions are int[]{x, y, z}; facings
 * and other enum values are their names.
 * Members named protected_* and the package-private ones are for this package only.
 */
public class ScriptDefaults implements Defaults {

    public ScriptDefaults() {
    }

    /** wrappers of the world's entities, while a script is enabled; null before */
    private static Map<net.minecraft.entity.Entity, Entity> entities;

    /** Called when the first script is enabled. */
    static void protected_setupCache() {
        entities = new IdentityHashMap<>();
    }

    /**
     * With prune, drops the wrappers of entities that are dead (done every 40 seconds); without,
     * drops every wrapper (a new world, or no script enabled any more).
     */
    static void protected_resetCache(boolean prune) {
        if (entities == null) {
            return;
        }
        if (!prune) {
            entities.clear();
            return;
        }
        Iterator<net.minecraft.entity.Entity> it = entities.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().field_70128_L) {
                it.remove();
            }
        }
    }

    private static net.minecraft.entity.Entity unwrap(Entity entity) {
        return entity == null ? null : entity.entity;
    }

    private static int[] position(BlockPos pos) {
        return pos == null ? null : new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
    }

    // ---------------------------------------------------------------- wrappers

    /** An entity of the world, as scripts see it. The getters read the live entity. */
    public static class Entity {
        final net.minecraft.entity.Entity entity;

        Entity(net.minecraft.entity.Entity entity) {
            this.entity = entity;
        }

        static Entity protected_of(net.minecraft.entity.Entity entity) {
            if (entity == null) {
                return null;
            }
            if (entities == null) {
                return new Entity(entity);
            }
            Entity wrapper = entities.get(entity);
            if (wrapper == null) {
                wrapper = new Entity(entity);
                entities.put(entity, wrapper);
            }
            return wrapper;
        }

        public int getEntityId() {
            return entity.func_145782_y();
        }

        public String getName() {
            return entity.func_70005_c_();
        }

        public String getDisplayName() {
            return entity.func_145748_c_().func_150254_d();
        }

        public String getUUID() {
            return entity.func_110124_au().toString();
        }

        public double getX() {
            return entity.field_70165_t;
        }

        public double getY() {
            return entity.field_70163_u;
        }

        public double getZ() {
            return entity.field_70161_v;
        }

        public float getYaw() {
            return entity.field_70177_z;
        }

        public float getPitch() {
            return entity.field_70125_A;
        }

        public boolean isOnGround() {
            return entity.field_70122_E;
        }

        public boolean isSneaking() {
            return entity.func_70093_af();
        }

        public boolean isDead() {
            return entity.field_70128_L;
        }

        public boolean isPlayer() {
            return entity instanceof EntityPlayer;
        }

        /** health, or -1 for an entity that has none */
        public float getHealth() {
            return entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110143_aJ() : -1F;
        }
    }

    /** An item stack, as scripts see it: its values when it was wrapped. */
    public static class ItemStack {
        final net.minecraft.item.ItemStack stack;
        /** the item's name without "minecraft:" */
        public final String name;
        public final String displayName;
        public final int stackSize;
        /** damage, or metadata for items that take no damage */
        public final int damage;
        public final int maxDamage;

        ItemStack(net.minecraft.item.ItemStack stack) {
            this.stack = stack;
            this.name = ScriptUtil.stripNamespace(stack.func_77973_b().getRegistryName());
            this.displayName = stack.func_82833_r();
            this.stackSize = stack.field_77994_a;
            this.damage = stack.func_77952_i();
            this.maxDamage = stack.func_77958_k();
        }

        static ItemStack of(net.minecraft.item.ItemStack stack) {
            return stack == null || stack.func_77973_b() == null ? null : new ItemStack(stack);
        }
    }

    /** The player's state for the pre-motion event, laid out as MotionEvent.toArray(). */
    public static class PlayerState {
        public double x, y, z;
        public float yaw, pitch;
        public boolean onGround, sprinting, sneaking;

        PlayerState(Object[] values) {
            x = (Double) values[0];
            y = (Double) values[1];
            z = (Double) values[2];
            yaw = (Float) values[3];
            pitch = (Float) values[4];
            onGround = (Boolean) values[5];
            sprinting = (Boolean) values[6];
            sneaking = (Boolean) values[7];
        }

        Object[] asArray() {
            return new Object[]{x, y, z, yaw, pitch, onGround, sprinting, sneaking};
        }
    }

    /** A packet the client sends. The subclasses, for the packets they are named after, show its values. */
    public static class CPacket {
        final Packet<?> packet;
        /** the packet's class name */
        public final String name;

        CPacket(Packet<?> packet) {
            this.packet = packet;
            this.name = packet.getClass().getSimpleName();
        }
    }

    /** A packet the client receives. The subclasses, for the packets they are named after, show its values. */
    public static class SPacket {
        final Packet<?> packet;
        /** the packet's class name */
        public final String name;

        SPacket(Packet<?> packet) {
            this.packet = packet;
            this.name = packet.getClass().getSimpleName();
        }
    }

    // The (byte, packet) constructors wrap a live packet; ScriptPackets passes (byte) 0.

    public static class C0A extends CPacket {
        C0A(byte live, C0APacketAnimation packet) {
            super(packet);
        }
    }

    public static class C0B extends CPacket {
        public final String action;

        C0B(byte live, C0BPacketEntityAction packet) {
            super(packet);
            this.action = packet.func_180764_b().name();
        }
    }

    public static class C0D extends CPacket {
        public final int windowId;

        C0D(byte live, C0DPacketCloseWindow packet) throws IllegalAccessException {
            super(packet);
            Field field = ScriptReflection.WINDOW_ID.get();
            this.windowId = field == null ? -1 : field.getInt(packet);
        }
    }

    public static class C0E extends CPacket {
        public final int windowId, slot, button, mode;
        public final ItemStack itemStack;

        C0E(byte live, C0EPacketClickWindow packet) {
            super(packet);
            this.windowId = packet.func_149548_c();
            this.slot = packet.func_149544_d();
            this.button = packet.func_149543_e();
            this.mode = packet.func_149542_h();
            this.itemStack = ItemStack.of(packet.func_149546_g());
        }
    }

    public static class C0F extends CPacket {
        public final int windowId;
        public final short uid;

        C0F(byte live, C0FPacketConfirmTransaction packet) {
            super(packet);
            this.windowId = packet.func_149532_c();
            this.uid = packet.func_149533_d();
        }
    }

    public static class C01 extends CPacket {
        public final String message;

        C01(byte live, C01PacketChatMessage packet) {
            super(packet);
            this.message = packet.func_149439_c();
        }
    }

    public static class C02 extends CPacket {
        public final Entity entity;
        public final String action;

        C02(byte live, C02PacketUseEntity packet) {
            super(packet);
            this.entity = Entity.protected_of(packet.func_149564_a(mc.field_71441_e));
            this.action = packet.func_149565_c().name();
        }
    }

    public static class C03 extends CPacket {
        public final double x, y, z;
        public final float yaw, pitch;
        /** moving: the packet has a position; rotating: it has a rotation */
        public final boolean onGround, moving, rotating;

        C03(byte live, C03PacketPlayer packet) {
            super(packet);
            this.x = packet.func_149464_c();
            this.y = packet.func_149467_d();
            this.z = packet.func_149472_e();
            this.yaw = packet.func_149462_g();
            this.pitch = packet.func_149470_h();
            this.onGround = packet.func_149465_i();
            this.moving = packet.func_149466_j();
            this.rotating = packet.func_149463_k();
        }
    }

    public static class C07 extends CPacket {
        public final int x, y, z;
        public final String facing;
        public final String status;

        C07(byte live, C07PacketPlayerDigging packet) {
            super(packet);
            BlockPos pos = packet.func_179715_a();
            this.x = pos.func_177958_n();
            this.y = pos.func_177956_o();
            this.z = pos.func_177952_p();
            EnumFacing face = packet.func_179714_b();
            this.facing = face == null ? null : face.name();
            this.status = packet.func_180762_c().name();
        }
    }

    public static class C08 extends CPacket {
        public final int x, y, z;
        /** the face clicked, 255 when an item is used in the air */
        public final int direction;
        public final ItemStack itemStack;
        public final float offsetX, offsetY, offsetZ;

        C08(byte live, C08PacketPlayerBlockPlacement packet) {
            super(packet);
            BlockPos pos = packet.func_179724_a();
            this.x = pos.func_177958_n();
            this.y = pos.func_177956_o();
            this.z = pos.func_177952_p();
            this.direction = packet.func_149568_f();
            this.itemStack = ItemStack.of(packet.func_149574_g());
            this.offsetX = packet.func_149573_h();
            this.offsetY = packet.func_149569_i();
            this.offsetZ = packet.func_149575_j();
        }
    }

    public static class C09 extends CPacket {
        public final int slot;

        C09(byte live, C09PacketHeldItemChange packet) {
            super(packet);
            this.slot = packet.func_149614_c();
        }
    }

    public static class C10 extends CPacket {
        public final int slot;
        public final ItemStack itemStack;

        C10(byte live, C10PacketCreativeInventoryAction packet) {
            super(packet);
            this.slot = packet.func_149627_c();
            this.itemStack = ItemStack.of(packet.func_149625_d());
        }
    }

    public static class C13 extends CPacket {
        public final float flySpeed, walkSpeed;

        C13(byte live, C13PacketPlayerAbilities packet) throws IllegalAccessException {
            super(packet);
            Field fly = ScriptReflection.FLY_SPEED.get();
            Field walk = ScriptReflection.WALK_SPEED.get();
            this.flySpeed = fly == null ? -1F : fly.getFloat(packet);
            this.walkSpeed = walk == null ? -1F : walk.getFloat(packet);
        }
    }

    public static class C16 extends CPacket {
        public final String status;

        C16(byte live, C16PacketClientStatus packet) {
            super(packet);
            this.status = packet.func_149435_c().name();
        }
    }

    public static class S06 extends SPacket {
        public final float health;
        public final int food;
        public final float saturation;

        S06(S06PacketUpdateHealth packet) {
            super(packet);
            this.health = packet.func_149332_c();
            this.food = packet.func_149330_d();
            this.saturation = packet.func_149331_e();
        }
    }

    public static class S08 extends SPacket {
        public final double x, y, z;
        public final float yaw, pitch;

        S08(S08PacketPlayerPosLook packet) {
            super(packet);
            this.x = packet.func_148932_c();
            this.y = packet.func_148928_d();
            this.z = packet.func_148933_e();
            this.yaw = packet.func_148931_f();
            this.pitch = packet.func_148930_g();
        }
    }

    public static class S09 extends SPacket {
        public final int slot;

        S09(S09PacketHeldItemChange packet) {
            super(packet);
            this.slot = packet.func_149385_c();
        }
    }

    public static class S12 extends SPacket {
        public final int entityId;
        /** in 1/8000 of a block per tick */
        public final int motionX, motionY, motionZ;

        S12(S12PacketEntityVelocity packet) {
            super(packet);
            this.entityId = packet.func_149412_c();
            this.motionX = packet.func_149411_d();
            this.motionY = packet.func_149410_e();
            this.motionZ = packet.func_149409_f();
        }
    }

    public static class S23 extends SPacket {
        public final int x, y, z;
        /** the new block's name without "minecraft:" */
        public final String block;

        S23(S23PacketBlockChange packet) {
            super(packet);
            BlockPos pos = packet.func_179827_b();
            this.x = pos.func_177958_n();
            this.y = pos.func_177956_o();
            this.z = pos.func_177952_p();
            this.block = ScriptUtil.stripNamespace(packet.func_180728_a().func_177230_c().getRegistryName());
        }
    }

    public static class S27 extends SPacket {
        public final double x, y, z;
        public final float strength;
        /** the push the player gets */
        public final float motionX, motionY, motionZ;

        S27(S27PacketExplosion packet) {
            super(packet);
            this.x = packet.func_149148_f();
            this.y = packet.func_149143_g();
            this.z = packet.func_149145_h();
            this.strength = packet.func_149146_i();
            this.motionX = packet.func_149149_c();
            this.motionY = packet.func_149144_d();
            this.motionZ = packet.func_149147_e();
        }
    }

    public static class S29 extends SPacket {
        public final String sound;
        public final double x, y, z;
        public final float volume, pitch;

        S29(S29PacketSoundEffect packet) {
            super(packet);
            this.sound = packet.func_149212_c();
            this.x = packet.func_149207_d();
            this.y = packet.func_149211_e();
            this.z = packet.func_149210_f();
            this.volume = packet.func_149208_g();
            this.pitch = packet.func_149209_h();
        }
    }

    public static class S2A extends SPacket {
        public final String type;
        public final boolean longDistance;
        public final double x, y, z;
        public final float offsetX, offsetY, offsetZ, speed;
        public final int count;

        S2A(S2APacketParticles packet) {
            super(packet);
            this.type = packet.func_179749_a().name();
            this.longDistance = packet.func_179750_b();
            this.x = packet.func_149220_d();
            this.y = packet.func_149226_e();
            this.z = packet.func_149225_f();
            this.offsetX = packet.func_149221_g();
            this.offsetY = packet.func_149224_h();
            this.offsetZ = packet.func_149223_i();
            this.speed = packet.func_149227_j();
            this.count = packet.func_149222_k();
        }
    }

    public static class S3E extends SPacket {
        public final String team, displayName, prefix, suffix;
        /** 0 create, 1 remove, 2 update, 3 add players, 4 remove players */
        public final int action;
        public final List<String> players;

        S3E(S3EPacketTeams packet) {
            super(packet);
            this.team = packet.func_149312_c();
            this.displayName = packet.func_149306_d();
            this.prefix = packet.func_149311_e();
            this.suffix = packet.func_149309_f();
            this.action = packet.func_149307_h();
            this.players = new ArrayList<>(packet.func_149310_g());
        }
    }

    // ---------------------------------------------------------------- the script API (ScriptBridge)

    public static boolean isOnEdge(Entity entity) {
        return ScriptBridge.isOnEdge(unwrap(entity));
    }

    public static void roundedRect(float x, float y, float width, float height, float radius, int color) {
        ScriptBridge.roundedRect(x, y, width, height, radius, color);
    }

    /** a click on a slot of the open container: slot, mouse button, click mode */
    public static void guiClick(int slot, int button, int mode) {
        ScriptBridge.guiClick(slot, button, mode);
    }

    public static void registerSlider(String name, String modeName, int index, String[] options) {
        ScriptBridge.registerSlider(name, modeName, index, options);
    }

    public static void registerSlider(String name, String suffix, double defaultValue, double min, double max, double increment) {
        ScriptBridge.registerSlider(name, suffix, defaultValue, min, max, increment);
    }

    public static boolean isHoldingWeapon(Entity entity) {
        net.minecraft.entity.Entity e = unwrap(entity);
        return e instanceof EntityLivingBase && ScriptBridge.isHoldingWeapon((EntityLivingBase) e);
    }

    public static void removeFriend(String name) {
        ScriptBridge.removeFriend(name);
    }

    public static String getScriptName() {
        return ScriptBridge.getScriptName();
    }

    public static boolean isConsuming(Entity entity) {
        net.minecraft.entity.Entity e = unwrap(entity);
        return e instanceof EntityPlayer && ScriptBridge.isConsuming((EntityPlayer) e);
    }

    public static boolean isTowering() {
        return ScriptBridge.isTowering();
    }

    public static String getServerDirection(PlayerState state) {
        return ScriptBridge.getServerDirection(state);
    }

    public static void rightClick() {
        ScriptBridge.rightClick();
    }

    public static void prepareBloom() {
        ScriptBridge.prepareBloom();
    }

    public static void sendMessageNoPrefix(Object message) {
        ScriptBridge.sendMessageNoPrefix(message);
    }

    public static void setSpeedForward(double speed) {
        ScriptBridge.setSpeedForward(speed);
    }

    public static String stripString(String text) {
        return ScriptBridge.stripString(text);
    }

    public static void registerDescription(String description) {
        ScriptBridge.registerDescription(description);
    }

    public static void applyBloom(int radius, float strength) {
        ScriptBridge.applyBloom(radius, strength);
    }

    public static Entity getLagRangeTarget() {
        return Entity.protected_of(ScriptBridge.getLagRangeTarget());
    }

    public static void addFriend(String name) {
        ScriptBridge.addFriend(name);
    }

    /** facing: a face name such as "up" or "north", or null for the block's centre */
    public static float[] getRotationsToBlock(int x, int y, int z, String facing) {
        EnumFacing face = facing == null ? null : ScriptUtil.enumByName(EnumFacing.class, facing.toUpperCase());
        return ScriptBridge.getRotationsToBlock(new BlockPos(x, y, z), face);
    }

    public static void attack(Entity target) {
        ScriptBridge.attack(unwrap(target));
    }

    public static boolean isEnemy(String name) {
        return ScriptBridge.isEnemy(name);
    }

    public static boolean isDiagonal() {
        return ScriptBridge.isDiagonal();
    }

    public static void sendPacket(CPacket packet) {
        ScriptBridge.sendPacket(packet.packet);
    }

    public static void prepareBlur() {
        ScriptBridge.prepareBlur();
    }

    public static void setTimer(double speed) {
        ScriptBridge.setTimer(speed);
    }

    public static String debug(String message) {
        return ScriptBridge.debug(message);
    }

    public static void removeEnemy(String name) {
        ScriptBridge.removeEnemy(name);
    }

    public static boolean canSeeEntity(Entity entity) {
        return ScriptBridge.canSeeEntity(unwrap(entity));
    }

    public static Entity getKillAuraTarget() {
        return Entity.protected_of(ScriptBridge.getKillAuraTarget());
    }

    public static List<String> getBookContents() {
        return ScriptBridge.getBookContents();
    }

    public static String getUser() {
        return ScriptBridge.getUser();
    }

    public static float[] getBedAuraProgress() {
        return ScriptBridge.getBedAuraProgress();
    }

    public static void sendPacketNoEvent(CPacket packet) {
        ScriptBridge.sendPacketNoEvent(packet.packet);
    }

    public static void setSpeed(double speed) {
        ScriptBridge.setSpeed(speed);
    }

    public static String getDirection() {
        return ScriptBridge.getDirection();
    }

    /**
     * Runs a client chat command, given without its prefix. (ScriptBridge's entry point for this
     * runs the same call.)
     */
    public static boolean runCommand(String command) {
        try {
            return ChatCommands.handle(ChatCommandsModule.prefix + command);
        } catch (Throwable t) {
            throw new NullPointerException();
        }
    }

    public static void renderItem(ItemStack stack, float x, float y) {
        ScriptBridge.renderItem(stack == null ? null : stack.stack, x, y);
    }

    /** outlines the block at x, y, z; depth: draws the outline; fill: filled too */
    public static void renderBlock(int x, int y, int z, int color, boolean depth, boolean fill) {
        ScriptBridge.renderBlock(x, y, z, color, depth, fill);
    }

    public static boolean isEnabled(String name) {
        return ScriptBridge.isEnabled(name);
    }

    public static float[] getRotationsToEntity(Entity target) {
        return ScriptBridge.getRotationsToEntity(unwrap(target));
    }

    public static double distanceToGround(Entity entity) {
        return ScriptBridge.distanceToGround(unwrap(entity));
    }

    public static boolean isScaffolding() {
        return ScriptBridge.isScaffolding();
    }

    public static String getVersion() {
        return ScriptBridge.getVersion();
    }

    public static Object[] getSlider(String moduleName, String sliderName) {
        return ScriptBridge.getSlider(moduleName, sliderName);
    }

    public static boolean isFacingDiagonal() {
        return ScriptBridge.isFacingDiagonal();
    }

    public static Entity getAimAssistTarget() {
        return Entity.protected_of(ScriptBridge.getAimAssistTarget());
    }

    /** whether the block at x, y, z does something when right-clicked */
    public static boolean canInteract(int x, int y, int z) {
        return ScriptBridge.canInteract(BlockUtils.getBlock(new BlockPos(x, y, z)));
    }

    public static Map<String, Object> getSettings(String moduleName) {
        return ScriptBridge.getSettings(moduleName);
    }

    public static void applyBlur(int radius, float strength) {
        ScriptBridge.applyBlur(radius, strength);
    }

    public static int getThemeRGB(String name) {
        return ScriptBridge.getThemeRGB(name);
    }

    public static void addEnemy(String name) {
        ScriptBridge.addEnemy(name);
    }

    public static float[] getRotationsToPos(double x, double y, double z) {
        return ScriptBridge.getRotationsToPos(x, y, z);
    }

    public static void enable(String moduleName) {
        ScriptBridge.enable(moduleName);
    }

    public static void leftClick() {
        ScriptBridge.leftClick();
    }

    public static int[] getWhitelistedBedPos() {
        return position(ScriptBridge.getWhitelistedBedPos());
    }

    public static void setSlider(String moduleName, String sliderName, double value) {
        ScriptBridge.setSlider(moduleName, sliderName, value);
    }

    public static boolean getButton(String moduleName, String buttonName) {
        return ScriptBridge.getButton(moduleName, buttonName);
    }

    public static boolean isFriend(String name) {
        return ScriptBridge.isFriend(name);
    }

    public static boolean isHidden(String moduleName) {
        return ScriptBridge.isHidden(moduleName);
    }

    public static void setButton(String moduleName, String buttonName, boolean state) {
        ScriptBridge.setButton(moduleName, buttonName, state);
    }

    public static void pling() {
        ScriptBridge.pling();
    }

    public static List<String> getSidebarLines() {
        return ScriptBridge.getSidebarLines();
    }

    public static Map<String, List<String>> getCategories() {
        return ScriptBridge.getCategories();
    }

    public static void disable(String moduleName) {
        ScriptBridge.disable(moduleName);
    }

    public static String getScreen() {
        return ScriptBridge.getScreen();
    }

    public static int getUID() {
        return ScriptBridge.getUID();
    }

    public static int[] getBedAuraPosition() {
        return position(ScriptBridge.getBedAuraPosition());
    }

    public static Entity getBacktrackTarget() {
        return Entity.protected_of(ScriptBridge.getBacktrackTarget());
    }

    public static String getMode() {
        return ScriptBridge.getMode();
    }

    public static void registerButton(String name, boolean defaultState) {
        ScriptBridge.registerButton(name, defaultState);
    }
}
