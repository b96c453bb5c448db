// Stand-in for the host (Forge 1.8.9): common hooks the game calls.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;

public class ForgeHooks {
    /** Forge posts its living-jump event here; nothing in this host listens for it. */
    public static void onLivingJump(EntityLivingBase entity) {
    }
}
