package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Chat;
import xyz.synomex.client.Hypixel;
import xyz.synomex.client.Overlay;
import xyz.synomex.mixin.IEntityPlayerSP;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.TeleportPath;

/** Hits the nearest player out of reach: a teleport path there, the hit, and the path back. */
public class TPAuraModule extends Module {

    public static SliderSetting range, delay;
    public static ButtonSetting ignoreTeammates;

    private static long nextAttack;

    public TPAuraModule(int key) {
        super("TPAura", Category.combat, key);
    }

    @Override
    public void link() {
        range = (SliderSetting) ModuleManager.setting(this, "Range");
        delay = (SliderSetting) ModuleManager.setting(this, "Delay");
        ignoreTeammates = (ButtonSetting) ModuleManager.setting(this, "Ignore teammates");
    }

    @Override
    public void onEnable() {
        nextAttack = 0;
    }

    private static EntityPlayer findTarget() {
        Minecraft mc = Minecraft.func_71410_x();
        double reach = PlayerUtils.vanillaReach();
        EntityPlayer found = null;
        double best = range.getInput();
        for (EntityPlayer p : mc.field_71441_e.field_73010_i) {
            if (p == mc.field_71439_g || p.field_70725_aQ != 0 || !p.func_70089_S() || AntiBotModule.ignored(p)) continue;
            if (PlayerUtils.isFriend(p) || BotCheck.isBot(p)) continue;
            if (ignoreTeammates.isToggled() && Hypixel.sameTeam(p)) continue;
            double d = mc.field_71439_g.func_70032_d(p);
            if (d > reach && d <= best) {
                best = d;
                found = p;
            }
        }
        return found;
    }

    @Override
    public void onUpdate() {
        Minecraft mc = Minecraft.func_71410_x();
        long now = System.currentTimeMillis();
        if (!Chat.inWorld() || Overlay.screenOpen() || now < nextAttack) return;
        EntityPlayer target = findTarget();
        if (target == null) return;
        nextAttack = now + (long) delay.getInput();

        EntityPlayerSP player = mc.field_71439_g;
        double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
        TeleportPath.teleport(new BlockPos(target.field_70165_t, target.field_70163_u, target.field_70161_v), false);
        PlayerUtils.attack(target, false);
        TeleportPath.teleport(new BlockPos(x, y, z), false);
        // the path ends in the middle of the block; back to the exact spot, sent with the next movement packet
        player.func_70107_b(x, y, z);
        ((IEntityPlayerSP) player).setPositionUpdateTicks(20);
    }
}
