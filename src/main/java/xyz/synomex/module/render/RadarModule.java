package xyz.synomex.module.render;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

import xyz.synomex.client.BotCheck;
import xyz.synomex.client.Overlay;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.util.Render3D;

public class RadarModule extends Module
{	
	public static ButtonSetting showTracerLines;
	
	private int scale = 2;
	
	public RadarModule(int key) 
	{
		super ("Radar", Category.render, key);
	}
	
	public void link()
	{
		showTracerLines = (ButtonSetting) ModuleManager.setting(this, "Show tracer lines");
	}
	
	public void onUpdate()
	{
		scale = new ScaledResolution(mc).func_78325_e();
	}
	
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent e) {
		if (e.phase != TickEvent.Phase.END) return;
		if (!Overlay.canRender()) return;
		
        Gui.func_73734_a(5, 70, 105, 170, 0x7d000000);
        Gui.func_73734_a(4, 69, 106, 70, 0xffffffff);
        Gui.func_73734_a(4, 170, 106, 171, 0xffffffff);
        Gui.func_73734_a(4, 70, 5, 170, 0xffffffff);
        Gui.func_73734_a(105, 70, 106, 170, 0xffffffff);
        Render3D.circle(55.5, 122, 5, 3, 0xffffffff);
        
        glPushMatrix();
        glEnable(GL_SCISSOR_TEST);
        glScissor(5 * scale, mc.field_71440_d - scale*170, 105 * scale - 5 * scale,  100 * scale);	
		
        for (EntityPlayer p : mc.field_71441_e.field_73010_i)
        {
        	if (p != mc.field_71439_g && p.field_70725_aQ == 0 && !BotCheck.isBot(p))
        	{
                double distance = Math.sqrt(mc.field_71439_g.func_70068_e(p));
                
                if (distance <= (60.0D * 6))
                {
                	double dx = p.field_70165_t - mc.field_71439_g
                            .field_70165_t;
                	double dz = p.field_70161_v - mc.field_71439_g
                            .field_70161_v;
                	double angle = (Math.atan2(dx, dz) * 57.295780181884766D);
                	double yaw = mc.field_71439_g.field_70177_z + angle;
            		distance = distance / 5.0D;
            		double xPos = distance;
            		xPos *= Math.sin(Math.toRadians(yaw % 360.0D));
            		double yPos = distance;
            		yPos *= Math.cos(Math.toRadians(yaw % 360.0D));
                	
            	    if (showTracerLines.isToggled())
            		{
            			glPushMatrix();
            			
            			glEnable(GL_BLEND);
            			glEnable(GL_LINE_SMOOTH);
            			
            			glDisable(GL_DEPTH_TEST);
            			glDisable(GL_TEXTURE_2D);
            			
            			GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        	    		glEnable(GL_BLEND);
        	    		glLineWidth(0.5F);
        	    		glColor3d(1, 1, 1);
        	    		
        	    		glBegin(GL_LINE_LOOP);
        	    		glVertex2d(55.5, 122);
        	    		glVertex2d(55.5 - xPos, 122 - yPos);
        	    		glEnd();
        	    		
        	    		glColor4f(1, 1, 1, 1);
        	    		glDisable(GL_BLEND);
        	    		glEnable(GL_TEXTURE_2D);
        	    		glEnable(GL_DEPTH_TEST);
        	    		glDisable(GL_LINE_SMOOTH);
        	    		glDisable(GL_BLEND);
        	    		
        	    		glPopMatrix();
            		}
        	    	
        	    	Render3D.circle(55.5 - xPos, 122 - yPos, 3, 4, Color.red.getRGB());
                }
            }
        }
        glDisable(GL_SCISSOR_TEST);
        glPopMatrix();
	}
}
