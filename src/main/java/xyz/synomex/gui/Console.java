package xyz.synomex.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

import xyz.synomex.client.Chat;
import xyz.synomex.client.Profiles;
import xyz.synomex.module.CommandLineModule;
import xyz.synomex.util.Animation;
import xyz.synomex.util.RenderUtils;
import xyz.synomex.util.Theme;

/**
 * The Command Line: a panel inside the click GUI that prints coloured lines and runs typed
 * commands. The Command Line module opens and closes it (CommandLineModule.open/closing/animation).
 */
public final class Console {
   private static final Minecraft mc = Minecraft.func_71410_x();
   private static final Random RANDOM = new Random();
   private static final int WIDTH = 300, HEIGHT = 150, LINE = 10, MAX_LINES = 100;

   /** The player's nick as the tab list shows it, or "" when not nicked. */
   public static String nick = "";
   /** Shows the player's speed in blocks per second on the HUD; the "bps" command toggles it. */
   public static boolean bps;

   private static final List<String> lines = new ArrayList<>();
   private static String input = "";
   private static Theme background = Theme.SELECTABLE[0];

   private Console() {}

   /**
    * Adds a line. Kind 1 starts an entry (headers and errors); kind 0 follows it and is indented.
    */
   public static void print(String msg, int kind) {
      lines.add(kind == 0 ? "  &7" + msg : msg);
      while (lines.size() > MAX_LINES) {
         lines.remove(0);
      }
   }

   public static void pickBackground() {
      background = Theme.SELECTABLE[RANDOM.nextInt(Theme.SELECTABLE.length)];
   }

   /** How far the console is shown, 0 to 1; ends the close once its animation has run. */
   private static float shown() {
      Animation a = CommandLineModule.animation;
      boolean animate = a != null && CommandLineModule.animate.isToggled();
      if (CommandLineModule.closing) {
         float f = animate ? 1 - a.getValue(0, 1, 2) : 0;
         if (f <= 0) {
            CommandLineModule.open = false;
            CommandLineModule.closing = false;
         }
         return f;
      }
      return animate ? a.getValue(0, 1, 2) : 1;
   }

   public static void render(int width, int height) {
      float f = shown();
      if (f <= 0) {
         return;
      }

      FontRenderer fr = mc.field_71466_p;
      float x1 = (width - WIDTH) / 2f;
      float y1 = height - (HEIGHT + 10) * f;
      float x2 = x1 + WIDTH, y2 = y1 + HEIGHT;

      RenderUtils.roundedRect(x1, y1, x2, y2, 8, 0xC8101010);
      RenderUtils.gradientRect(x1 + 4, y1 + 4, x2 - 4, y1 + 6,
            RenderUtils.withAlpha(background.first.getRGB(), 200), RenderUtils.withAlpha(background.second.getRGB(), 200));

      // The newest lines that fit above the input line, oldest at the top.
      int rows = (HEIGHT - 28) / LINE;
      int from = Math.max(0, lines.size() - rows);
      float y = y1 + 10;
      for (int i = from; i < lines.size(); i++) {
         fr.func_175065_a(Chat.color(lines.get(i)), x1 + 6, y, -1, true);
         y += LINE;
      }

      String cursor = (System.currentTimeMillis() / 500) % 2 == 0 ? "_" : "";
      fr.func_175065_a("> " + input + cursor, x1 + 6, y2 - 14, background.first.getRGB(), true);
      RenderUtils.resetColor();
   }

   public static void keyTyped(char c, int key) {
      if (key == Keyboard.KEY_RETURN) { // return
         String line = input.trim();
         input = "";
         if (!line.isEmpty()) {
            run(line);
         }
      } else if (key == Keyboard.KEY_BACK) { // backspace
         if (!input.isEmpty()) {
            input = input.substring(0, input.length() - 1);
         }
      } else if (c >= ' ' && c != 127 && c != Chat.SECTION && input.length() < 100) {
         input += c;
      }
   }

   private static void run(String line) {
      print("&7> " + line, 1);
      String[] args = line.split(" +");
      switch (args[0].toLowerCase()) {
         case "profiles":
            Profiles.list();
            break;
         case "bps":
            bps = !bps;
            break;
         case "profile":
            if (args.length < 3 || !args[1].equalsIgnoreCase("rename")) {
               print("&cUsage: profile rename <name>", 1);
            } else {
               Profiles.rename(args);
            }
            break;
         default:
            print("&cUnknown command: " + args[0], 1);
      }
   }
}
