package xyz.synomex.script;

import java.util.HashMap;
import java.util.Map;

public enum ScriptEvent {
    PRE_UPDATE           ("",                       0x12DB),

    PRE_MOTION           ("",                       0x1C92),

    POST_MOTION          ("onPostMotion",           0x07A6),

    POST_PLAYER_INPUT    ("onPostPlayerInput",      0x21C2),

    CHAT                 ("onChat",                 0x0CC7),

    MOUSE                ("onMouse",                0x1712),

    KEY                  ("onKey",                  0x09B3),

    WORLD_JOIN           ("onWorldJoin",            0x23D7),

    RENDER_TICK          ("onRenderTick",           0x0FE4),

    RENDER_WORLD         ("onRenderWorld",          0x1D73),

    GUI_UPDATE           ("onGuiUpdate",            0x1A9C),

    PACKET_SENT          ("onPacketSent",           0x0575),

    PACKET_RECEIVED      ("onPacketReceived",       0x2036),

    GET_ROTATIONS        ("getRotations",           0x0AC2),

    GET_MOVEMENT_YAW     ("getMovementYaw",         0x25D1),

    ANTI_CHEAT_FLAG      ("onAntiCheatFlag",        0x1417),

    BED_WARS_ALERT       ("onBedWarsAlert",         0x1EF5),

    LOCRAW               ("",                       0x0D8D),

    IRC_MESSAGE          ("",                       0x188C),
    ;

    public final String normalName;

    public final int salt;

    ScriptEvent(String normalName, int salt) {
        this.normalName = normalName;
        this.salt = salt;
    }

    private static final Map<String, ScriptEvent> BY_NAME = byNameMap();

    public static ScriptEvent byName(String name) {
        return BY_NAME.get(name);
    }

    private static Map<String, ScriptEvent> byNameMap() {
        ScriptEvent[] values = values();
        Map<String, ScriptEvent> map = new HashMap<>(values.length, 1f);

        for (ScriptEvent event : values) {
            map.put(event.normalName, event);
        }

        return map;
    }

    public String deriveEncryptedName(String base) {
        String hash = ScriptCrypto.md5(base + salt);

        if (hash.length() == 32) {
            return "" + hash.substring(0, 14);
        }
        return null;
    }

    public String getMethodName(Script script) {
        return script.methodName(this);
    }

    public String getNormalName() {
        return normalName;
    }

}
