// Stand-in for the host (Minecraft 1.8.9): base of all screens; sized from ScaledResolution, fed from the Mouse and Keyboard event queues.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /** mc */
    protected Minecraft field_146297_k;
    /** width */
    public int field_146294_l;
    /** height */
    public int field_146295_m;
    /** buttonList */
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    /** allowUserInput */
    public boolean field_146291_p;
    /** fontRendererObj */
    protected FontRenderer field_146289_q;
    /** selectedButton */
    private GuiButton field_146290_a;
    /** eventButton */
    private int field_146287_f;
    /** lastMouseEvent */
    private long field_146288_g;

    /** drawScreen: draws the buttons */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.field_146292_n) {
            button.func_146112_a(this.field_146297_k, mouseX, mouseY);
        }
    }

    /** keyTyped: ESC closes the screen */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.field_146297_k.func_147108_a(null);
            if (this.field_146297_k.field_71462_r == null) {
                this.field_146297_k.func_71381_h();
            }
        }
    }

    /** sendChatMessage: a client command runs here, anything else goes to the server */
    public void func_175275_f(String msg) {
        if (ClientCommandHandler.instance.func_71556_a(this.field_146297_k.field_71439_g, msg) != 0) {
            return;
        }
        this.field_146297_k.field_71439_g.func_71165_d(msg);
    }

    /** mouseClicked: left click presses the button under the mouse */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(this.field_146292_n)) {
                if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                    this.field_146290_a = button;
                    this.func_146284_a(button);
                }
            }
        }
    }

    /** mouseReleased */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (this.field_146290_a != null && state == 0) {
            this.field_146290_a.func_146118_a(mouseX, mouseY);
            this.field_146290_a = null;
        }
    }

    /** mouseClickMove */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** handleInput: each queued mouse event, then each queued key event */
    public void func_146269_k() throws IOException {
        while (Mouse.next()) {
            if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(this))) {
                this.func_146274_d();
            }
        }
        while (Keyboard.next()) {
            this.func_146282_l();
            if (this.equals(this.field_146297_k.field_71462_r)) {
                MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardInputEvent.Post(this));
            }
        }
    }

    /** handleMouseInput: the current Mouse event to mouseClicked / mouseReleased / mouseClickMove at GUI coordinates */
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
        int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            this.field_146287_f = button;
            this.field_146288_g = Minecraft.func_71386_F();
            this.func_73864_a(x, y, button);
        } else if (button != -1) {
            this.field_146287_f = -1;
            this.func_146286_b(x, y, button);
        } else if (this.field_146287_f != -1 && this.field_146288_g > 0L) {
            long held = Minecraft.func_71386_F() - this.field_146288_g;
            this.func_146273_a(x, y, this.field_146287_f, held);
        }
    }

    /** handleKeyboardInput: a key press goes to keyTyped */
    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) {
            this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** drawDefaultBackground: draws nothing here */
    public void func_146276_q_() {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** isCtrlKeyDown */
    public static boolean func_146271_m() {
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    /** isShiftKeyDown */
    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
