// Stand-in for the host (Minecraft 1.8.9): base of the screens showing a container's slots; a click on a slot goes to the player controller's windowClick; ESC or the inventory key closes it.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    /** xSize */
    protected int field_146999_f = 176;
    /** ySize */
    protected int field_147000_g = 166;
    /** inventorySlots */
    public Container field_147002_h;
    /** guiLeft */
    protected int field_147003_i;
    /** guiTop */
    protected int field_147009_r;
    /** dragSplitting: a press with a stack on the cursor; the click is made when the button is let go (dragging over several slots is not offered here) */
    protected boolean field_147007_t;
    /** dragSplittingButton */
    private int field_146988_G;
    /** ignoreMouseUp: the press already clicked */
    private boolean field_146995_H;

    public GuiContainer(Container inventorySlotsIn) {
        this.field_147002_h = inventorySlotsIn;
        this.field_146995_H = true;
    }

    /** initGui: the container becomes the player's open container; the window is centred */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    /** getSlotAtPosition */
    private Slot func_146975_c(int x, int y) {
        for (Slot slot : this.field_147002_h.field_75151_b) {
            if (this.func_146981_a(slot, x, y)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * mouseClicked: with nothing on the cursor a left or right press clicks the slot under the mouse (mode 0; 1 with shift
     * held; 4 outside the window, slot -999); with a stack on the cursor the click waits for the release.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = this.func_146975_c(mouseX, mouseY);
        this.field_146995_H = false;
        if (mouseButton == 0 || mouseButton == 1) {
            boolean outside = mouseX < this.field_147003_i || mouseY < this.field_147009_r
                    || mouseX >= this.field_147003_i + this.field_146999_f || mouseY >= this.field_147009_r + this.field_147000_g;
            int slotId = slot != null ? slot.field_75222_d : -1;
            if (outside) {
                slotId = -999;
            }
            if (slotId != -1 && !this.field_147007_t) {
                if (this.field_146297_k.field_71439_g.field_71071_by.func_70445_o() == null) {
                    int mode = 0;
                    if (slotId != -999 && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))) {
                        mode = 1;
                    } else if (slotId == -999) {
                        mode = 4;
                    }
                    this.func_146984_a(slot, slotId, mouseButton, mode);
                    this.field_146995_H = true;
                } else {
                    this.field_147007_t = true;
                    this.field_146988_G = mouseButton;
                }
            }
        }
    }

    /** mouseReleased: the click a press with a stack on the cursor waited for (mode 0, or 1 with shift held) */
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        Slot slot = this.func_146975_c(mouseX, mouseY);
        boolean outside = mouseX < this.field_147003_i || mouseY < this.field_147009_r
                || mouseX >= this.field_147003_i + this.field_146999_f || mouseY >= this.field_147009_r + this.field_147000_g;
        int slotId = slot != null ? slot.field_75222_d : -1;
        if (outside) {
            slotId = -999;
        }
        if (this.field_147007_t && this.field_146988_G != state) {
            this.field_147007_t = false;
            this.field_146995_H = true;
            return;
        }
        if (this.field_146995_H) {
            this.field_146995_H = false;
            return;
        }
        if (this.field_146297_k.field_71439_g.field_71071_by.func_70445_o() != null && (state == 0 || state == 1)) {
            boolean shift = slotId != -999 && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
            this.func_146984_a(slot, slotId, state, shift ? 1 : 0);
        }
        this.field_147007_t = false;
    }

    /** isMouseOverSlot */
    private boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return this.func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    /** isPointInRegion: the point, relative to the window, lies in the rectangle (with a pixel's margin) */
    protected boolean func_146978_c(int left, int top, int right, int bottom, int pointX, int pointY) {
        pointX -= this.field_147003_i;
        pointY -= this.field_147009_r;
        return pointX >= left - 1 && pointX < left + right + 1 && pointY >= top - 1 && pointY < top + bottom + 1;
    }

    /** handleMouseClick: the click goes to the player controller's windowClick for the slot (its number in the window) */
    protected void func_146984_a(Slot slotIn, int slotId, int clickedButton, int clickType) {
        if (slotIn != null) {
            slotId = slotIn.field_75222_d;
        }
        this.field_146297_k.field_71442_b.func_78753_a(this.field_147002_h.field_75152_c, slotId, clickedButton, clickType, this.field_146297_k.field_71439_g);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
