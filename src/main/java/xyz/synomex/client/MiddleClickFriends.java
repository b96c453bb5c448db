package xyz.synomex.client;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.MouseEvent;

import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.SettingsModule;
import xyz.synomex.module.movement.TargetStrafeModule;

public final class MiddleClickFriends
{
    private MiddleClickFriends() {
        
    }

    /**
     * On a middle-button press, a failed addFriend on the looked-at entity's name removes that
     * name instead, so a second click undoes the first.
     */
    public static void onMouse(final MouseEvent event) {
        if (event.buttonstate && event.button == 2 && SettingsModule.middleClickFriends.isToggled() && (ModuleManager.enabled("TargetStrafe") == null || !TargetStrafeModule.active())) {
            final EntityLivingBase entity = BotCheck.lookingAt(100.0);
            if (!BotCheck.isBot(entity) && !Friends.addFriend(entity.func_70005_c_())) {
                Friends.removeFriend(entity.func_70005_c_());
            }
        }
    }
}
