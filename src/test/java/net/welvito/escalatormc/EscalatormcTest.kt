/*
 * Tests the plugin by enabling it once, when server is first read, then driving it through the
 * stub event bus and scheduler. ride puts a sign two blocks under the block the player moves into,
 * fires two moves, runs 60 ticks and returns the player's final location.
 */
package net.welvito.escalatormc

import org.bukkit.*
import org.bukkit.block.Sign
import org.bukkit.block.sign.Side
import org.bukkit.entity.Player
import org.bukkit.event.block.SignChangeEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.junit.Assert.assertEquals
import org.junit.Test

private val server = Bukkit.also { Escalatormc().onEnable() }

private fun ride(side: Side, vararg lines: String): Location {
	val world = World()
	world.getBlockAt(0, 62, 0).state = Sign().apply { lines.copyInto(getSide(side).lines) }
	val player = Player(Location(world, 5.0, 64.0, 5.0, 30f, 10f))
	repeat(2) { server.pluginManager.callEvent(PlayerMoveEvent(player, Location(world, 0.5, 64.9, 0.5))) }
	repeat(60) { server.getScheduler().tick() }
	return player.location
}

class EscalatormcTest {
	@Test
	fun signIsTold() {
		val player = Player(Location(World(), 0.0, 0.0, 0.0))
		val events = listOf("[Esc]", "shop", "[esc]").map { SignChangeEvent(player, arrayOf(it)) }
		// The non-op edits go first. Only the tagged one is cancelled. The op's [Esc] then passes
		// with one message, so the tag's case doesn't matter.
		events.drop(1).forEach(server.pluginManager::callEvent)
		player.isOp = true
		server.pluginManager.callEvent(events[0])
		assertEquals(listOf(false, false, true), events.map { it.isCancelled })
		assertEquals(listOf("You created escalator sign!"), player.messages)
	}

	@Test
	fun frontAndBackSignsCarryToTarget() {
		for (side in Side.values()) {
			val at = ride(side, "[ESC]", "3.5, 70, -20.5, 2")
			assertEquals(listOf(3.5, 70.0, -20.5, 30f, 10f), listOf(at.x, at.y, at.z, at.yaw, at.pitch))
		}
		// With this sign the player stops at x 35 after the 60 ticks, short of the target x 45.
		assertEquals(35.0, ride(Side.FRONT, "[esc]", "45,64,5,4").x, 0.0)
	}

	@Test
	fun refusedSignsGiveNoRide() {
		for (line in listOf("1,70,1", "1,x,1,2", "NaN,70,1,2")) assertEquals(5.0, ride(Side.BACK, "[esc]", line).x, 0.0)
		assertEquals(5.0, ride(Side.BACK, "shop", "1,70,1,2").x, 0.0)
	}
}
