// Stand-in for Minecraft's client main class: starts the game through the stand-in loader, joins a world, then
// plays one typed command a line (see the README): each runs one game tick and one frame, printed when it changes.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class Main {
    /**
     * The game version is fixed here, so the loader always reports 1.21.4 to the mods.
     */
    public static final String VERSION = "1.21.4";
    private static final Set<String> WITHOUT_WORLD = Set.of("key", "click", "wait", "join");
    private static final class_9779 TICK_COUNTER = new class_9779() {
    };
    private static class_310 client;
    private static class_1309 attackedThisTick;
    private static class_1309 hitNextTick;
    private static List<String> printed = List.of();

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(".");
        // Only --gameDir is read here; the game's own main takes many more options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        start(gameDir);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            if (!line.isBlank()) {
                command(line.trim());
            }
        }
    }

    public static void start(Path gameDir) throws Exception {
        client = new class_310();
        FabricLoader.getInstance().launch(gameDir, VERSION);
        join();
        frame();
    }

    // Plays one command and returns the frame drawn after it.
    public static List<String> command(String line) throws InterruptedException {
        String[] words = line.split("\\s+");
        if (client.field_1687 == null && !WITHOUT_WORLD.contains(words[0])) {
            System.out.println("Not in a world: join first");
            return printed;
        }
        try {
            switch (words[0]) {
                // Text goes to the chat listeners even when it starts with a slash, where the
                // game's chat screen would send it as a command without the slash.
                case "chat" -> ClientSendMessageEvents.CHAT.invoker().onSendChatMessage(line.substring(5));
                case "tp" -> client.field_1724.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "hurt" -> {
                    class_1657 attacker = words.length > 1 ? client.field_1687.player(words[1]) : null;
                    client.field_1724.damage(new class_1282(attacker, attacker));
                }
                case "shoot" -> {
                    class_1657 shooter = client.field_1687.player(words[1]);
                    client.field_1724.damage(new class_1282(new class_1676(shooter), shooter));
                }
                case "attack", "swing" -> {
                    class_1657 target = client.field_1687.player(words[1]);
                    client.field_1692 = target;
                    client.field_1690.field_1886.setPressed(true);
                    attackedThisTick = words[0].equals("attack") ? target : null;
                }
                case "die" -> {
                    client.field_1724.health = 0.0F;
                    client.method_1507(new class_418());
                }
                case "respawn" -> {
                    client.field_1687.entities.remove(client.field_1724);
                    spawn();
                }
                case "leave" -> {
                    client.field_1724 = null;
                    client.field_1687 = null;
                    client.field_1692 = null;
                    client.method_1507(null);
                }
                case "join" -> join();
                case "key" -> {
                    if (!key(words[1])) {
                        System.out.println("Unknown key: " + words[1]);
                        return printed;
                    }
                }
                case "click" -> {
                    int x = Integer.parseInt(words[1]);
                    int y = Integer.parseInt(words[2]);
                    if (client.field_1755 != null) {
                        client.field_1755.mouseClicked(x, y);
                    }
                }
                case "wait" -> {
                    // Time moves only through commands here: wait runs round(seconds × 20) ticks
                    // at 50 ms each, so wait 1.1 gives 22, while the game ticks on its own 20
                    // times a second.
                    for (long tick = Math.round(Double.parseDouble(words[1]) * 20); tick > 0; tick--) {
                        Thread.sleep(50);
                        tick();
                        frame();
                    }
                    return printed;
                }
                default -> {
                    if (!line.startsWith("/")) {
                        System.out.println("Unknown command: " + line);
                        return printed;
                    }
                    ClientSendMessageEvents.COMMAND.invoker().onSendCommand(line.substring(1));
                }
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("Missing or bad argument: " + line);
            return printed;
        }
        tick();
        return frame();
    }

    private static boolean key(String key) {
        class_437 screen = client.field_1755;
        switch (key) {
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "escape" -> {
                if (screen != null) {
                    screen.method_25419();
                }
            }
            default -> {
                if (!key.matches("[a-z]")) {
                    return false;
                }
                // With a screen open the letter is typed into it, and these screens take no letters.
                if (screen == null && key.equals("t")) {
                    client.method_1507(new class_408());
                } else if (screen == null) {
                    for (class_304 binding : client.field_1690.keys) {
                        // GLFW's code for a letter key is its capital's character code.
                        if (binding.code == Character.toUpperCase(key.charAt(0))) {
                            binding.setPressed(true);
                            binding.setPressed(false);
                        }
                    }
                }
            }
        }
        return true;
    }

    // The server's answer to the last tick's hit lands first, then the world ticks, then the mods' tick listeners.
    private static void tick() {
        if (hitNextTick != null) {
            hitNextTick.damage(new class_1282(client.field_1724, client.field_1724));
        }
        hitNextTick = attackedThisTick;
        attackedThisTick = null;
        if (client.field_1687 != null) {
            client.field_1687.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        client.field_1690.field_1886.setPressed(false);
    }

    private static List<String> frame() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, TICK_COUNTER);
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, 0, 0, 0.0F);
        }
        if (!context.drawn.equals(printed)) {
            printed = context.drawn;
            System.out.println(printed.isEmpty() ? "frame: nothing drawn" : "frame:\n  " + String.join("\n  ", printed));
        }
        return printed;
    }

    private static void join() {
        client.field_1687 = new class_638();
        spawn();
    }

    private static void spawn() {
        client.field_1724 = new class_746();
        client.field_1724.setPos(0.0, 64.0, 0.0);
        client.field_1687.entities.add(client.field_1724);
        client.method_1507(null);
    }
}
