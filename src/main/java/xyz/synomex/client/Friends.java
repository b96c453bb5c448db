/*
 * Keeps friend and enemy names in two sets of lower-cased names, and lower-cases every lookup, so
 * a match ignores case. Each add or remove reports whether the set changed, and only then prints a
 * chat line and saves the config, so the file stays in step with the sets.
 */
package xyz.synomex.client;

import java.util.HashSet;

/** Friend and enemy nick lists, stored lower-case. */
public final class Friends {

    public static HashSet<String> friends = new HashSet<>();
    public static HashSet<String> enemies = new HashSet<>();

    private Friends() {}

    /**
     * The empty check returns false before s is lower-cased; otherwise "Steve" matches a stored
     * "steve".
     */
    public static boolean isFriend(String s) {return !friends.isEmpty() && friends.contains(s.toLowerCase()); }
    public static boolean isEnemy(String s)  {return !enemies.isEmpty() && enemies.contains(s.toLowerCase()); }

    public static boolean addFriend(String s) {
        if (friends.add(s.toLowerCase())) {
            // The message shows the name as given, while the set holds its lower-cased form.
            Chat.print("&7Added friend: &b" + s);
            ClientConfig.save();
            return true;
        } else return false;
    }

    public static boolean addEnemy(String s) {
        if (enemies.add(s.toLowerCase())) {
            Chat.print("&7Added enemy: &b" + s);
            ClientConfig.save();
            return true;
        } else return false;
    }

    public static boolean removeEnemy(String s) {
        if (enemies.remove(s.toLowerCase())) {
            Chat.print("&7Removed enemy: &b" + s);
            ClientConfig.save();
            return true;
        } else return false;
    }

    public static boolean removeFriend(String s) {
        if (friends.remove(s.toLowerCase())) {
            Chat.print("&7Removed friend: &b" + s);
            ClientConfig.save();
            return true;
        } else return false;
    }
}
