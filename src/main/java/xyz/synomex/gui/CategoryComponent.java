/*
 * Draws one collapsible, draggable, scrollable panel that lists the modules of a single category.
 * The constructor builds a ModuleComponent row for each matching module, and updateHeight places
 * those rows below the title, shifted by the scroll offset. Each frame, render eases the body open
 * or shut with openAnimation, clips the rows with a GL scissor box, eases scroll toward
 * targetScroll and then lays the rows out again. onScroll only changes targetScroll, so the panel
 * moves on later render calls. mousePosition moves the panel while dragging is set, and isHovered
 * reads the bodyHeight that updateHeight last stored.
 */
package xyz.synomex.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import xyz.synomex.module.Category;
import xyz.synomex.module.GuiModule;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.util.Animation;
import xyz.synomex.util.RenderUtils;

public class CategoryComponent {

    private static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Rows in display order; render and updateHeight cast every element to ModuleComponent, so
     * only ModuleComponents may be added.
     */
    public ArrayList<Component> modules = new ArrayList<>();
    public Category category;
    /**
     * Largest share of the scaled screen height the open body may fill; at scaledHeight 300 this
     * is 240, and taller content must scroll.
     */
    public float maxHeightRatio = 0.8F;
    public float bigSettingsHeight;
    public float x,y,xOffset,dragY,width, bodyHeight;
    /**
     * scroll is the offset in use, at most 0; targetScroll is where it eases to, and render clamps
     * it to between (visible height minus full height) and 0.
     */
    public float scroll, targetScroll;
    public float titleHeight, moduleY;
    /**
     * iconInverse undoes the icon scale: at 0.5 it is 2, so x 10 passed as 20 after scaling still
     * lands at 10 on screen.
     */
    public float iconScale = 0.5f, iconInverse = 1 / iconScale;
    /**
     * opening and closing stay true only while openAnimation runs, and render clears each one when
     * its end value is reached.
     */
    public boolean dragging, opened, opening, closing;
    public Animation openAnimation, scrollAnimation;
    public long animationDuration = 400;

    public CategoryComponent(Category category){
        this.category = category;
        // 92 is three 28-wide columns plus 8 padding; render resets the same width every frame.
        width = 28 * 3f + 8;
        setX(5);
        titleHeight = 13;
        // moduleY is the top offset for the next added row, starting 3 below the title.
        moduleY = titleHeight + 3;
        xOffset = 0;
        for (Module mod : ModuleManager.modules) {
            if (mod.moduleCategory() != category) {
                continue;
            }
            addModule(mod);
        }
    }

    public void addModule(Module mod){
        ModuleComponent c = new ModuleComponent(mod, this, moduleY);
        modules.add(c);
        // Profile and script modules are also registered with ModuleManager, while removeModule
        // unregisters any module it is given.
        if (mod.isProfile() || mod.isScript()) {
            ModuleManager.add(mod);
        }
        // Example: moduleY 16 and a row height of 16 put the next row at 32.
        moduleY += c.height;
        updateHeight();
    }

    public void removeModule(Module mod, ModuleComponent c) {
        modules.remove(c);
        ModuleManager.remove(mod);
        moduleY-=c.height;
        updateHeight();
    }

    public void setOpened(boolean o){
        // A repeat call with the same state returns early, so a running animation is not
        // restarted.
        if(o == this.opened){
            return;
        }
        this.opened = o;
        if(o){
            this.opening = true;
            this.closing = false;
        }else{
            this.opening = false;
            this.closing = true;
        }
        // Made on the first toggle and then reused; start() restarts it for either direction.
        if(openAnimation == null)
            openAnimation = new Animation(animationDuration);
        this.openAnimation.start();
    }

    public void mouseReleased(){
        setDragging(false);
        for (Component c : modules) {
            c.onGuiClosed();
        }
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x){
        this.x = x;
    }

