// Stand-in host example: one player; stdin lines are chat commands (/...) or `tick N`; prints what the player is told.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.level.ServerPlayer;

public final class Example {
    public static void main(String[] args) throws Exception {
        Host.start();
        ServerPlayer player = Host.join("Player", true);
        System.out.println("Joined as Player. Type a /command or `tick N`.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; print(player)) {
            line = line.strip();
            if (line.startsWith("/")) Host.command(player, line);
            else if (line.matches("tick( \\d+)?")) for (int n = line.length() > 4 ? Integer.parseInt(line.substring(5)) : 1; n > 0; n--) { Host.tick(1); Thread.sleep(50); }
            else if (!line.isEmpty()) System.out.println("Type a /command or `tick N`.");
        }
        Host.stop();
        print(player);
    }

    private static void print(ServerPlayer player) {
        Host.messages(player).forEach(System.out::println);
        Host.messages(player).clear();
    }
}
