// Stand-in for the host (Minecraft 1.8.9): a player as the client sees it, with its tab-list entry (and cape, none here).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private NetworkPlayerInfo field_175157_a;

    public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
        super(worldIn, playerProfile);
    }

    /** getPlayerInfo: the tab-list entry of this player, looked up once found */
    protected NetworkPlayerInfo func_175155_b() {
        if (this.field_175157_a == null) {
            NetHandlerPlayClient handler = Minecraft.func_71410_x().func_147114_u();
            if (handler != null) {
                this.field_175157_a = handler.func_175102_a(this.func_110124_au());
            }
        }
        return this.field_175157_a;
    }

    /** hasPlayerInfo */
    public boolean func_152122_n() {
        return this.func_175155_b() != null;
    }

    /** getLocationCape */
    public ResourceLocation func_110303_q() {
        NetworkPlayerInfo info = this.func_175155_b();
        return info == null ? null : info.func_178861_h();
    }
}
