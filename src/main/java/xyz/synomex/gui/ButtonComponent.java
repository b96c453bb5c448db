package xyz.synomex.gui;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import xyz.synomex.module.Module;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.RenderUtils;

public class ButtonComponent extends Component
{

    public float o;
    public float x;
    public Module mod;
    public double clickFadeMs = 175.0;
    public ModuleComponent p;
    public Color color = new Color(20, 255, 0);
    public ButtonSetting buttonSetting;
    public double toggleFadeMs = 75.0;
    public float y;

    public ButtonComponent(Module mod, ButtonSetting op, ModuleComponent b, float o)
    {
        this.mod = mod;
        this.buttonSetting = op;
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
        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);

        float tx = (p.categoryComponent.getX() + 4) * 2;
        float ty = (p.categoryComponent.getY() + o + 4) * 2;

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
        return x > this.x && x < this.x + p.categoryComponent.getWidth()
                && y > this.y && y < this.y + 11;
    }

    @Override
    public void updatePosition(int x, int y)
    {
        this.x = this.p.categoryComponent.getX();
        this.y = this.p.categoryComponent.getY() + this.o;
    }

    @Override
    public float getHeight()
    {
        return 12;
    }

    @Override
    public boolean mouseClicked(int x, int y, int b)
    {
        if (!p.opened)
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
