// Stand-in for the host (Minecraft 1.8.9, authlib): a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameProfile)) {
            return false;
        }
        GameProfile other = (GameProfile) o;
        return (this.id == null ? other.id == null : this.id.equals(other.id))
                && (this.name == null ? other.name == null : this.name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return 31 * (this.id == null ? 0 : this.id.hashCode()) + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + this.id + ", name=" + this.name + "]";
    }
}
