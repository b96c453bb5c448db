package xyz.synomex.gui;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import xyz.synomex.module.Module;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.RenderUtils;

public class ButtonComponent extends Component
{

    public float offset;
    public float x;
    public Module mod;
    public double clickFadeMs = 175.0;
    public ModuleComponent parent;
    public Color color = new Color(20, 255, 0);
    public ButtonSetting buttonSetting;
    public double toggleFadeMs = 75.0;
    public float y;

    public ButtonComponent(Module mod, ButtonSetting setting, ModuleComponent parent, float offset)
    {
        this.mod = mod;
        this.buttonSetting = setting;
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
        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);

        float tx = (parent.categoryComponent.getX() + 4) * 2;
        float ty = (parent.categoryComponent.getY() + offset + 4) * 2;

        int c;

        if (this.buttonSetting.isMethodButton())
        {
            if (this.buttonSetting.clickedAt > 0L)
            {
                double d = 1.0 - Math.min(1.0,
                        (System.currentTimeMillis() - this.buttonSetting.clickedAt)
                                / this.clickFadeMs);
                if (d == 0.0)
                {
                    this.buttonSetting.clickedAt = 0L;
                }
                c = RenderUtils.blend(this.color, Color.WHITE, d);
            }
            else
            {
                c = -1;
            }
        }
        else if (this.buttonSetting.isToggled())
        {
            if (this.buttonSetting.enabledAt > 0L)
            {
                double d = 1.0 - Math.min(1.0,
                        (System.currentTimeMillis() - this.buttonSetting.enabledAt)
                                / this.toggleFadeMs);
                if (d == 0.0)
                {
                    this.buttonSetting.enabledAt = 0L;
                }
                c = RenderUtils.blend(Color.WHITE, this.color, d);
            }
            else
            {
                c = this.color.getRGB();
            }
        }
        else if (this.buttonSetting.disabledAt > 0L)
        {
            double d = 1.0 - Math.min(1.0,
                    (System.currentTimeMillis() - this.buttonSetting.disabledAt)
                            / this.toggleFadeMs);
            if (d == 0.0)
            {
                this.buttonSetting.disabledAt = 0L;
            }
            c = RenderUtils.blend(this.color, Color.WHITE, d);
        }
        else
        {
            c = -1;
        }

        mc.field_71466_p.func_175065_a(buttonSetting.getLabel(), tx, ty, c, false);
        GL11.glPopMatrix();
    }

    public boolean isHovered(int x, int y)
    {
        return x > this.x && x < this.x + parent.categoryComponent.getWidth()
                && y > this.y && y < this.y + 11;
    }

    @Override
    public void updatePosition(int x, int y)
    {
        this.x = this.parent.categoryComponent.getX();
        this.y = this.parent.categoryComponent.getY() + this.offset;
    }

    @Override
    public float getHeight()
    {
        return 12;
    }

    @Override
    public boolean mouseClicked(int x, int y, int b)
    {
        if (!parent.opened)
        {
            return false;
        }

        if (b != 0)
        {
            return false;
        }

        if (!isHovered(x, y))
        {
            return false;
        }

        // Let the module react to the toggled setting.
        buttonSetting.toggle();
        mod.guiButtonToggled(buttonSetting);
        return true;
    }

}
