// Stand-in for the host (Minecraft 1.8.9): players added to, updated in or removed from the tab list.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S38PacketPlayerListItem implements Packet<INetHandlerPlayClient> {
    private S38PacketPlayerListItem.Action field_179770_a;  // action
    private final List<S38PacketPlayerListItem.AddPlayerData> field_179769_b;  // players

    public enum Action {
        ADD_PLAYER,
        UPDATE_GAME_MODE,
        UPDATE_LATENCY,
        UPDATE_DISPLAY_NAME,
        REMOVE_PLAYER
    }

    /** One tab list entry: the profile, the ping and the shown name (null: the profile's). */
    public class AddPlayerData {
        private final int field_179966_b;
        private final GameProfile field_179964_d;
        private final IChatComponent field_179965_e;

        public AddPlayerData(GameProfile profile, int latency, IChatComponent displayName) {
            this.field_179964_d = profile;
            this.field_179966_b = latency;
            this.field_179965_e = displayName;
        }

        /** getProfile */
        public GameProfile func_179962_a() {
            return this.field_179964_d;
        }

        /** getPing */
        public int func_179963_b() {
            return this.field_179966_b;
        }

        /** getDisplayName */
        public IChatComponent func_179961_d() {
            return this.field_179965_e;
        }

        @Override
        public String toString() {
            return this.field_179964_d.getName() + "/" + this.field_179966_b + "ms";
        }
    }

    public S38PacketPlayerListItem() {
        this.field_179769_b = new ArrayList<S38PacketPlayerListItem.AddPlayerData>();
    }

    public S38PacketPlayerListItem(S38PacketPlayerListItem.Action action, EntityPlayer... players) {
        this();
        this.field_179770_a = action;
        for (EntityPlayer player : players) {
            this.field_179769_b.add(new S38PacketPlayerListItem.AddPlayerData(player.func_146103_bH(), 0, null));
        }
    }

    /** func_179767_a: the entries */
    public List<S38PacketPlayerListItem.AddPlayerData> func_179767_a() {
        return this.field_179769_b;
    }

    /** func_179768_b: the action */
    public S38PacketPlayerListItem.Action func_179768_b() {
        return this.field_179770_a;
    }

    /** processPacket */
    @Override
    public void func_148833_a(INetHandlerPlayClient handler) {
        handler.func_147256_a(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + this.field_179770_a
                + ", players=" + this.field_179769_b + "}";
    }
}
