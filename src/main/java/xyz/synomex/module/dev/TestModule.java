package xyz.synomex.module.dev;

import net.minecraft.network.play.client.C07PacketPlayerDigging;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.MathUtils;

public class TestModule extends Module {

    public TestModule(int key) {
        super("Test", Category.other, key);
    }

    /** Called by Hooks for each outgoing dig packet while Test is enabled. */
    public static void onDig(C07PacketPlayerDigging p) {
        Chat.print(MathUtils.timeDigits() + " &7dig &b" + p.func_180762_c() + " &7at &r"
                + p.func_179715_a().func_177958_n() + " " + p.func_179715_a().func_177956_o() + " "
                + p.func_179715_a().func_177952_p() + " &7" + p.func_179714_b());
    }
}
