/*
 * Spawns extra particles around an entity that the local player attacks, and draws its own pooled
 * "cute" shapes during the world render pass. onAttack hands the target to onHit, which filters
 * the hit and then asks the primary and secondary Type to generate particles. Each Type does one
 * of three things: it repeats the game's per-entity emitter, it sprays a spherical burst through
 * the world's particle spawn, or it fills the static POOL through spawnCute. onRenderWorld then
 * animates and draws every live pool slot for up to 700 ms and retires it with kill. The settings,
 * selected types, pool and counters are static, so all instances share them.
 */
package xyz.synomex.module.other;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.MathUtils;
import xyz.synomex.util.PlayerUtils;

public class HitParticlesModule extends Module {

    public static SliderSetting intensity, primary, secondary;
    public static ButtonSetting disableReachHits, playersOnly, weaponOnly;

    /**
     * Each constant holds a particle type, whether it uses the entity emitter, and the
     * per-intensity count, radius and speed for bursts. guiUpdate picks constants by their
     * position in values(), so the order of constants matters.
     */
    public enum Type {
        DISABLED(null, false, 0, 0, 0),
        CRITICALS (EnumParticleTypes.CRIT, true, 0, 0, 0),
        CUTE (null, false, 0, 0, 0),
        ENCHANTMENT_TABLE (EnumParticleTypes.ENCHANTMENT_TABLE, false, 6, 0.5, 0.8),
        REDSTONE (EnumParticleTypes.REDSTONE, false, 6, 0.8, 0.1),
        SHARPNESS (EnumParticleTypes.CRIT_MAGIC, true, 0, 0, 0),
        SMOKE (EnumParticleTypes.SMOKE_NORMAL, false, 6, 0.4, 0.1),
        SMOKE_LARGE(EnumParticleTypes.SMOKE_LARGE, false, 6, 0.4, 0.1),
        SPARKS (EnumParticleTypes.FIREWORKS_SPARK, false, 6, 0.4, 0.1);

        final EnumParticleTypes particle;
        /**
         * When true, generate repeats the entity-attached emission amount times and ignores count,
         * radius and speed.
         */
        final boolean emitter;
        final int count;
        final double radius, speed;

        Type(EnumParticleTypes particle, boolean emitter, int count, double radius, double speed) {
            this.particle = particle;
            this.emitter = emitter;
            this.count = count;
            this.radius = radius;
            this.speed = speed;
        }

        /**
         * For burst types the total is count * amount, so SMOKE at intensity 3 gives 18 particles
         * at radius 0.4. DISABLED has count 0, so it reaches burst with a null particle but its
         * loop runs zero times.
         */
        void generate(Entity entity, int amount) {
            if (emitter) {
                // the game already emits one sharpness particle itself when the held item has it
                if (this == SHARPNESS && entity instanceof EntityPlayer && heldSharpness()) {
                    // At intensity 1 this leaves 0, so the loop adds nothing beyond the particle
                    // the game already spawns.
                    --amount;
                }
                for (int i = 0; i < amount; ++i) {
                    Minecraft.func_71410_x().field_71452_i.func_178926_a(entity, particle);
                }
                return;
            }
            if (this == CUTE) {
                spawnCute(entity, amount);
                return;
            }
            burst(entity, particle, count * amount, radius, speed);
        }
    }

    /**
     * These defaults apply until guiUpdate first reads the sliders.
     */
    private static Type primaryType = Type.SHARPNESS;
    private static Type secondaryType = Type.DISABLED;

    public HitParticlesModule(int key) {
        super("Hit Particles", Category.other, key);
    }

    @Override
    public void link() {
        intensity = (SliderSetting) ModuleManager.setting(this, "Intensity");
        primary = (SliderSetting) ModuleManager.setting(this, "Primary");
        secondary = (SliderSetting) ModuleManager.setting(this, "Secondary");
        disableReachHits = (ButtonSetting) ModuleManager.setting(this, "Disable reach hits");
        playersOnly = (ButtonSetting) ModuleManager.setting(this, "Players only");
        weaponOnly = (ButtonSetting) ModuleManager.setting(this, "Weapon only");
    }

    /**
     * True only when the held stack is non-null and carries the enchantment at level above zero.
     */
    private static boolean heldSharpness() {
        ItemStack stack = Minecraft.func_71410_x().field_71439_g.func_70694_bm();
        return stack != null && EnchantmentHelper.func_77506_a(Enchantment.field_180314_l.field_77352_x, stack) > 0;
    }

