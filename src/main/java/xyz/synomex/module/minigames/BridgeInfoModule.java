package xyz.synomex.module.minigames;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xyz.synomex.client.Overlay;
import xyz.synomex.client.RenderDispatcher;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

/** Shows, below the crosshair, the blocks left to bridge with and the bridging speed. */
public class BridgeInfoModule extends Module {

    public BridgeInfoModule(int key) {
        super("Bridge Info", Category.minigames, key);
    }

    private static int countBlocks() {
        Minecraft mc = Minecraft.func_71410_x();
        int count = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack itemStack = mc.field_71439_g.field_71071_by.func_70301_a(i);
            if (ItemUtils.isBlock(itemStack)) count += itemStack.field_77994_a;
        }
        return count;
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e) {
        if (e.phase != TickEvent.Phase.END || !Overlay.canRender()) return;
        Minecraft mc = Minecraft.func_71410_x();
        String text = countBlocks() + " blocks \u00A77| \u00A7r" + RenderDispatcher.bps(mc.field_71439_g, 2) + " bps";
        float x = RenderUtils.scaledWidth / 2F - mc.field_71466_p.func_78256_a(text) / 2F;
        float y = RenderUtils.scaledHeight / 2F + 20F;
        mc.field_71466_p.func_175065_a(text, x, y, Theme.defaultTheme.getRGB(0), true);
    }
}
