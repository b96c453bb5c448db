// Stand-in for the host (Minecraft 1.8.9): what clicking a chat component does (open a link, run or suggest a command ...).
package net.minecraft.event;

public class ClickEvent {
    private final ClickEvent.Action field_150671_a;
    private final String field_150670_b;

    public ClickEvent(ClickEvent.Action action, String value) {
        this.field_150671_a = action;
        this.field_150670_b = value;
    }

    public ClickEvent.Action func_150669_a() {
        return field_150671_a;
    }

    public String func_150668_b() {
        return field_150670_b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickEvent)) return false;
        ClickEvent e = (ClickEvent) o;
        return field_150671_a == e.field_150671_a && (field_150670_b == null ? e.field_150670_b == null : field_150670_b.equals(e.field_150670_b));
    }

    @Override
    public int hashCode() {
        return 31 * field_150671_a.hashCode() + (field_150670_b == null ? 0 : field_150670_b.hashCode());
    }

    @Override
    public String toString() {
        return "ClickEvent{action=" + field_150671_a + ", value='" + field_150670_b + "'}";
    }

    public enum Action {
        OPEN_URL("open_url", true),
        OPEN_FILE("open_file", false),
        RUN_COMMAND("run_command", true),
        SUGGEST_COMMAND("suggest_command", true),
        CHANGE_PAGE("change_page", true);

        private final boolean field_150676_f;
        private final String field_150677_g;

        Action(String name, boolean allowedInChat) {
            this.field_150677_g = name;
            this.field_150676_f = allowedInChat;
        }

        public boolean func_150674_a() {
            return field_150676_f;
        }

        public String func_150673_b() {
            return field_150677_g;
        }

        public static ClickEvent.Action func_150672_a(String name) {
            for (ClickEvent.Action a : values()) {
                if (a.field_150677_g.equals(name)) return a;
            }
            return null;
        }
    }
}
