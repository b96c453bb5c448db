// Stand-in for the host (Minecraft 1.8.9): the chat input line; typed characters edit it, RETURN sends it.
package net.minecraft.client.gui;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen {
    /** defaultInputFieldText */
    private String field_146409_v = "";
    /** The typed line (the input field's text). */
    private String text = "";

    public GuiChat() {
    }

    public GuiChat(String defaultText) {
        this.field_146409_v = defaultText;
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        this.text = this.field_146409_v;
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    /** keyTyped: ESC closes, RETURN sends the line and closes, BACK deletes, other characters are typed (at most 100) */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.field_146297_k.func_147108_a(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String s = this.text.trim();
            if (s.length() > 0) {
                this.func_175275_f(s);
            }
            this.field_146297_k.func_147108_a(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            if (this.text.length() > 0) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        } else if (typedChar >= ' ' && typedChar != '\u00a7' && typedChar != 127 && this.text.length() < 100) {
            this.text = this.text + typedChar;
        }
    }

    /** drawScreen: the input line at the bottom */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(2, this.field_146295_m - 14, this.field_146294_l - 2, this.field_146295_m - 2, Integer.MIN_VALUE);
        this.field_146289_q.func_175063_a(this.text, 4.0F, (float) (this.field_146295_m - 12), 14737632);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
