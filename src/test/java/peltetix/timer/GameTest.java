/*
 * Keeps the game directory and start log in static fields that every test class reads. start must
 * run before play, which returns the frame after its last command; shows searches that frame by
 * line ending, since each line begins with its kind, position and colour.
 */
package peltetix.timer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;

// Starts the stand-in game as its main class does, in a fresh game directory under target/, and plays its commands.
abstract class GameTest {
	static Path gameDir;
	static String startLog;

	/**
	 * JUnit runs this once for each subclass, so each test class starts with a new game directory
	 * and no config file.
	 */
	@BeforeAll
	static void startGame() throws Exception {
		start(null);
	}

	static void start(String config) throws Exception {
		gameDir = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
		if (config != null) {
			Files.createDirectories(gameDir.resolve("config"));
			Files.writeString(gameDir.resolve("config/timer.json"), config);
		}
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			Main.start(gameDir);
		} finally {
			System.setErr(err);
		}
		startLog = log.toString();
	}

	static List<String> play(String... lines) throws InterruptedException {
		List<String> frame = null;
		for (String line : lines) {
			frame = Main.command(line);
		}
		// Only the last frame comes back; with no lines this is null.
		return frame;
	}

	static boolean shows(List<String> frame, String text) {
		return frame.stream().anyMatch(line -> line.endsWith(text));
	}
}
