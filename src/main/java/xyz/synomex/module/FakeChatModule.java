package xyz.synomex.module;

import xyz.synomex.client.Chat;
import xyz.synomex.client.ChatCommands;

public class FakeChatModule extends Module {
   public FakeChatModule(Category category, int key) {
      super("Fake Chat", category, key);
   }

   public void onEnable() {
      String s = ChatCommands.fakeChatMessage;
      if (s.contains("\\n")) {
         for (String line : s.split("\\\\n")) {
            Chat.raw(line);
         }
      } else {
         Chat.raw(s);
      }
      disable();
   }
}
