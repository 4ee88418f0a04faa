/*
 * Holds user settings as a lazily loaded singleton backed by timer.json in the Fabric config
 * directory and read or written with Gson. get() loads once and caches; callers change the public
 * fields of that instance, then call save(), which clamps both cooldowns to 1–300 seconds before
 * writing. A missing file, one that parses to null, or one that fails to read gives a fresh
 * default instance, and nothing is written until save() runs.
 */
package peltetix.timer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class TimerConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("timer.json");
	private static final int MIN_SECONDS = 1;
	private static final int MAX_SECONDS = 300;

	private static TimerConfig instance;

	public boolean hugoModeEnabled = true;
	public boolean localHitCombatEnabled = true;
	public int rtpCooldownSeconds = 30;
	public int combatCooldownSeconds = 20;

	public static TimerConfig get() {
		if (instance == null) {
			instance = load();
		}
		return instance;
	}

	public static void save() {
		TimerConfig config = get();
		sanitize(config);
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, GSON.toJson(config), StandardCharsets.UTF_8);
		} catch (IOException e) {
			PelteTixTimer.LOGGER.error("Failed to save config {}", CONFIG_PATH, e);
		}
	}

	/**
	 * Replaces the cached instance before saving, so later get() calls see the defaults.
	 */
	public static void resetToDefaults() {
		instance = new TimerConfig();
		save();
	}

	private static TimerConfig load() {
		if (!Files.exists(CONFIG_PATH)) {
			TimerConfig defaults = new TimerConfig();
			sanitize(defaults);
			return defaults;
		}

		try {
			String raw = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
			TimerConfig loaded = GSON.fromJson(raw, TimerConfig.class);
			if (loaded == null) {
				return new TimerConfig();
			}
			sanitize(loaded);
			return loaded;
		} catch (Exception e) {
			PelteTixTimer.LOGGER.error("Failed to load config {}, using defaults", CONFIG_PATH, e);
			return new TimerConfig();
		}
	}

	private static void sanitize(TimerConfig config) {
		config.rtpCooldownSeconds = clampSeconds(config.rtpCooldownSeconds);
		config.combatCooldownSeconds = clampSeconds(config.combatCooldownSeconds);
	}

	/**
	 * Examples: 0 becomes 1, 500 becomes 300, and 45 stays 45.
	 */
	public static int clampSeconds(int value) {
		return Math.max(MIN_SECONDS, Math.min(MAX_SECONDS, value));
	}
}