    @Override
    public void guiUpdate() {
        // Primary is offset by one, so slider 0 maps to CRITICALS and primary can never pick
        // DISABLED, while secondary 0 is DISABLED. For example, primary 4 gives index 5,
        // SHARPNESS. A value that indexes past the nine constants would throw.
        primaryType = Type.values()[(int) primary.getInput() + 1];
        secondaryType = Type.values()[(int) secondary.getInput()];
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        // Acts only in a world and only when the attacker's world has field_72995_K set.
        if (!Chat.inWorld() || !event.entityPlayer.field_70170_p.field_72995_K) {
            return;
        }
        onHit(event.target);
    }

    private static void onHit(Entity entity) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (!(entity instanceof EntityLivingBase)) {
            return;
        }
        // Targets whose field_70725_aQ is nonzero get no particles.
        if (((EntityLivingBase) entity).field_70725_aQ != 0) {
            return;
        }
        if (playersOnly.enabled && !(entity instanceof EntityPlayer)) {
            return;
        }
        if (weaponOnly.enabled && !PlayerUtils.holdingWeapon()) {
            return;
        }
        // The hit point of field_71476_x is measured from the eyes at partial tick 1.0. The limit
        // is 6 when func_78749_i is true, else 3; a hit point 3.4 away under the 3 limit returns
        // here.
        if (disableReachHits.enabled && minecraft.field_71476_x != null) {
            Vec3 eyes = minecraft.func_175606_aa().func_174824_e(1.0F);
            double reach = minecraft.field_71442_b.func_78749_i() ? 6 : 3;
            if (minecraft.field_71476_x.field_72307_f.func_72438_d(eyes) > reach) {
                return;
            }
        }
        // The slider value is truncated, and both types receive the same amount.
        int amount = (int) intensity.getInput();
        primaryType.generate(entity, amount);
        if (secondaryType != Type.DISABLED) {
            secondaryType.generate(entity, amount);
        }
    }

    /**
     * Each particle starts on a sphere of the given radius around a point at the entity's x and z
     * and at three quarters of its height. For a height of 1.8 that is 1.35 above the box bottom.
     * The particle moves outward along the same unit direction at the given speed.
     */
    private static void burst(Entity entity, EnumParticleTypes type, int count, double radius, double speed) {
        Minecraft minecraft = Minecraft.func_71410_x();
        double x = entity.field_70165_t;
        double y = entity.func_174813_aQ().field_72338_b + entity.field_70131_O / 2.0F + 1.0 * entity.field_70131_O / 4.0;
        double z = entity.field_70161_v;

        for (int i = 0; i < count; ++i) {
            double rx = minecraft.field_71441_e.field_73012_v.nextDouble() * 2.0 - 1.0;
            double ry = minecraft.field_71441_e.field_73012_v.nextDouble() * 2.0 - 1.0;
            double rz = minecraft.field_71441_e.field_73012_v.nextDouble() * 2.0 - 1.0;
            double dist = Math.sqrt(rx * rx + ry * ry + rz * rz);
            // A near-zero sample cannot be normalised; it is skipped, not redrawn, so that burst
            // has one particle fewer.
            if (dist < 0.0001) {
                continue;
            }
            rx /= dist;
            ry /= dist;
            rz /= dist;
            minecraft.field_71441_e.func_175688_a(type, x + rx * radius, y + ry * radius, z + rz * radius,
                                             rx * speed, ry * speed, rz * speed);
        }
    }

    /**
     * Emits amount + 4 shapes, so intensity 3 gives 7. They start in a 1.5-wide square around the
     * entity, up to 1.2 times its height. Their velocity mixes a random direction (40%) with the
     * unit vector toward the viewing entity's eyes (60%), plus 0.1 upward, so the shapes fly
     * toward the camera.
     */
    private static void spawnCute(Entity entity, int amount) {
        Minecraft minecraft = Minecraft.func_71410_x();
        int count = 5 + amount - 1;
        double x = entity.field_70165_t;
        double y = entity.func_174813_aQ().field_72338_b;
        double z = entity.field_70161_v;
        double height = entity.field_70131_O * 1.2;

        Entity view = minecraft.func_175606_aa();
        double viewX = view.field_70165_t - x;
        double viewY = view.field_70163_u + view.func_70047_e() - y;
        double viewZ = view.field_70161_v - z;
        double lengthSq = viewX * viewX + viewY * viewY + viewZ * viewZ;

        // With the camera on the base point the direction is undefined, so the view term drops to
        // zero and only the random spread remains.
        if (lengthSq > 0.000001) {
            double invLength = 1.0 / Math.sqrt(lengthSq);
            viewX *= invLength;
            viewY *= invLength;
            viewZ *= invLength;
        } else {
            viewX = 0;
            viewY = 0;
            viewZ = 0;
        }

        // Each shape from one hit shares this birth time, so they age and fade together.
        long now = System.currentTimeMillis();

        for (int i = 0; i < count; ++i) {
            Particle p = take();
            p.x = x + (MathUtils.RANDOM.nextDouble() - 0.5) * 1.5;
            p.y = y + MathUtils.RANDOM.nextDouble() * height;
            p.z = z + (MathUtils.RANDOM.nextDouble() - 0.5) * 1.5;

            double yaw = MathUtils.RANDOM.nextDouble() * Math.PI * 2.0;
            double pitch = MathUtils.RANDOM.nextDouble() * Math.PI - Math.PI / 2.0;
            // Speed lies in [0.3, 1.0) blocks per second, because onRenderWorld multiplies
            // velocity by seconds.
            double speedMag = (0.3 + MathUtils.RANDOM.nextDouble() * 0.7) * 1.0;

            double sphereX = Math.cos(pitch) * Math.cos(yaw) * speedMag;
            double sphereY = Math.sin(pitch) * speedMag;
            double sphereZ = Math.cos(pitch) * Math.sin(yaw) * speedMag;

            double sphereBlend = 0.4;
            double viewBlend = 0.6;

            p.vx = sphereX * sphereBlend + viewX * speedMag * viewBlend;
            p.vy = sphereY * sphereBlend + viewY * speedMag * viewBlend + 0.1;
            p.vz = sphereZ * sphereBlend + viewZ * speedMag * viewBlend;

            // Size lies in [0.075, 0.225).
            p.size = (float) (0.15 * (0.5 + MathUtils.RANDOM.nextDouble()));
            p.shape = randomShape();
            p.born = now;
            // Called after every field is set, since the renderer may draw any slot marked alive.
            revive(p);
        }
    }

    /**
     * Maps five equally likely draws onto four shapes: 0 (heart) gets two of five, about 40%, and
     * 1, 2 and 3 get 20% each.
     */
    private static byte randomShape() {
        int r = MathUtils.RANDOM.nextInt(5);
        if (r <= 1) return 0;
        if (r == 2) return 1;
        if (r == 3) return 2;
        return 3;
    }

    /**
     * A reusable pool slot. x, y, z and vx, vy, vz are the start position and velocity; the
     * renderer evaluates the motion from born instead of stepping it each frame.
     */
    private static final class Particle {
        byte shape;
        double x, y, z;
        double vx, vy, vz;
        float size;
        boolean alive;
        long born;
    }

    /**
     * The hundred slots are created once in the static block. next is the round-robin search
     * cursor, and alive counts live slots, kept exact only through revive and kill.
     */
    private static final Particle[] POOL = new Particle[100];
    private static int next, alive;

    @Override
    public void onDisable() {
        // Marks every slot dead and rewinds the cursor so no shapes linger after re-enabling; it
        // is skipped when nothing is alive.
        if (alive > 0) {
            for (Particle p : POOL) {
                p.alive = false;
            }
            next = 0;
            alive = 0;
        }
    }

    static {
        for (int i = 0; i < POOL.length; i++) {
            POOL[i] = new Particle();
        }
    }

    // Returns a free pool slot, or the oldest particle when every slot is in use.
    private static Particle take() {
        // The scan starts at next and wraps, visiting each slot once; with next at 98 it checks
        // 98, 99, 0, 1 and so on.
        for (int i = 0; i < POOL.length; i++) {
            int idx = next++;
            if (next >= POOL.length) {
                next = 0;
            }
            Particle p = POOL[idx];
            if (!p.alive) {
                return p;
            }
        }
        // Every slot is alive here, so the earliest born is overwritten; ties go to the lowest
        // index.
        Particle oldest = POOL[0];
        for (int i = 1; i < POOL.length; i++) {
            Particle p = POOL[i];
            if (p.born < oldest.born) {
                oldest = p;
            }
        }
        return oldest;
    }

    private static void revive(Particle p) {
        // The count rises only for a dead slot, so reusing the oldest live slot from take does not
        // inflate alive.
        if (!p.alive) {
            alive++;
        }
        p.alive = true;
    }

    private static void kill(Particle p) {
        if (p.alive) {
            p.alive = false;
            // The guard keeps alive from going negative.
            if (alive > 0) {
                alive--;
            }
        }
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returning early leaves the GL state untouched when there is nothing to draw.
        if (alive <= 0 || !Chat.inWorld()) {
            return;
        }

        long now = System.currentTimeMillis();
        long maxAge = 700;

        RenderManager rm = mc.func_175598_ae();

        // Each state change below is undone in reverse after the loop, and this push is popped at
        // the end.
        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179129_p();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
        GL11.glLineWidth(2.0F);

        for (int i = 0; i < POOL.length; i++) {
            Particle p = POOL[i];
            if (!p.alive) {
                continue;
            }

            long age = now - p.born;
            // Expiry happens only here, so slots stay counted as alive until a frame renders.
            if (age > maxAge) {
                kill(p);
                continue;
            }

            // life runs from 0 to 1 over the lifetime, and time is the age in seconds.
            double life = age / (double) maxAge;
            double time = age * 0.001;

            double gravity = 0.8;
            double px = p.x + p.vx * time;
            // The vertical motion is ballistic. With vy 0.5 at t 0.5 the rise is 0.25 - 0.2 =
            // 0.05.
            double py = p.y + p.vy * time - gravity * time * time;
            double pz = p.z + p.vz * time;

            // The phase depends on the slot index, so neighbouring slots sway out of step, by at
            // most 0.05.
            px += Math.sin(age * 0.002 + i * 1.7) * 0.05;
            pz += Math.cos(age * 0.0015 + i * 2.3) * 0.05;

            // smoothstep fade in over the first 10% of life and out over the last 30%
            float alpha;
            // At life 0.05, t is 0.5 and smoothstep gives 0.5, so alpha is 0.55; life 0.85 gives
            // the same 0.55 on the way out. Alpha stays between 0.1 and 1.
            if (life < 0.1) {
                double t = life * 10.0;
                t = t * t * (3.0 - 2.0 * t);
                alpha = (float) (0.1 + 0.9 * t);
            } else if (life > 0.7) {
                double t = (life - 0.7) / 0.3;
                t = t * t * (3.0 - 2.0 * t);
                alpha = (float) (1.0 - 0.9 * t);
            } else {
                alpha = 1.0F;
            }

            // Subtracts the render manager's position fields to get camera-relative coordinates
            // for the translate.
            double rx = px - rm.field_78730_l;
            double ry = py - rm.field_78731_m;
            double rz = pz - rm.field_78728_n;

            float r, g, b;
            // Colour comes from the low two bits of the slot index, so it is fixed per slot, not
            // per shape.
            switch (i & 3) {
                default -> {
                    r = 1.0F;
                    g = 0.45F;
                    b = 0.7F;
                }
                case 1 -> {
                    r = 1.0F;
                    g = 0.6F;
                    b = 0.8F;
                }
                case 2 -> {
                    r = 0.92F;
                    g = 0.5F;
                    b = 0.9F;
                }
                case 3 -> {
                    r = 1.0F;
                    g = 0.75F;
                    b = 0.88F;
                }
            }

            // Scaling by alpha shrinks each shape as it fades.
            float size = p.size * alpha;

            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(rx, ry, rz);
            // The two rotations by the render manager's angles turn the flat shape with the view.
            // The Z spin then adds 40 degrees per second plus 60 degrees per slot.
            GlStateManager.func_179114_b(-rm.field_78735_i, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179114_b(rm.field_78732_j, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b((float) (time * 40.0 + i * 60.0), 0.0F, 0.0F, 1.0F);

            // Any shape value outside 0 to 3 would draw nothing; randomShape yields only these
            // four.
            switch (p.shape) {
                case 0 -> heart(size, alpha, r, g, b);
                case 1 -> star(size, alpha, r, g, b);
                case 2 -> circle(size, alpha, r, g, b);
                case 3 -> diamond(size, alpha, r, g, b);
            }

            GlStateManager.func_179121_F();
        }

        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
        // Pops the matrix pushed at the start and resets the colour to opaque white for later
        // drawing.
        GlStateManager.func_179121_F();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws three passes: two larger, fainter outlines at 12.5% and 25% alpha form a glow around
     * the 90% core. Dividing by 16 matches the curve's x extent of ±16 units, so size 0.15 spans
     * about ±0.15.
     */
    private static void heart(double size, float alpha, float r, float g, float b) {
        double scale = size / 16.0;
        heartLine(scale * 1.2, alpha * 0.125F, r, g, b);
        heartLine(scale * 1.1, alpha * 0.25F, r, g, b);
        heartLine(scale, alpha * 0.9F, r, g, b);
    }

    // parametric heart curve
    private static void heartLine(double s, float a, float r, float g, float b) {
        double steps = 20;
        GlStateManager.func_179131_c(r, g, b, a);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        // The loop includes i = steps, so the 20-segment strip ends where it began, at t = 2π.
        for (int i = 0; i <= steps; i++) {
            double t = (i / steps) * (Math.PI * 2);
            double sin = Math.sin(t);
            double x = 16 * sin * sin * sin * s;
            double y = (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t)) * s;
            GL11.glVertex3d(x, y, 0.0);
        }
        GL11.glEnd();
    }

    private static void star(double size, float alpha, float r, float g, float b) {
        double scale = size / 16.0;

        starLine(scale * 1.2, alpha * 0.125F, r, g, b);
        starLine(scale * 1.1, alpha * 0.25F, r, g, b);
        starLine(scale, alpha * 0.9F, r, g, b);
    }

    private static void starLine(double scale, float alpha, float r, float g, float b) {
        GlStateManager.func_179131_c(r, g, b, alpha);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        // Nine vertices alternate between radius 12 and 5 every 45 degrees from -π/2. That gives
        // four long points, and i = 8 repeats the first vertex to close the outline.
        for (int i = 0; i <= 8; i++) {
            double t = (Math.PI / 4) * i - Math.PI / 2;
            double len = (i & 1) == 0 ? 12.0 : 5.0;
            GL11.glVertex3d(Math.cos(t) * len * scale, Math.sin(t) * len * scale, 0.0);
        }
        GL11.glEnd();
    }

    /**
     * Uses filled fans with wider halos, 1.3 and 1.15, than the outlined shapes.
     */
    private static void circle(double size, float alpha, float r, float g, float b) {
        double scale = size / 16.0;
        circleFill(scale * 1.3, alpha * 0.125F, r, g, b);
        circleFill(scale * 1.15, alpha * 0.25F, r, g, b);
        circleFill(scale, alpha * 0.9F, r, g, b);
    }

    private static void circleFill(double s, float a, float r, float g, float b) {
        int steps = 8;
        double radius = 8.0;
        GlStateManager.func_179131_c(r, g, b, a);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex3d(0.0, 0.0, 0.0);
        // Eight steps make an octagon of radius 8 units; the ninth vertex repeats the first to
        // close the fan.
        for (int i = 0; i <= steps; i++) {
            double t = Math.PI * 2.0 * i / steps;
            GL11.glVertex3d(Math.cos(t) * radius * s, Math.sin(t) * radius * s, 0.0);
        }
        GL11.glEnd();
    }

    private static void diamond(double size, float alpha, float r, float g, float b) {
        double scale = size / 16.0;
        diamondLine(scale * 1.2, alpha * 0.125F, r, g, b);
        diamondLine(scale * 1.1, alpha * 0.25F, r, g, b);
        diamondLine(scale, alpha * 0.9F, r, g, b);
    }

    /**
     * Half-extents are 14 tall and 8 wide, and the fifth vertex repeats the top to close the
     * outline.
     */
    private static void diamondLine(double s, float a, float r, float g, float b) {
        double tall = 14.0;
        double wide = 8.0;
        GlStateManager.func_179131_c(r, g, b, a);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex3d(0.0, tall * s, 0.0);
        GL11.glVertex3d(wide * s, 0.0, 0.0);
        GL11.glVertex3d(0.0, -tall * s, 0.0);
        GL11.glVertex3d(-wide * s, 0.0, 0.0);
        GL11.glVertex3d(0.0, tall * s, 0.0);
        GL11.glEnd();
    }
}