    public void setY(float y){
        this.y = y;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void updateHeight() {
        // Lite mode hides rows whose module lacks the lite flag; render uses the same filter, so
        // offsets match the drawn rows.
        boolean lite = GuiModule.liteMode != null && GuiModule.liteMode.isToggled();

        // lay out visible modules below the title, shifted by the scroll offset
        float y2 = this.titleHeight + this.scroll + 3;
        // Starts at 2 like the height sum in render; isHovered reads it.
        this.bodyHeight = 2.0f;
        for (Component c : this.modules) {
            if (lite && !((ModuleComponent) c).mod.lite) continue;
            c.setOffset(y2);
            y2 += c.getHeight();
            this.bodyHeight += c.getHeight();
        }
    }

    public void render(FontRenderer renderer, int mouseX, int mouseY){

        this.width = 28 * 3 + 8;
        
        boolean activeColor = false;
        
        boolean lite = GuiModule.liteMode.isToggled();
        
        // The body is also drawn while closing, so it can shrink before it disappears.
        if((this.opened || closing)  && !this.modules.isEmpty()) {
            float value = 0;
            float max = 2f, yPos = 2;
            
            // Three visible 16-high rows give max = 2 + 48 = 50.
            for (Component c : modules) {
                if (lite && !((ModuleComponent)c).mod.lite) continue;
                max += c.getHeight();
            }
            
            this.bigSettingsHeight = max;
            
            // With scaledHeight 300, a total of 50 stays 50 but 400 becomes 240.
            max = Math.min(max, RenderUtils.scaledHeight * maxHeightRatio);
            
            if(openAnimation != null) {
                if(opening) {
                    value = openAnimation.getValue(value,max, 2);
                    // Exact float equality ends the opening phase, so this needs the animation to
                    // return max exactly at its end.
                    if (value == max) {
                        opening = false;
                    }
                }else if(closing) {
                    value = max - openAnimation.getValue(value,max, 2);
                    if (value == 0) {
                        closing = false;
                    }
                }else{
                    value = max;
                }
            }
            
            // max is reused here as the screen y of the top of the body.
            max = (this.y + this.titleHeight + 3);
            
            int scissorMax = (int) (max + Math.floor(value));

            //round bottom of box
            RenderUtils.roundedRectOutlined(x - 2, this.y,x + (this.width + 2), max + value, 10, GuiModule.categoryFill, GuiModule.outlineLeft, GuiModule.outlineRight);

            //draw modules with scissor
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // glScissor takes window pixels from the bottom-left, so each value is multiplied by
            // scaleFactor and the bottom edge is subtracted from mc.field_71440_d.
            GL11.glScissor((int)((x - 1) * RenderUtils.scaleFactor), mc.field_71440_d - ((scissorMax) * RenderUtils.scaleFactor), (int)((this.width + 2) * RenderUtils.scaleFactor), (int)((scissorMax - max) * RenderUtils.scaleFactor));

            for (Component c : modules) {
                ModuleComponent m = (ModuleComponent) c;
                if (lite && !m.mod.lite) continue;
                m.render(mouseX,mouseY,yPos + m.height);
                yPos += m.getHeight();
            }

            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();

            float visibleHeight = Math.min(this.bigSettingsHeight, RenderUtils.scaledHeight * maxHeightRatio);
            // With a visible height of 240 and a full height of 400, targetScroll is held within
            // -160 to 0.
            this.targetScroll = Math.max(visibleHeight - this.bigSettingsHeight, Math.min((float) 0, this.targetScroll));
            // Scrolling eases only after onScroll has created scrollAnimation.
            if(scrollAnimation != null && this.scroll != this.targetScroll) {
                if (this.scroll > this.targetScroll) {
                    this.scroll = this.scroll - this.scrollAnimation.getValue(0, this.scroll - this.targetScroll,0);
                }
                else if (this.targetScroll == 0) {
                    this.scroll = this.scroll + this.scrollAnimation.getValue(this.targetScroll, -this.scroll,0);
                }else{
                    this.scroll = this.scrollAnimation.getValue(this.scroll, this.targetScroll,0);
                }
            }
            // Reapplies the new scroll to the row offsets that the next frame draws with.
            updateHeight();
            activeColor = true;
        } else {
            // When closed, the open outline colours are used only while the title is hovered.
            if(this.overTitle(mouseX, mouseY)){
                RenderUtils.roundedRectOutlined(x - 2, this.y,x + (this.width + 2), this.y + this.titleHeight + 3, 10, GuiModule.categoryFill,GuiModule.outlineLeft, GuiModule.outlineRight);
                activeColor = true;
            }else {
                RenderUtils.roundedRectOutlined(x - 2, this.y,x + (this.width + 2), this.y + this.titleHeight + 3, 10, GuiModule.categoryFill,GuiModule.closedOutlineLeft, GuiModule.closedOutlineRight);
            }
        }

        GL11.glPushMatrix();

        float titleX = 13.5f;

        // The title slides from 13.5 to the centred x; with a width of 92 and a text width of 40,
        // the centred x is 26.
        if(openAnimation != null){
            float value = (getWidth()/2) - (mc.field_71466_p.func_78256_a(category.name()) / 2.0f);
            if(opening){
                titleX = openAnimation.getValue(titleX, value,2);
            }else if(closing) {
                titleX = (titleX + value) - openAnimation.getValue(titleX, value, 2);
            }else if(opened){
                titleX = value;
            }
        }

        renderer.func_175065_a(category.name(), this.x + titleX, this.y + 4.0f, GuiModule.categoryNameColor.rgb, false);
        RenderUtils.resetColor();

        // The scale sits inside the push and pop, so it ends with this panel's icon.
        GlStateManager.func_179152_a(this.iconScale, this.iconScale, this.iconScale);

        ItemStack itemStack = activeColor ? category.activeIcon : category.icon;
        RenderUtils.drawItem(itemStack, (this.x + 2) * iconInverse,( this.y + 4) * iconInverse);
        GL11.glPopMatrix();
    }

    public float getWidth() {
        return width;
    }

    /**
     * Covers only the body below the title, using bodyHeight from the last updateHeight.
     */
    public boolean isHovered(int x, int y) {
        return x >= this.x && x <= this.x + this.width && y >= this.y + this.titleHeight && y <= this.y + this.titleHeight + bodyHeight;
    }

    public void onScroll(int mouseX, int mouseY, int scroll){
        if(!isHovered(mouseX, mouseY)) return;
        if(scrollAnimation == null){
            scrollAnimation = new Animation(1000f);
        }
        scrollAnimation.start();
        // Each notch adds the sign-carrying amount times scrollSpeed, and the clamp in render
        // bounds the total.
        this.targetScroll = (float) (this.targetScroll + scroll * GuiModule.scrollSpeed.getInput());

    }

    public boolean overTitle(int x, int y) {
        return x >= this.x && x <= this.x + this.width && y >= this.y && y <= this.y + this.titleHeight;
    }

    /**
     * Keeps the grab point under the cursor, as long as xOffset and dragY hold the cursor's offset
     * from the panel corner.
     */
    public void mousePosition(int mouseX, int mouseY) {
        if (this.dragging) {
            this.setX(mouseX - this.xOffset);
            this.setY(mouseY - this.dragY);
        }
    }

    /**
     * The icon hit box is the 11 pixels at the left of the title row.
     */
    public boolean overCategoryIcon(int x, int y){
        return x >= this.x && x <= this.x + 11 && y >= this.y + 2 && y <= this.y + this.titleHeight + 1;
    }
}
