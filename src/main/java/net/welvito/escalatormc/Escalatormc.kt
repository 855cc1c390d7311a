/*
 * Turns signs into escalators for a Bukkit server. Placing a sign whose first line reads "[esc]"
 * requires a permission. On every player move, the block two below the destination is checked for
 * such a sign on either side, and its second line "x,y,z,seconds" is parsed. The player is then
 * stepped toward that point once per tick by a repeating task. The riding set stops a second ride
 * from starting for a player until the current task ends.
 */
package net.welvito.escalatormc

import java.util.Locale
import kotlin.math.round

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.block.Sign
import org.bukkit.block.sign.Side
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.SignChangeEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.plugin.java.JavaPlugin

class Escalatormc(private val isDebug: Boolean = false) : JavaPlugin(), Listener {
	/**
	 * Players with a ride task running; add returns false for a player already present, and the
	 * task removes its player when it finishes.
	 */
	private val riding = HashSet<Player>()

	override fun onEnable() {
		/**
		 * register event
		 */
		server.pluginManager.registerEvents(this, this)

	}

	@EventHandler
	fun onSignChange(event: SignChangeEvent) {
		// Lowercasing lets "[ESC]" or "[Esc]" match as well.
		val firstLine = event.lines[0].lowercase(Locale.ROOT)
		if (firstLine != "[esc]") {
			return
		}
		if (!event.player.hasPermission("escalatormc.create")) {
			// Cancelling keeps the text from being applied for players without escalatormc.create.
			event.isCancelled = true
			return
		}

		event.player.sendMessage("You created escalator sign!")
	}

	@EventHandler
	fun onPlayerMove(event: PlayerMoveEvent) {
		// in PlayerMoveEvent, yaw and pitch are always changed.
		// so, in the later process, get Location instance and set current yaw and pitch!
		val toLocation: Location?
		var duration = 0.0
		// Looks two blocks below the destination block, so a move ending at y=64 checks the block
		// at y=62, beneath the floor the player stands on.
		val blockUnder: Block = event.to?.block?.getRelative(0, -2, 0) ?: run {
			if (isDebug) logger.info("block not found")
			return
		}
		if (blockUnder.state !is Sign) {
			if (isDebug) logger.info("not sign")
			return
		}

		// The front side is tested first, so a sign with "[esc]" on both sides uses the front
		// coordinates.
		val sign = blockUnder.state as Sign

		// pattern 1: TO landing sign is front
		if (
			sign.getSide(Side.FRONT).lines[0].lowercase(Locale.ROOT) == "[esc]"
		) {
			val xyzsStr = sign.getSide(Side.FRONT).lines[1]
			val xyzs = parseEscalatorLine(xyzsStr) ?: run {
				if (isDebug) logger.info("invalid escalator sign")
				return
			}
			toLocation = Location(event.player.world, xyzs[0], xyzs[1], xyzs[2])
			duration = xyzs[3]

			if (isDebug) logger.info("toLocation: $toLocation, second: $duration")

			// pattern 2: TO landing sign is back
		} else if (
			sign.getSide(Side.BACK).lines[0].lowercase(Locale.ROOT) == "[esc]"
		) {
			val xyzsStr = sign.getSide(Side.BACK).lines[1]
			val xyzs = parseEscalatorLine(xyzsStr) ?: run {
				if (isDebug) logger.info("invalid escalator sign")
				return
			}
			toLocation = Location(event.player.world, xyzs[0], xyzs[1], xyzs[2])
			duration = xyzs[3]

			if (isDebug) logger.info("toLocation: $toLocation, second: $duration")

			// pattern 3: not escalator sign
		} else {
			if (isDebug) logger.info("not escalator sign")
			return
		}

		if (isDebug) logger.info("Moving now...")

		movePlayerToLocation(event.player, toLocation, duration)
	}

	/**
	 * Returns x, y, z and seconds, or null. For example, "10, 65, -3, 2.5" gives [10.0, 65.0,
	 * -3.0, 2.5], and parts after the fourth are ignored.
	 */
	private fun parseEscalatorLine(line: String): List<Double>? {
		val parts = line.split(',')
		if (parts.size < 4) return null
		// The return inside the inline map exits parseEscalatorLine itself, so any non-numeric
		// part makes the whole result null.
		val values = parts.take(4).map { it.trim().toDoubleOrNull() ?: return null }
		if (values.any { !it.isFinite() }) return null
		return values
	}

	/**
	 * @param totalTimeSeconds 秒数
	 */
	private fun movePlayerToLocation(player: Player, targetLocation: Location, totalTimeSeconds: Double) {
		if (!riding.add(player)) return
		val scheduler = Bukkit.getScheduler()
		var taskId: Int = -1

		taskId = scheduler.scheduleSyncRepeatingTask(this, object : Runnable {
			// Distance is captured once, which keeps the step per tick fixed. For example, 10
			// blocks over 2 seconds moves 10/2/20 = 0.25 blocks per tick, about 40 ticks.
			val distance = player.location.distance(targetLocation)
			var elapsedTime = 0.0

			override fun run() {
				// 現在地とターゲット地点が一致するか、タイマーを規過した場合にスケジュールをキャンセル
				if (round(player.location.x) == round(targetLocation.x) &&
					round(player.location.y) == round(targetLocation.y) &&
					round(player.location.z) == round(targetLocation.z) ||
					elapsedTime >= totalTimeSeconds) {

					// Keep Yaw and Pitch
					targetLocation.yaw = player.location.yaw
					// Copying the current facing onto the target makes the final teleport leave
					// where the player looks unchanged.
					targetLocation.pitch = player.location.pitch

					// Set the player's final position to the exact target location
					player.teleport(targetLocation)
					scheduler.cancelTask(taskId)
					riding.remove(player)
					return
				}

				// ターゲット地点へ向けて移動する新しい位置を計算します
				val currentLocation = player.location
				val direction = targetLocation.toVector().subtract(currentLocation.toVector()).normalize()

				// speed per 1 tick
				val newLocation = currentLocation.clone().add(direction.multiply(distance / totalTimeSeconds / 20))

				player.teleport(newLocation)
				// At 20 ticks per second each run adds 0.05 seconds. With 0 seconds the first run
				// already meets the elapsed check and teleports straight to the target.
				elapsedTime += 0.05 // 20 ticks per second, so 50 milliseconds per tick
			}
		}, 0L, 1L) // Run this task every tick
	}
}
