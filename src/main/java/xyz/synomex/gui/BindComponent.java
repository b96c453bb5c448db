package xyz.synomex.gui;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import xyz.synomex.module.GuiModule;
import xyz.synomex.module.Module;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

public class BindComponent extends Component
{

    public Module mod;
    public ModuleComponent parent;
    public float offset;
    public boolean isBinding;
    public float y;
    public float x;
    public static boolean binding;
    public boolean cannotBind;

    public BindComponent(ModuleComponent parent, Module mod, float offset)
    {
        this.parent = parent;
        this.mod = mod;
        this.x = parent.categoryComponent.getX() + parent.categoryComponent.getWidth();
        this.y = parent.categoryComponent.getY() + parent.offset;
        this.offset = offset;
        this.cannotBind = !mod.canBeBound();
    }

    public boolean overSetting(int x, int y)
    {
        return x > this.x && x < this.x + parent.categoryComponent.getWidth()
                && y > (this.y - 1) && y < (this.y + 12);
    }

    @Override
    public void setOffset(float n)
    {
        offset = n;
    }

    @Override
    public void updatePosition(int x, int y)
    {
        this.y = parent.categoryComponent.getY() + offset;
        this.x = parent.categoryComponent.getX();
    }

    @Override
    public boolean mouseClicked(int x, int y, int button)
    {
        if (cannotBind)
        {
            return false;
        }

        if (!parent.opened)
        {
            return false;
        }

        // Extra mouse buttons are stored as negative key codes.
        if (button > 2 && isBinding)
        {
            setBind(button - 100);
            isBinding = false;
            binding = false;
            return false;
        }

        if (!overSetting(x, y))
        {
            return false;
        }

        if (button == 0)
        {
            isBinding = !isBinding;
            binding = isBinding;
        }
        else if (button == 1)
        {
            mod.toggleHidden();
        }
        else
        {
            return false;
        }

        return true;
    }

    public void drawText(String s, String key)
    {
        float tx = (parent.categoryComponent.getX() + 4) * 2;
        float ty = (parent.categoryComponent.getY() + offset + 3) * 2;

        if (key != null)
        {
            s += "'\u00a7e" + key + "\u00a7r'";
        }

        mc.field_71466_p.func_175063_a(s, tx, ty,
                mod.isHidden() ? Theme.CHERRY.second.getRGB() : Theme.SKY.getRGB(0.0));
    }

    @Override
    public void render(int mouseX, int mouseY)
    {
        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);

        String s, key = null;

        if (cannotBind)
        {
            s = "Module cannot be bound.";
        }
        else if (isBinding)
        {
            s = "Press a key" + RenderUtils.dots(300L);
        }
        else
        {
            s = "Current bind: ";
            key = keyName(mod.getKeycode());
        }

        drawText(s, key);
        GL11.glPopMatrix();
    }

    public static String keyName(int n)
    {
        return n < 0 ? "MB" + (n + 100) : Keyboard.getKeyName(n);
    }

    @Override
    public void keyTyped(char t, int keyCode)
    {
        if (cannotBind || !isBinding)
        {
            return;
        }
        setBind(keyCode);
        isBinding = false;
        binding = false;
    }

    @Override
    public float getHeight()
    {
        return 12;
    }

    public void setBind(int keybind)
    {
        // Escape clears the bind, except on the GUI module.
        if (keybind == Keyboard.KEY_ESCAPE)
        {
            if (!(mod instanceof GuiModule))
            {
                mod.setBind(Keyboard.KEY_NONE);
            }
        }
        else
        {
            mod.setBind(keybind);
        }
    }

}
