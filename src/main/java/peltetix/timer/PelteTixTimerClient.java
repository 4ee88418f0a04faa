/*
 * Tracks two client-side countdowns, combat and RTP, and draws them on the HUD. Outgoing commands
 * and slash-prefixed chat arm a pending RTP that records the player's position. The end-of-tick
 * handler then waits for a large jump in position before starting the RTP countdown. Rises in the
 * player's field_6235 hurt-time, or in that of a freshly clicked player target, start or extend
 * the combat countdown. All state sits in static fields shared by the callbacks that
 * onInitializeClient registers; countdowns are stored as wall-clock end times and read back as
 * rounded-up seconds, and death or leaving the world clears most of it.
 */
package peltetix.timer;

import peltetix.timer.compat.VersionBehavior;
import peltetix.timer.compat.VersionBehaviorResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_418;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PelteTixTimerClient implements ClientModInitializer {
	private static final String RTP_TEXT = "RTP Cooldown : ";
	/**
	 * How long after an attack click the chosen target may show a hurt-time rise and still start
	 * the combat countdown.
	 */
	private static final long PENDING_COMBAT_HIT_TIMEOUT_MILLIS = 1250L;
	private static final long RTP_PENDING_TIMEOUT_MILLIS = 10L * 60L * 1000L;
	/**
	 * Both thresholds are squared: 32 blocks from the command origin in total and 8 blocks within
	 * one tick, so walking 40 blocks over many ticks (1600 in total, tiny per tick) is not taken
	 * as a teleport.
	 */
	private static final double RTP_MIN_TOTAL_TELEPORT_DISTANCE_SQR = 32.0 * 32.0; // squared blocks
	private static final double RTP_MIN_SINGLE_TICK_TELEPORT_DISTANCE_SQR = 8.0 * 8.0;
	private static final class_304 OPEN_SETTINGS_KEY = KeyBindingHelper.registerKeyBinding(createOpenSettingsKey());
	private static long rtpCooldownEndMillis = 0L;
	private static long combatCooldownEndMillis = 0L;
	/**
	 * While the current time is before this, incoming hurt-time rises are ignored; it is set to
	 * four seconds after death and cleared when a combat countdown starts.
	 */
	private static long suppressCombatUntilMillis = 0L;
	private static long pendingRtpCommandUntilMillis = 0L;
	private static boolean attackKeyWasDown = false;
	private static boolean playerWasDead = false;
	/**
	 * Pending RTP state, set by an RTP command with the player's position at that moment as
	 * origin, and cleared on teleport, timeout or death.
	 */
	private static boolean pendingRtpAwaitingTeleport = false;
	private static boolean hasLastPlayerPosition = false;
	private static int previousHurtTime = 0;
	/**
	 * Pending local hit: the clicked player's entity id (-1 when none), its field_6235 at click
	 * time, and the deadline for seeing it rise.
	 */
	private static int pendingCombatTargetId = -1;
	private static int pendingCombatTargetBaselineHurtTime = 0;
	private static double pendingRtpOriginX = 0.0;
	private static double pendingRtpOriginY = 0.0;
	private static double pendingRtpOriginZ = 0.0;
	private static double lastPlayerX = 0.0;
	private static double lastPlayerY = 0.0;
	private static double lastPlayerZ = 0.0;
	private static long pendingCombatTargetUntilMillis = 0L;
	private static VersionBehavior versionBehavior;

	@Override
	public void onInitializeClient() {
		TimerConfig.get();
		versionBehavior = VersionBehaviorResolver.resolveCurrent();
		PelteTixTimer.LOGGER.info(
			"Detected Minecraft {} -> compat group {} ({})",
			VersionBehaviorResolver.getCurrentMinecraftVersion(),
			versionBehavior.id(),
			versionBehavior.supportedVersions()
		);

		ClientSendMessageEvents.COMMAND.register(PelteTixTimerClient::handleOutgoingCommand);
		ClientSendMessageEvents.CHAT.register(PelteTixTimerClient::handleOutgoingChatMessage);

		ClientTickEvents.END_CLIENT_TICK.register(PelteTixTimerClient::handleClientTick);
		HudRenderCallback.EVENT.register(PelteTixTimerClient::renderHud);
	}

	private static void handleOutgoingCommand(String command) {
		maybeArmPendingRtpCooldown(command, false);
	}

	private static void handleOutgoingChatMessage(String message) {
		maybeArmPendingRtpCooldown(message, true);
	}

	/**
	 * Example: chat text "  /RTP Nether" becomes "/rtp nether", loses the slash and matches "rtp
	 * ", while "rtpfoo" matches neither form. A repeat while a teleport is pending or the RTP
	 * countdown runs is ignored, so the first origin and the running countdown are kept.
	 */
	private static void maybeArmPendingRtpCooldown(String rawMessage, boolean requireSlashPrefix) {
		String normalized = rawMessage.trim().toLowerCase(Locale.ROOT);
		if (requireSlashPrefix) {
			if (!normalized.startsWith("/")) {
				return;
			}
			normalized = normalized.substring(1);
		}

		boolean isRtpCommand = normalized.equals("rtp") || normalized.startsWith("rtp ")
			|| normalized.equals("rtpqueue") || normalized.startsWith("rtpqueue ");
		if (!isRtpCommand || pendingRtpAwaitingTeleport || getRemainingSeconds(rtpCooldownEndMillis) > 0) {
			return;
		}

		class_310 client = class_310.method_1551();
		if (client.field_1724 == null) {
			return;
		}

		armPendingRtpCooldown(client.field_1724);
	}

	/**
	 * Also refreshes the last-tick position, so the per-tick jump test starts from where the
	 * command was sent.
	 */
	private static void armPendingRtpCooldown(class_746 player) {
		pendingRtpAwaitingTeleport = true;
		pendingRtpCommandUntilMillis = System.currentTimeMillis() + RTP_PENDING_TIMEOUT_MILLIS;
		pendingRtpOriginX = player.method_23317();
		pendingRtpOriginY = player.method_23318();
		pendingRtpOriginZ = player.method_23321();
		updateLastPlayerPosition(player);
	}

	private static void startRtpCooldown(int seconds) {
		rtpCooldownEndMillis = System.currentTimeMillis() + seconds * 1000L;
	}

	/**
	 * Keeps the later end, so a new hit never shortens a running countdown: 15 s left plus a 20 s
	 * restart gives 20 s, while 25 s left stays 25 s.
	 */
	private static void startCombatCooldown(int seconds) {
		long now = System.currentTimeMillis();
		combatCooldownEndMillis = Math.max(combatCooldownEndMillis, now + seconds * 1000L);
	}

	/**
	 * Tries the exact (String, class_3675.class_307, int, String) constructor first. Only a
	 * missing constructor falls back to the modern search; any other reflective failure is
	 * rethrown as IllegalStateException during static initialization.
	 */
	private static class_304 createOpenSettingsKey() {
		try {
			Constructor<class_304> legacyConstructor = class_304.class.getConstructor(String.class, class_3675.class_307.class, int.class, String.class);
			return legacyConstructor.newInstance("key.timer.open_settings", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "key.categories.misc");
		} catch (NoSuchMethodException ignored) {
			return createOpenSettingsKeyForModernVersions();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to create legacy key mapping", e);
		}
	}

	/**
	 * Takes the first public four-argument constructor whose first three parameters match, and
	 * uses its fourth parameter's type as the category type to fill in.
	 */
	private static class_304 createOpenSettingsKeyForModernVersions() {
		try {
			Constructor<?> modernConstructor = null;
			for (Constructor<?> constructor : class_304.class.getConstructors()) {
				Class<?>[] parameterTypes = constructor.getParameterTypes();
				if (parameterTypes.length == 4
					&& parameterTypes[0] == String.class
					&& parameterTypes[1] == class_3675.class_307.class
					&& parameterTypes[2] == int.class) {
					modernConstructor = constructor;
					break;
				}
			}

			if (modernConstructor == null) {
				throw new NoSuchMethodException("No modern KeyMapping constructor found");
			}

			Class<?> categoryClass = modernConstructor.getParameterTypes()[3];
			Object miscCategory = resolveModernKeyCategory(categoryClass);
			return (class_304) modernConstructor.newInstance("key.timer.open_settings", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, miscCategory);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to create modern key mapping", e);
		}
	}

	/**
	 * In getFields order, which Java leaves unspecified, it picks a public static field of the
	 * category type whose name contains "misc". Failing that it takes any such field, then the
	 * first enum constant, and throws if none exists.
	 */
	private static Object resolveModernKeyCategory(Class<?> categoryClass) throws ReflectiveOperationException {
		for (Field field : categoryClass.getFields()) {
			if (field.getType() == categoryClass && Modifier.isStatic(field.getModifiers())) {
				if (field.getName().toLowerCase(Locale.ROOT).contains("misc")) {
					return field.get(null);
				}
			}
		}

		for (Field field : categoryClass.getFields()) {
			if (field.getType() == categoryClass && Modifier.isStatic(field.getModifiers())) {
				return field.get(null);
			}
		}

		if (categoryClass.isEnum()) {
			Object[] enumConstants = categoryClass.getEnumConstants();
			if (enumConstants != null && enumConstants.length > 0) {
				return enumConstants[0];
			}
		}

		throw new NoSuchFieldException("No usable key category found for " + categoryClass.getName());
	}

	private static void handleClientTick(class_310 client) {
		// Repeats while method_1436 returns true, each time opening a TimerSettingsScreen that is
		// given the current screen.
		while (OPEN_SETTINGS_KEY.method_1436()) {
			client.method_1507(new TimerSettingsScreen(client.field_1755));
		}

		if (client.field_1724 == null || client.field_1687 == null) {
			handleWorldUnavailable();
			return;
		}

		// Only the tick on which these checks first report death calls onLocalPlayerDeath, so it
		// runs once per death and not on every tick spent dead.
		boolean playerIsDead = !client.field_1724.method_5805() || client.field_1724.method_6032() <= 0.0F || client.field_1755 instanceof class_418;
		if (playerIsDead && !playerWasDead) {
			onLocalPlayerDeath();
		}
		playerWasDead = playerIsDead;
		if (playerIsDead) {
			attackKeyWasDown = false;
			hasLastPlayerPosition = false;
			return;
		}

		// Both pending checks run before a target is armed below, so a target clicked on this tick
		// is first examined on the next tick.
		handleIncomingPvpDamage(client.field_1724);
		maybeActivatePendingCombatCooldown(client);
		maybeActivatePendingRtpCooldown(client.field_1724);

		boolean attackDown = client.field_1690.field_1886.method_1434();
		TimerConfig config = TimerConfig.get();
		// Arms only on the tick the attack key goes from up to down, with no screen open and
		// another player in field_1692; holding the key does not re-arm.
		if (config.localHitCombatEnabled && attackDown && !attackKeyWasDown && client.field_1755 == null
			&& client.field_1692 instanceof class_1657 target && target != client.field_1724) {
			armPendingCombatCooldown(target);
		}
		attackKeyWasDown = attackDown;
	}

	private static void armPendingCombatCooldown(class_1657 target) {
		pendingCombatTargetId = target.method_5628();
		pendingCombatTargetBaselineHurtTime = target.field_6235;
		pendingCombatTargetUntilMillis = System.currentTimeMillis() + PENDING_COMBAT_HIT_TIMEOUT_MILLIS;
	}

	private static void maybeActivatePendingCombatCooldown(class_310 client) {
		if (pendingCombatTargetId < 0) {
			return;
		}

		long now = System.currentTimeMillis();
		if (now > pendingCombatTargetUntilMillis) {
			clearPendingCombatCooldown();
			return;
		}

		// The target is looked up by id on each tick; if it is gone, is not a player or fails
		// method_5805, the pending hit is dropped.
		class_1297 entity = client.field_1687.method_8469(pendingCombatTargetId);
		if (!(entity instanceof class_1657 target) || !target.method_5805()) {
			clearPendingCombatCooldown();
			return;
		}

		// A rise above the click-time value counts as the hit landing: a baseline of 0 followed by
		// 10 starts the countdown, while an unchanged value waits out the deadline.
		if (target.field_6235 > pendingCombatTargetBaselineHurtTime) {
			suppressCombatUntilMillis = 0L;
			startCombatCooldown(TimerConfig.get().combatCooldownSeconds);
			clearPendingCombatCooldown();
		}
	}

	private static void maybeActivatePendingRtpCooldown(class_746 player) {
		if (!pendingRtpAwaitingTeleport) {
			updateLastPlayerPosition(player);
			return;
		}

		long now = System.currentTimeMillis();
		if (now > pendingRtpCommandUntilMillis) {
			clearPendingRtpCooldown();
			updateLastPlayerPosition(player);
			return;
		}

		double currentX = player.method_23317();
		double currentY = player.method_23318();
		double currentZ = player.method_23321();
		// Example: origin (0, 64, 0) and current (500, 70, 300) give 250,000 + 36 + 90,000 =
		// 340,036, far above 1,024. If the previous-tick point was near the origin, the per-tick
		// distance also exceeds 64, so a teleport is detected.
		double totalDistanceMovedSqr = distanceToSqr(currentX, currentY, currentZ, pendingRtpOriginX, pendingRtpOriginY, pendingRtpOriginZ);
		double singleTickDistanceMovedSqr = hasLastPlayerPosition ? distanceToSqr(currentX, currentY, currentZ, lastPlayerX, lastPlayerY, lastPlayerZ) : 0.0;
		boolean teleportDetected = totalDistanceMovedSqr >= RTP_MIN_TOTAL_TELEPORT_DISTANCE_SQR
			&& (!hasLastPlayerPosition || singleTickDistanceMovedSqr >= RTP_MIN_SINGLE_TICK_TELEPORT_DISTANCE_SQR);
		if (teleportDetected) {
			startRtpCooldown(TimerConfig.get().rtpCooldownSeconds);
			clearPendingRtpCooldown();
		}
		updateLastPlayerPosition(player);
	}

	private static void renderHud(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		// Nothing is drawn without a player, a world or field_1772, when field_1690.field_1842 is
		// set, or while a class_408 screen is open.
		if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842 || client.field_1772 == null) {
			return;
		}

		if (client.field_1755 instanceof class_408) {
			return;
		}

		int combatSeconds = getRemainingSeconds(combatCooldownEndMillis);
		int rtpSeconds = getRemainingSeconds(rtpCooldownEndMillis);

		if (combatSeconds <= 0 && rtpSeconds <= 0) {
			return;
		}

		if (combatSeconds > 0) {
			String combatText = "Combat: " + combatSeconds + "s";
			drawCombatRightOfHotbar(context, combatText, 0xFFFF5555);
		}

		if (rtpSeconds > 0) {
			int centerX = context.method_51421() / 2;
			int rtpY = context.method_51443() - 68;
			drawCenteredText(context, RTP_TEXT + rtpSeconds + "s", centerX, rtpY, 0xFF55FF55);
		}
	}

	/**
	 * Rounds up, so 1,500 ms left gives ceil(1.5) = 2 and 1 ms gives 1, while an end of zero or
	 * one in the past gives 0.
	 */
	private static int getRemainingSeconds(long endMillis) {
		if (endMillis <= 0L) {
			return 0;
		}
		long diff = endMillis - System.currentTimeMillis();
		if (diff <= 0L) {
			return 0;
		}
		return (int) Math.ceil(diff / 1000.0);
	}

	private static void resetCombatCooldown() {
		combatCooldownEndMillis = 0L;
	}

	private static void clearPendingRtpCooldown() {
		pendingRtpAwaitingTeleport = false;
		pendingRtpCommandUntilMillis = 0L;
	}

	private static void clearPendingCombatCooldown() {
		pendingCombatTargetId = -1;
		pendingCombatTargetBaselineHurtTime = 0;
		pendingCombatTargetUntilMillis = 0L;
	}

	/**
	 * Combat and hit tracking are cleared, but the RTP countdown is kept, and so is a pending RTP
	 * until its ten-minute deadline, so a teleport seen after the world returns can still start
	 * the countdown.
	 */
	private static void handleWorldUnavailable() {
		resetCombatCooldown();
		clearPendingCombatCooldown();
		suppressCombatUntilMillis = 0L;
		attackKeyWasDown = false;
		playerWasDead = false;
		previousHurtTime = 0;
		hasLastPlayerPosition = false;
		if (System.currentTimeMillis() > pendingRtpCommandUntilMillis) {
			clearPendingRtpCooldown();
		}
	}

	/**
	 * Clears combat and both pending states and blocks incoming-hit detection for four seconds;
	 * the RTP countdown keeps running.
	 */
	public static void onLocalPlayerDeath() {
		resetCombatCooldown();
		clearPendingRtpCooldown();
		clearPendingCombatCooldown();
		suppressCombatUntilMillis = System.currentTimeMillis() + 4_000L;
		previousHurtTime = 0;
		hasLastPlayerPosition = false;
	}

	private static void handleIncomingPvpDamage(class_746 player) {
		// Hurt-time is still tracked during suppression, so a value already raised when
		// suppression ends is not read as a new hit.
		if (System.currentTimeMillis() < suppressCombatUntilMillis) {
			previousHurtTime = player.field_6235;
			return;
		}

		int currentHurtTime = player.field_6235;
		boolean newHit = currentHurtTime > previousHurtTime;
		if (!newHit) {
			previousHurtTime = currentHurtTime;
			return;
		}

		if (isPvpDamage(player, player.method_6081())) {
			suppressCombatUntilMillis = 0L;
			startCombatCooldown(TimerConfig.get().combatCooldownSeconds);
		}
		previousHurtTime = currentHurtTime;
	}

	/**
	 * In order, it looks for another player as the source's method_5529 or method_5526 entity,
	 * then for a class_1676 in either slot whose method_24921 owner is another player. If none
	 * match, or the source is null, it falls back to the victim's method_6065, so a non-player
	 * source still counts when that returns another player.
	 */
	private static boolean isPvpDamage(class_746 victim, class_1282 source) {
		if (source == null) {
			class_1657 lastHurtByPlayer = getLastHurtByPlayerCompat(victim);
			return lastHurtByPlayer != null && lastHurtByPlayer != victim;
		}

		class_1297 attacker = source.method_5529();
		if (attacker instanceof class_1657 player && player != victim) {
			return true;
		}

		class_1297 direct = source.method_5526();
		if (direct instanceof class_1657 player && player != victim) {
			return true;
		}
		if (direct instanceof class_1676 projectile) {
			class_1297 owner = projectile.method_24921();
			if (owner instanceof class_1657 player && player != victim) {
				return true;
			}
		}

		if (attacker instanceof class_1676 projectile) {
			class_1297 owner = projectile.method_24921();
			if (owner instanceof class_1657 player && player != victim) {
				return true;
			}
		}

		class_1657 lastHurtByPlayer = getLastHurtByPlayerCompat(victim);
		return lastHurtByPlayer != null && lastHurtByPlayer != victim;
	}

	private static class_1657 getLastHurtByPlayerCompat(class_746 victim) {
		return victim.method_6065() instanceof class_1657 player ? player : null;
	}

	private static void updateLastPlayerPosition(class_746 player) {
		lastPlayerX = player.method_23317();
		lastPlayerY = player.method_23318();
		lastPlayerZ = player.method_23321();
		hasLastPlayerPosition = true;
	}

	private static double distanceToSqr(double x1, double y1, double z1, double x2, double y2, double z2) {
		double dx = x1 - x2;
		double dy = y1 - y2;
		double dz = z1 - z2;
		return dx * dx + dy * dy + dz * dz;
	}

	private static void drawCenteredText(class_332 context, String text, int centerX, int y, int color) {
		class_310 client = class_310.method_1551();
		context.method_25300(client.field_1772, text, centerX, y, color);
	}

	/**
	 * Aims about 95 pixels right of center on the hotbar row, pulled left to fit the screen. Width
	 * 400 with text width 60 gives x = min(295, 338) = 295, while width 300 gives min(245, 238) =
	 * 238. Since method_25300 receives a center point, x is shifted by half the text width.
	 */
	private static void drawCombatRightOfHotbar(class_332 context, String text, int color) {
		class_310 client = class_310.method_1551();
		int centerX = context.method_51421() / 2;
		int y = context.method_51443() - 22;
		int preferredX = centerX + 95;
		int maxX = context.method_51421() - client.field_1772.method_1727(text) - 2;
		int x = Math.min(preferredX, Math.max(2, maxX));
		int textCenterX = x + (client.field_1772.method_1727(text) / 2);
		context.method_25300(client.field_1772, text, textCenterX, y, color);
	}

}
