// Stand-in for the host (Minecraft 1.8.9): colour, decorations and click/hover events of a chat component; unset values come from the parent.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

import java.util.Objects;

public class ChatStyle {
    private ChatStyle field_150249_a;
    private EnumChatFormatting field_150247_b;
    private Boolean field_150248_c;
    private Boolean field_150245_d;
    private Boolean field_150246_e;
    private Boolean field_150243_f;
    private Boolean field_150244_g;
    private ClickEvent field_150251_h;
    private HoverEvent field_150252_i;
    private String field_179990_j;

    private static final ChatStyle ROOT = new ChatStyle() {
        @Override
        public EnumChatFormatting func_150215_a() { return null; }
        @Override
        public boolean func_150223_b() { return false; }
        @Override
        public boolean func_150242_c() { return false; }
        @Override
        public boolean func_150236_d() { return false; }
        @Override
        public boolean func_150234_e() { return false; }
        @Override
        public boolean func_150233_f() { return false; }
        @Override
        public ClickEvent func_150235_h() { return null; }
        @Override
        public HoverEvent func_150210_i() { return null; }
        @Override
        public String func_179986_j() { return null; }
        @Override
        public ChatStyle func_150221_a(ChatStyle parent) { throw new UnsupportedOperationException(); }
        @Override
        public String toString() { return "Style.ROOT"; }
    };

    private ChatStyle parent() {
        return field_150249_a == null ? ROOT : field_150249_a;
    }

    public EnumChatFormatting func_150215_a() {
        return field_150247_b == null ? parent().func_150215_a() : field_150247_b;
    }

    public boolean func_150223_b() {
        return field_150248_c == null ? parent().func_150223_b() : field_150248_c;
    }

    public boolean func_150242_c() {
        return field_150245_d == null ? parent().func_150242_c() : field_150245_d;
    }

    public boolean func_150236_d() {
        return field_150243_f == null ? parent().func_150236_d() : field_150243_f;
    }

    public boolean func_150234_e() {
        return field_150246_e == null ? parent().func_150234_e() : field_150246_e;
    }

    public boolean func_150233_f() {
        return field_150244_g == null ? parent().func_150233_f() : field_150244_g;
    }

    public boolean func_150229_g() {
        return field_150248_c == null && field_150245_d == null && field_150243_f == null && field_150246_e == null
                && field_150244_g == null && field_150247_b == null && field_150251_h == null && field_150252_i == null;
    }

    public ClickEvent func_150235_h() {
        return field_150251_h == null ? parent().func_150235_h() : field_150251_h;
    }

    public HoverEvent func_150210_i() {
        return field_150252_i == null ? parent().func_150210_i() : field_150252_i;
    }

    public String func_179986_j() {
        return field_179990_j == null ? parent().func_179986_j() : field_179990_j;
    }

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.field_150247_b = color;
        return this;
    }

    public ChatStyle func_150227_a(Boolean bold) {
        this.field_150248_c = bold;
        return this;
    }

    public ChatStyle func_150217_b(Boolean italic) {
        this.field_150245_d = italic;
        return this;
    }

    public ChatStyle func_150225_c(Boolean strikethrough) {
        this.field_150246_e = strikethrough;
        return this;
    }

    public ChatStyle func_150228_d(Boolean underlined) {
        this.field_150243_f = underlined;
        return this;
    }

    public ChatStyle func_150237_e(Boolean obfuscated) {
        this.field_150244_g = obfuscated;
        return this;
    }

    public ChatStyle func_150241_a(ClickEvent event) {
        this.field_150251_h = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        this.field_150252_i = event;
        return this;
    }

    public ChatStyle func_179989_a(String insertion) {
        this.field_179990_j = insertion;
        return this;
    }

    public ChatStyle func_150221_a(ChatStyle parent) {
        this.field_150249_a = parent;
        return this;
    }

    /** The formatting codes this style stands for (colour first, then decorations); empty for an empty style. */
    public String func_150218_j() {
        if (this.func_150229_g()) {
            return this.field_150249_a != null ? this.field_150249_a.func_150218_j() : "";
        }
        StringBuilder sb = new StringBuilder();
        if (func_150215_a() != null) sb.append(func_150215_a());
        if (func_150223_b()) sb.append(EnumChatFormatting.BOLD);
        if (func_150242_c()) sb.append(EnumChatFormatting.ITALIC);
        if (func_150236_d()) sb.append(EnumChatFormatting.UNDERLINE);
        if (func_150233_f()) sb.append(EnumChatFormatting.OBFUSCATED);
        if (func_150234_e()) sb.append(EnumChatFormatting.STRIKETHROUGH);
        return sb.toString();
    }

    /** A copy with the same own values and the same parent. */
    public ChatStyle func_150232_l() {
        ChatStyle s = new ChatStyle();
        s.field_150248_c = field_150248_c;
        s.field_150245_d = field_150245_d;
        s.field_150246_e = field_150246_e;
        s.field_150243_f = field_150243_f;
        s.field_150244_g = field_150244_g;
        s.field_150247_b = field_150247_b;
        s.field_150251_h = field_150251_h;
        s.field_150252_i = field_150252_i;
        s.field_150249_a = field_150249_a;
        s.field_179990_j = field_179990_j;
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatStyle)) return false;
        ChatStyle s = (ChatStyle) o;
        return func_150223_b() == s.func_150223_b() && func_150215_a() == s.func_150215_a() && func_150242_c() == s.func_150242_c()
                && func_150233_f() == s.func_150233_f() && func_150234_e() == s.func_150234_e() && func_150236_d() == s.func_150236_d()
                && Objects.equals(func_150235_h(), s.func_150235_h()) && Objects.equals(func_150210_i(), s.func_150210_i())
                && Objects.equals(func_179986_j(), s.func_179986_j());
    }

    @Override
    public int hashCode() {
        return Objects.hash(field_150247_b, field_150248_c, field_150245_d, field_150246_e, field_150243_f, field_150244_g,
                field_150251_h, field_150252_i, field_179990_j);
    }

    @Override
    public String toString() {
        return "Style{hasParent=" + (field_150249_a != null) + ", color=" + field_150247_b + ", bold=" + field_150248_c
                + ", italic=" + field_150245_d + ", underlined=" + field_150243_f + ", obfuscated=" + field_150244_g
                + ", clickEvent=" + func_150235_h() + ", hoverEvent=" + func_150210_i() + ", insertion=" + func_179986_j() + '}';
    }
}
