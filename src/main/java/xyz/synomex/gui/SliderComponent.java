package xyz.synomex.gui;

import org.lwjgl.opengl.GL11;

import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class SliderComponent extends Component
{

    public SliderSetting sliderSetting;
    public ModuleComponent p;
    public float o;
    public float x;
    public float y;
    public boolean dragging;

    public SliderComponent(SliderSetting s, ModuleComponent b, float o)
    {
        this.sliderSetting = s;
        this.p = b;
        this.x = b.categoryComponent.getX() + b.categoryComponent.getWidth();
        this.y = b.categoryComponent.getY() + b.offset;
        this.o = o;
    }

    @Override
    public void setOffset(float n)
    {
        o = n;
    }

    @Override
    public void render(int mouseX, int mouseY)
    {
        float left = p.categoryComponent.getX() + 4;
        float right = p.categoryComponent.getX() + p.categoryComponent.getWidth() - 4;
        float top = p.categoryComponent.getY() + o + 11;
        double range = sliderSetting.getMax() - sliderSetting.getMin();
        double ratio = range == 0 ? 0 : (sliderSetting.getInput() - sliderSetting.getMin()) / range;

        RenderUtils.rect(left, top, right, top + 2, 0x50000000);
        RenderUtils.rect(left, top, (float) (left + (right - left) * ratio), top + 2, Theme.SKY.getRGB(0.0));

        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);
        mc.field_71466_p.func_175065_a(sliderSetting.getName() + ": " + sliderSetting.getDisplay(true),
                left * 2, (p.categoryComponent.getY() + o + 4) * 2, -1, false);
        GL11.glPopMatrix();
    }

    public boolean isHovered(int x, int y)
    {
        return x > this.x && x < this.x + p.categoryComponent.getWidth()
                && y > this.y && y < this.y + 15;
    }

    /** While dragging, the value follows the mouse through the setting's own rounding. */
    @Override
    public void updatePosition(int x, int y)
    {
        this.x = p.categoryComponent.getX();
        this.y = p.categoryComponent.getY() + o;

        if (dragging)
        {
            float left = this.x + 4;
            float width = p.categoryComponent.getWidth() - 8;
            double ratio = Math.max(0, Math.min(1, (x - left) / width));
            sliderSetting.setValue(sliderSetting.getMin() + ratio * (sliderSetting.getMax() - sliderSetting.getMin()));
        }
    }

    @Override
    public boolean mouseClicked(int x, int y, int button)
    {
        if (!p.opened || button != 0 || !isHovered(x, y))
        {
            return false;
        }
        dragging = true;
        updatePosition(x, y);
        return true;
    }

    @Override
    public void onGuiClosed()
    {
        dragging = false;
    }

    @Override
    public float getHeight()
    {
        return 16;
    }

}
