package xyz.synomex.gui;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.Chat;
import xyz.synomex.module.setting.DescriptionSetting;

public class DescriptionComponent extends Component
{

    public DescriptionSetting desc;
    public ModuleComponent parent;
    public float offset;

    public DescriptionComponent(DescriptionSetting desc, ModuleComponent parent, float offset)
    {
        this.desc = desc;
        this.parent = parent;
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
        mc.field_71466_p.func_175065_a(Chat.color(desc.getDesc()),
                (parent.categoryComponent.getX() + 4) * 2, (parent.categoryComponent.getY() + offset + 4) * 2, 0xFFC0C0C0, false);
        GL11.glPopMatrix();
    }

    @Override
    public float getHeight()
    {
        return 12;
    }

}
