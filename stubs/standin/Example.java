// Stand-in host example: one player; stdin lines are chat commands (/...) or `tick N`; prints what the player is told.
package standin;
import java.io.*;
import net.minecraft.server.level.*;
public final class Example {
    public static void main(String[] a) throws Exception {
        Host.start();
        var p = Host.join("Player", true);
        System.out.println("Joined as Player. Type a /command or `tick N`.");
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String l; (l = in.readLine()) != null; print(p)) {
            l = l.strip();
            if (l.startsWith("/")) Host.command(p, l);
            else if (l.matches("tick( \\d+)?")) for (int n = l.length() > 4 ? Integer.parseInt(l.substring(5)) : 1; n > 0; n--) { Host.tick(1); Thread.sleep(50); }
            else if (!l.isEmpty()) System.out.println("Type a /command or `tick N`.");
        }
        Host.stop();
        print(p);
    }
    static void print(ServerPlayer p) { Host.messages(p).forEach(System.out::println); Host.messages(p).clear(); }
}
