package xyz.synomex.module.combat;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.PacketUtils;

/*
 * Scales the knockback the player takes. Hooks applies each own knockback packet (S12) and stamps
 * PacketUtils.lastVelocity; at the start of the next tick, before the player moves with it,
 * the motion is scaled by Horizontal and Vertical (percent). AntiKnockback does this itself.
 */
public class VelocityModule extends Module {

    public static SliderSetting horizontal, vertical;

    private static long handled;

    public VelocityModule(int key) {
        super("Velocity", Category.combat, key);
    }

    @Override
    public void link() {
        horizontal = (SliderSetting) ModuleManager.setting(this, "Horizontal");
        vertical = (SliderSetting) ModuleManager.setting(this, "Vertical");
    }

    @Override
    public void onEnable() {
        handled = PacketUtils.lastVelocity;
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.START || !Chat.inWorld()) return;
        long at = PacketUtils.lastVelocity;
        if (at == handled) return;
        handled = at;
        if (ModuleManager.enabled("AntiKnockback") != null) return;
        Minecraft mc = Minecraft.func_71410_x();
        double h = horizontal.getInput() / 100.0, v = vertical.getInput() / 100.0;
        mc.field_71439_g.field_70159_w *= h;
        mc.field_71439_g.field_70179_y *= h;
        mc.field_71439_g.field_70181_x *= v;
    }
}
