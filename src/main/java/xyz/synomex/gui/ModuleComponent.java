package xyz.synomex.gui;

import java.util.ArrayList;

import xyz.synomex.module.GuiModule;
import xyz.synomex.module.Module;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.DescriptionSetting;
import xyz.synomex.module.setting.Setting;
import xyz.synomex.module.setting.SliderSetting;

public class ModuleComponent extends Component
{

    public Module mod;
    public CategoryComponent categoryComponent;
    public float offset;
    public float height = 16;
    public boolean opened;
    public ArrayList<Component> settings = new ArrayList<>();

    public ModuleComponent(Module mod, CategoryComponent categoryComponent, float offset)
    {
        this.mod = mod;
        this.categoryComponent = categoryComponent;
        this.offset = offset;

        // Each setting row starts below the previous one; the bind row comes last.
        float y = offset + height;
        for (Setting s : mod.getSettings())
        {
            Component c;
            if (s instanceof ButtonSetting)
            {
                c = new ButtonComponent(mod, (ButtonSetting) s, this, y);
            }
            else if (s instanceof SliderSetting)
            {
                c = new SliderComponent((SliderSetting) s, this, y);
            }
            else if (s instanceof DescriptionSetting)
            {
                c = new DescriptionComponent((DescriptionSetting) s, this, y);
            }
            else
            {
                continue;
            }
            settings.add(c);
            y += c.getHeight();
        }
        settings.add(new BindComponent(this, mod, y));
    }

    @Override
    public void setOffset(float n)
    {
        offset = n;
        float y = n + height;
        for (Component c : settings)
        {
            c.setOffset(y);
            y += c.getHeight();
        }
    }

    @Override
    public float getHeight()
    {
        if (!opened)
        {
            return height;
        }
        float h = height;
        for (Component c : settings)
        {
            h += c.getHeight();
        }
        return h;
    }

    public void toggleOpen()
    {
        opened = !opened;
        categoryComponent.updateHeight();
    }

    public int color()
    {
        if (mod.isScript())
        {
            return mod.script.failed ? GuiModule.errorColor.rgb
                    : mod.isEnabled() ? GuiModule.enabledColor.rgb : GuiModule.scriptColor.rgb;
        }
        return mod.isEnabled() ? GuiModule.enabledColor.rgb : GuiModule.disabledColor.rgb;
    }

    /**
     * Draws the row and, when opened, its settings. The row's place comes from offset; bottom
     * (where the row ends in the unscrolled body) is not needed, as the category's scissor clips.
     */
    public void render(int mouseX, int mouseY, float bottom)
    {
        String name = mod.getName();
        float w = categoryComponent.getWidth();
        float tx = categoryComponent.getX() + w / 2 - mc.field_71466_p.func_78256_a(name) / 2.0f;
        float ty = categoryComponent.getY() + offset + 4;
        mc.field_71466_p.func_175065_a(name, tx, ty, color(), true);

        if (opened)
        {
            for (Component c : settings)
            {
                c.updatePosition(mouseX, mouseY);
                c.render(mouseX, mouseY);
            }
        }
    }

    @Override
    public void updatePosition(int x, int y)
    {
        for (Component c : settings)
        {
            c.updatePosition(x, y);
        }
    }

    public boolean overRow(int x, int y)
    {
        float top = categoryComponent.getY() + offset;
        return x > categoryComponent.getX() && x < categoryComponent.getX() + categoryComponent.getWidth()
                && y > top && y < top + height;
    }

    @Override
    public boolean mouseClicked(int x, int y, int button)
    {
        if (overRow(x, y))
        {
            if (button == 0)
            {
                mod.toggle();
                return true;
            }
            if (button == 1)
            {
                toggleOpen();
                return true;
            }
            return false;
        }

        if (!opened)
        {
            return false;
        }

        updatePosition(x, y);
        for (Component c : settings)
        {
            if (c.mouseClicked(x, y, button))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void keyTyped(char t, int keyCode)
    {
        for (Component c : settings)
        {
            c.keyTyped(t, keyCode);
        }
    }

    @Override
    public void onGuiClosed()
    {
        for (Component c : settings)
        {
            c.onGuiClosed();
        }
    }

}
