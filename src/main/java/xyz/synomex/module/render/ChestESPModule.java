package xyz.synomex.module.render;

import java.awt.Color;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityEnderChest;
import net.minecraft.util.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xyz.synomex.client.Chat;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.Render3D;
import xyz.synomex.util.RenderUtils;

public class ChestESPModule extends Module {

    public static SliderSetting red;
    public static SliderSetting green;
    public static SliderSetting blue;

    public static ButtonSetting rainbow;
    public static ButtonSetting outline;
    public static ButtonSetting shade;
    public static ButtonSetting disableIfOpened;

    public ChestESPModule(int bind) {
        super("ChestESP", Category.render, bind);
    }

    @Override
    public void link() {
        red = (SliderSetting) ModuleManager.setting(this, "Red");
        green = (SliderSetting) ModuleManager.setting(this, "Green");
        blue = (SliderSetting) ModuleManager.setting(this, "Blue");

        rainbow = (ButtonSetting) ModuleManager.setting(this, "Rainbow");
        outline = (ButtonSetting) ModuleManager.setting(this, "Outline");
        shade = (ButtonSetting) ModuleManager.setting(this, "Shade");
        disableIfOpened = (ButtonSetting) ModuleManager.setting(this, "Disable if opened");
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent e) {
        if (!Chat.inWorld()) return;

        int color = rainbow.isToggled() ? RenderUtils.rainbow(2) : new Color((int) red.getInput(), (int) green.getInput(), (int) blue.getInput()).getRGB();

        for (TileEntity te : mc.field_71441_e.field_147482_g) {
            if (te instanceof TileEntityChest) {
                if (disableIfOpened.isToggled() && ((TileEntityChest) te).field_145989_m > 0) continue;
                box(te.func_174877_v(), color);
            } else if (te instanceof TileEntityEnderChest) {
                if (disableIfOpened.isToggled() && ((TileEntityEnderChest) te).field_145972_a > 0) continue;
                box(te.func_174877_v(), color);
            }
        }
    }

    private void box(BlockPos pos, int color) {
        Render3D.blockBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F, color, outline.isToggled(), shade.isToggled());
    }

}
