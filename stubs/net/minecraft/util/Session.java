// Stand-in for the host (Minecraft 1.8.9): the logged-in user's name and id.
package net.minecraft.util;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class Session {
    private final String field_74286_b;
    private final String field_148257_b;
    private final String field_148258_c;
    private final String field_152429_d;

    public Session(String username, String playerID, String token, String sessionType) {
        this.field_74286_b = username;
        this.field_148257_b = playerID;
        this.field_148258_c = token;
        this.field_152429_d = sessionType;
    }

    /** getUsername */
    public String func_111285_a() {
        return this.field_74286_b;
    }

    /** getProfile: the id (32 hex digits, or with dashes) and name as a GameProfile */
    public GameProfile func_148256_e() {
        String id = this.field_148257_b.replace("-", "");
        UUID uuid = new UUID(Long.parseUnsignedLong(id.substring(0, 16), 16), Long.parseUnsignedLong(id.substring(16, 32), 16));
        return new GameProfile(uuid, this.field_74286_b);
    }
}
