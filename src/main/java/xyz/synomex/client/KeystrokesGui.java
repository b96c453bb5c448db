package xyz.synomex.client;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.client.config.GuiButtonExt;

/**
 * Edits the keystrokes overlay: drag it to place it, the buttons switch it on, pick its colour and
 * show the mouse buttons and the outline. Everything is saved when the screen closes.
 */
public class KeystrokesGui extends GuiScreen {

    /** Set by /keystrokes; the client tick opens the screen once chat has closed. */
    public static boolean open;

    private static final String[] COLOR_NAMES = {"White", "Red", "Green", "Blue", "Yellow", "Purple", "Rainbow"};

    private GuiButtonExt enabledButton, colorButton, mouseButton, outlineButton;

    private boolean dragging;
    private int dragStartX, dragStartY, dragFromX, dragFromY;

    public void func_73866_w_() {
        int x = this.field_146294_l / 2 - 70;
        int y = this.field_146295_m / 2 - 50;
        this.field_146292_n.add(enabledButton = new GuiButtonExt(0, x, y, 140, 20, ""));
        this.field_146292_n.add(colorButton = new GuiButtonExt(1, x, y + 25, 140, 20, ""));
        this.field_146292_n.add(mouseButton = new GuiButtonExt(2, x, y + 50, 140, 20, ""));
        this.field_146292_n.add(outlineButton = new GuiButtonExt(3, x, y + 75, 140, 20, ""));
        labels();
    }

    private static String onOff(boolean b) {
        return b ? "On" : "Off";
    }

    private void labels() {
        enabledButton.field_146126_j = "Mod: " + (Keystrokes.enabled ? "Enabled" : "Disabled");
        colorButton.field_146126_j = "Text color: " + COLOR_NAMES[Keystrokes.color];
        mouseButton.field_146126_j = "Show mouse buttons: " + onOff(Keystrokes.showMouseButtons);
        outlineButton.field_146126_j = "Outline: " + onOff(Keystrokes.outline);
    }

    protected void func_146284_a(GuiButton b) {
        if (b == enabledButton) {
            Keystrokes.enabled = !Keystrokes.enabled;
        } else if (b == colorButton) {
            Keystrokes.color = (Keystrokes.color + 1) % COLOR_NAMES.length;
        } else if (b == mouseButton) {
            Keystrokes.showMouseButtons = !Keystrokes.showMouseButtons;
        } else if (b == outlineButton) {
            Keystrokes.outline = !Keystrokes.outline;
        }
        labels();
    }

    /** The overlay's box: 74 wide, 74 high with the mouse buttons and 50 without. */
    private boolean overKeystrokes(int mx, int my) {
        int h = Keystrokes.showMouseButtons ? 74 : 50;
        return mx >= Keystrokes.x && mx <= Keystrokes.x + 74 && my >= Keystrokes.y && my <= Keystrokes.y + h;
    }

    protected void func_73864_a(int mx, int my, int button) throws IOException {
        super.func_73864_a(mx, my, button);

        if (button == 0 && Keystrokes.enabled && overKeystrokes(mx, my)) {
            dragging = true;
            dragStartX = mx;
            dragStartY = my;
            dragFromX = Keystrokes.x;
            dragFromY = Keystrokes.y;
        }
    }

    protected void func_146273_a(int mx, int my, int button, long time) {
        super.func_146273_a(mx, my, button, time);

        if (dragging) {
            Keystrokes.x = dragFromX + (mx - dragStartX);
            Keystrokes.y = dragFromY + (my - dragStartY);
        }
    }

    protected void func_146286_b(int mx, int my, int button) {
        super.func_146286_b(mx, my, button);

        if (button == 0) {
            dragging = false;
        }
    }

    public void func_73863_a(int mx, int my, float partialTicks) {
        Keystrokes.instance.render();
        super.func_73863_a(mx, my, partialTicks);
    }

    public void func_146281_b() {
        Keystrokes.save();
    }

    /** The client command /keystrokes. */
    public static class Command extends CommandBase {

        public String func_71517_b() {
            return "keystrokes";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/keystrokes";
        }

        public void func_71515_b(ICommandSender sender, String[] args) {
            open = true;
        }

        /** A client command: anyone may run it. */
        public boolean func_71519_b(ICommandSender sender) {
            return true;
        }
    }
}
