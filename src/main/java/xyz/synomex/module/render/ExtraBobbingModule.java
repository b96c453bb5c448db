package xyz.synomex.module.render;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;

public class ExtraBobbingModule extends Module {

    public static SliderSetting offset;

    private boolean previousBobbing;

    public ExtraBobbingModule(int bind) {
        super("Extra Bobbing", Category.render, bind);
    }

    @Override
    public void link() {
        offset = (SliderSetting) ModuleManager.setting(this, "Offset");
    }

    @Override
    public void onUpdate() {
        if (!mc.field_71474_y.field_74336_f) mc.field_71474_y.field_74336_f = true;

        if (mc.field_71439_g.field_71158_b.field_78900_b != 0 || mc.field_71439_g.field_71158_b.field_78902_a != 0) {
            mc.field_71439_g.field_71109_bG = (float) (mc.field_71439_g.field_71109_bG + offset.getInput() / 10);
        }
    }

    @Override
    public void onDisable() {
        mc.field_71474_y.field_74336_f = previousBobbing;
    }

    @Override
    public void onEnable() {
        previousBobbing = mc.field_71474_y.field_74336_f;
        if (!previousBobbing) mc.field_71474_y.field_74336_f = true;
    }

}
