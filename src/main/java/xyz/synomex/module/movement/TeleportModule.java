package xyz.synomex.module.movement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.TeleportPath;

/*
 * Teleports onto the block looked at within Range: TeleportPath sends the way there and moves the
 * player on top of the block. Then it turns itself off.
 */
public class TeleportModule extends Module {

    public static SliderSetting range;

    public TeleportModule(int key) {
        super("Teleport", Category.movement, key);
    }

    @Override
    public void link() {
        range = (SliderSetting) ModuleManager.setting(this, "Range");
    }

    @Override
    public void onEnable() {
        if (Chat.inWorld()) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            MovingObjectPosition hit = PlayerUtils.rayTraceBlocks(range.getInput(), player.field_70177_z, player.field_70125_A);
            if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
                Chat.moduleMessage(this, "&cNo block in range.");
            } else {
                BlockPos target = hit.func_178782_a().func_177984_a();
                if (!BlockUtils.isReplaceable(target) || !BlockUtils.isReplaceable(target.func_177984_a())) {
                    Chat.moduleMessage(this, "&cNo room on that block.");
                } else {
                    TeleportPath.teleport(target, false);
                }
            }
        }
        disable();
    }
}
