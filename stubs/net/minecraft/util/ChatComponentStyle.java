// Stand-in for the host (Minecraft 1.8.9): the shared part of chat components (siblings, style, text joining).
package net.minecraft.util;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle field_150265_b;

    @Override
    public IChatComponent func_150257_a(IChatComponent component) {
        component.func_150256_b().func_150221_a(this.func_150256_b());
        this.field_150264_a.add(component);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return this.field_150264_a;
    }

    @Override
    public IChatComponent func_150258_a(String text) {
        return this.func_150257_a(new ChatComponentText(text));
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.field_150265_b = style;
        for (IChatComponent c : this.field_150264_a) {
            c.func_150256_b().func_150221_a(this.func_150256_b());
        }
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (this.field_150265_b == null) {
            this.field_150265_b = new ChatStyle();
            for (IChatComponent c : this.field_150264_a) {
                c.func_150256_b().func_150221_a(this.field_150265_b);
            }
        }
        return this.field_150265_b;
    }

    /** This component followed by its siblings, depth first. */
    @Override
    public Iterator<IChatComponent> iterator() {
        List<IChatComponent> all = new ArrayList<>();
        all.add(this);
        for (IChatComponent c : this.field_150264_a) {
            Iterators.addAll(all, c.iterator());
        }
        return all.iterator();
    }

    @Override
    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) {
            sb.append(c.func_150261_e());
        }
        return sb.toString();
    }

    @Override
    public final String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) {
            String text = c.func_150261_e();
            if (!text.isEmpty()) {
                sb.append(c.func_150256_b().func_150218_j());
                sb.append(text);
                sb.append(EnumChatFormatting.RESET);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "siblings=" + field_150264_a + ", style=" + func_150256_b();
    }
}
