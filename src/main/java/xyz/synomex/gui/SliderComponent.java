package xyz.synomex.gui;

import org.lwjgl.opengl.GL11;

import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class SliderComponent extends Component
{

    public SliderSetting sliderSetting;
    public ModuleComponent parent;
    public float offset;
    public float x;
    public float y;
    public boolean dragging;

    public SliderComponent(SliderSetting s, ModuleComponent parent, float offset)
    {
        this.sliderSetting = s;
        this.parent = parent;
        this.x = parent.categoryComponent.getX() + parent.categoryComponent.getWidth();
        this.y = parent.categoryComponent.getY() + parent.offset;
        this.offset = offset;
    }

    @Override
    public void setOffset(float n)
    {
        offset = n;
    }

    @Override
    public void render(int mouseX, int mouseY)
    {
        float left = parent.categoryComponent.getX() + 4;
        float right = parent.categoryComponent.getX() + parent.categoryComponent.getWidth() - 4;
        float top = parent.categoryComponent.getY() + offset + 11;
        double range = sliderSetting.getMax() - sliderSetting.getMin();
        double ratio = range == 0 ? 0 : (sliderSetting.getInput() - sliderSetting.getMin()) / range;

        RenderUtils.rect(left, top, right, top + 2, 0x50000000);
        RenderUtils.rect(left, top, (float) (left + (right - left) * ratio), top + 2, Theme.SKY.getRGB(0.0));

        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);
        mc.field_71466_p.func_175065_a(sliderSetting.getName() + ": " + sliderSetting.getDisplay(true),
                left * 2, (parent.categoryComponent.getY() + offset + 4) * 2, -1, false);
        GL11.glPopMatrix();
    }

    public boolean isHovered(int x, int y)
    {
        return x > this.x && x < this.x + parent.categoryComponent.getWidth()
                && y > this.y && y < this.y + 15;
    }

    /** While dragging, the value follows the mouse through the setting's own rounding. */
    @Override
    public void updatePosition(int x, int y)
    {
        this.x = parent.categoryComponent.getX();
        this.y = parent.categoryComponent.getY() + offset;

        if (dragging)
        {
            float left = this.x + 4;
            float width = parent.categoryComponent.getWidth() - 8;
            double ratio = Math.max(0, Math.min(1, (x - left) / width));
            sliderSetting.setValue(sliderSetting.getMin() + ratio * (sliderSetting.getMax() - sliderSetting.getMin()));
        }
    }

    @Override
    public boolean mouseClicked(int x, int y, int button)
    {
        if (!parent.opened || button != 0 || !isHovered(x, y))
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
