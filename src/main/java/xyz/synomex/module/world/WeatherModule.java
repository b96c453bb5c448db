package xyz.synomex.module.world;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;

public class WeatherModule extends Module {

    public static WeatherModule instance;
    public static SliderSetting time, lightning;
    public static ButtonSetting rain;

    public static Lightning mode = Lightning.Disabled;
    public enum Lightning {

        Disabled,
        Vanilla,
        Uncommon,
        Common,
        Frequent,
        Intense,
        Chaotic;

        public boolean shouldStrike() {
            if (this == Vanilla) {
                return RANDOM.nextInt(100000) == 0;
            }
            double d = Math.random();
            switch (this) {
                case Uncommon: return d > 0.9999;
                case Common: return d > 0.999;
                case Frequent: return d > 0.99;
                case Intense: return d > 0.9;
                case Chaotic: return d > 0.3;
            }
            return false;
        }

    }

    public static long savedTime = -9, savedRain = -1;
    public static long lastThunder;

    public WeatherModule(int key) {
        super("Weather", Category.world, key);
        instance = this;
        queueAfterDisable = true;
    }

    @Override
    public void link() {
        time = (SliderSetting) ModuleManager.setting(this, "Time");
        lightning = (SliderSetting) ModuleManager.setting(this, "Lightning");
        rain = (ButtonSetting) ModuleManager.setting(this, "Rain");
    }

    @Override
    public void guiUpdate() {
        mode = Lightning.values()[(int) lightning.getInput()];
    }

    @Override
    public void onUpdate() {
        updateTime();
        updateRain();
        strike();
    }

    @Override
    public void afterDisable() {
        if (!isEnabled()) {
            updateTime();
            updateRain();
        }
    }

    // time

    private void updateTime() {
        Minecraft mc = Minecraft.func_71410_x();
        if (isEnabled() && time.isNotDefault()) {
            if (savedTime == -9) {
                savedTime = mc.field_71441_e.func_72820_D();
            }
            mc.field_71441_e.func_72877_b((long) (-1000 * (16 + time.getInput())));
        } else if (savedTime != -9) {
            mc.field_71441_e.func_72877_b(savedTime);
            savedTime = -9;
        }
    }

    // weather

    private void updateRain() {
        Minecraft mc = Minecraft.func_71410_x();
        if (isEnabled() && rain.isToggled()) {
            if (savedRain == -1) {
                savedRain = mc.field_71441_e.func_72896_J() ? 1 : 0;
            }
            worldInfo().func_76084_b(true);
        } else if (savedRain != -1) {
            worldInfo().func_76084_b(savedRain == 1);
            savedRain = -1;
        }
    }

    private WorldInfo worldInfo() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null && server.field_71305_c.length > 0) {
            return server.field_71305_c[0].func_72912_H();
        }
        return Minecraft.func_71410_x().field_71441_e.func_72912_H();
    }

    private static final Random RANDOM = new Random();
    private static Field activeChunkSet, updateLCG;

    private void strike() {
        Minecraft mc = Minecraft.func_71410_x();
        if (!lightning.isNotDefault() || mc.func_147113_T()) return;
        try {
            if (activeChunkSet == null) {
                activeChunkSet = ReflectionHelper.findField(World.class, "activeChunkSet", "field_72993_I");
                updateLCG = ReflectionHelper.findField(World.class, "updateLCG", "field_73005_l");
            }
            long now = System.currentTimeMillis();
            Set<ChunkCoordIntPair> set = (Set<ChunkCoordIntPair>) activeChunkSet.get(mc.field_71441_e);
            for (ChunkCoordIntPair c : set) {
                if (!mode.shouldStrike()) continue;
                int x = c.field_77276_a * 16, z = c.field_77275_b * 16;
                int lcg = (int) updateLCG.get(mc.field_71441_e);
                lcg *= 3;
                lcg += 1013904223;
                updateLCG.set(mc.field_71441_e, lcg);
                int shifted = lcg >> 2;
                BlockPos pos = target(new BlockPos(x + (shifted & 15), 0, z + (shifted >> 8 & 15)));
                if (!mc.field_71441_e.func_175678_i(pos)) continue;
                mc.field_71441_e.func_72942_c(new EntityLightningBolt(mc.field_71441_e, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
                if (Math.abs(now - lastThunder) > 250) {
                    mc.field_71441_e.func_72980_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), "ambient.weather.thunder", 10, 0.8F + RANDOM.nextFloat() * 0.2F, false);
                    lastThunder = now;
                }
            }
        } catch (Exception ignored) { }
    }

    private BlockPos target(BlockPos blockPos) {
        Minecraft mc = Minecraft.func_71410_x();
        BlockPos top = mc.field_71441_e.func_175725_q(blockPos);
        BlockPos sky = new BlockPos(top.func_177958_n(), mc.field_71441_e.func_72800_K(), top.func_177952_p());
        AxisAlignedBB box = new AxisAlignedBB(top, sky).func_72314_b(3, 3, 3);
        List<EntityLivingBase> list = mc.field_71441_e.func_175647_a(EntityLivingBase.class, box, WeatherModule::canStrike);
        return !list.isEmpty() ? list.get(RANDOM.nextInt(list.size())).func_180425_c() : top;
    }

    private static boolean canStrike(EntityLivingBase e) {
        return e != null && e.func_70089_S() && Minecraft.func_71410_x().field_71441_e.func_175678_i(e.func_180425_c());
    }

    @Override
    public boolean onReceivePacket(Packet packet, INetHandler handler) {
        if (time.isNotDefault()) {
            savedTime = ((S03PacketTimeUpdate) packet).func_149365_d();
            return false;
        }
        return true;
    }

}
