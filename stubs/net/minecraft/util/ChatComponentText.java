// Stand-in for the host (Minecraft 1.8.9): a chat component holding literal text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String field_150267_b;

    public ChatComponentText(String text) {
        this.field_150267_b = text;
    }

    public String func_150265_g() {
        return this.field_150267_b;
    }

    @Override
    public String func_150261_e() {
        return this.field_150267_b;
    }

    @Override
    public ChatComponentText func_150259_f() {
        ChatComponentText copy = new ChatComponentText(this.field_150267_b);
        copy.func_150255_a(this.func_150256_b().func_150232_l());
        for (IChatComponent c : this.func_150253_a()) {
            copy.func_150257_a(c.func_150259_f());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatComponentText)) return false;
        ChatComponentText c = (ChatComponentText) o;
        return field_150267_b.equals(c.field_150267_b) && func_150256_b().equals(c.func_150256_b())
                && field_150264_a.equals(c.field_150264_a);
    }

    @Override
    public int hashCode() {
        return 31 * field_150267_b.hashCode() + field_150264_a.hashCode();
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + field_150267_b + "', " + super.toString() + '}';
    }
}
