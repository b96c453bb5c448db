// Stand-in for the host (Minecraft 1.8.9): a chat text with a style and sibling components.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent extends Iterable<IChatComponent> {
    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();

    IChatComponent func_150258_a(String text);

    IChatComponent func_150257_a(IChatComponent component);

    /** This component's own text only. */
    String func_150261_e();

    /** The text of this component and all its siblings, without formatting codes. */
    String func_150260_c();

    /** The text of this component and all its siblings, each part led by its style's formatting codes. */
    String func_150254_d();

    List<IChatComponent> func_150253_a();

    IChatComponent func_150259_f();
}
