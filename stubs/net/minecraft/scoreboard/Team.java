// Stand-in for the host (Minecraft 1.8.9): a team as entities see it.
package net.minecraft.scoreboard;

import java.util.Collection;

public abstract class Team {
    public boolean func_142054_a(Team other) {
        return other != null && this == other;
    }

    public abstract String func_96661_b();

    /** The name dressed in the team's prefix and suffix. */
    public abstract String func_142053_d(String name);

    public abstract Collection<String> func_96670_d();
}
