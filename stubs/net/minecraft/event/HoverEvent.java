// Stand-in for the host (Minecraft 1.8.9): what hovering over a chat component shows.
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    private final HoverEvent.Action field_150704_a;
    private final IChatComponent field_150703_b;

    public HoverEvent(HoverEvent.Action action, IChatComponent value) {
        this.field_150704_a = action;
        this.field_150703_b = value;
    }

    public HoverEvent.Action func_150701_a() {
        return field_150704_a;
    }

    public IChatComponent func_150702_b() {
        return field_150703_b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HoverEvent)) return false;
        HoverEvent e = (HoverEvent) o;
        return field_150704_a == e.field_150704_a && (field_150703_b == null ? e.field_150703_b == null : field_150703_b.equals(e.field_150703_b));
    }

    @Override
    public int hashCode() {
        return 31 * field_150704_a.hashCode() + (field_150703_b == null ? 0 : field_150703_b.hashCode());
    }

    @Override
    public String toString() {
        return "HoverEvent{action=" + field_150704_a + ", value='" + field_150703_b + "'}";
    }

    public enum Action {
        SHOW_TEXT("show_text", true),
        SHOW_ACHIEVEMENT("show_achievement", true),
        SHOW_ITEM("show_item", true),
        SHOW_ENTITY("show_entity", true);

        private final boolean field_150739_d;
        private final String field_150740_e;

        Action(String name, boolean allowedInChat) {
            this.field_150740_e = name;
            this.field_150739_d = allowedInChat;
        }

        public boolean func_150686_a() {
            return field_150739_d;
        }

        public String func_150685_b() {
            return field_150740_e;
        }

        public static HoverEvent.Action func_150684_a(String name) {
            for (HoverEvent.Action a : values()) {
                if (a.field_150740_e.equals(name)) return a;
            }
            return null;
        }
    }
}
