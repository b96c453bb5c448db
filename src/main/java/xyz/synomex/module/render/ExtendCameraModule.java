package xyz.synomex.module.render;

import net.minecraft.client.renderer.EntityRenderer;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;

public class ExtendCameraModule extends Module {

    public static ExtendCameraModule instance;

    public static SliderSetting distance;

    public ExtendCameraModule(int bind) {
        super("Extend Camera", Category.render, bind);
        instance = this;

        queueAfterDisable = true;
    }

    @Override
    public void link() {
        distance = (SliderSetting) ModuleManager.setting(this, "Distance");
    }

    public static double distance() {
        return instance == null || !instance.isEnabled() ? 4 : distance.getInput();
    }

    private boolean setDistance(double value) {
        try {
            ReflectionHelper.setPrivateValue(EntityRenderer.class, mc.field_71460_t, (float) value, "thirdPersonDistance", "field_78490_B");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onUpdate() {
        setDistance(distance.getInput());
    }

    @Override
    public void afterDisable() {
        if (!isEnabled()) setDistance(4);
    }

}
