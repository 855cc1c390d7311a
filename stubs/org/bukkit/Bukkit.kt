// Bukkit stand-in.
package org.bukkit

import kotlin.math.floor
import org.bukkit.block.Block
import org.bukkit.plugin.PluginManager
import org.bukkit.scheduler.BukkitScheduler
import org.bukkit.util.Vector

object Bukkit {
	val pluginManager = PluginManager()
	private val scheduler = BukkitScheduler()
	fun getScheduler() = scheduler
}

class World {
	private val blocks = HashMap<List<Int>, Block>()
	fun getBlockAt(x: Int, y: Int, z: Int) = blocks.getOrPut(listOf(x, y, z)) { Block(this, x, y, z) }
}

class Location(val world: World, var x: Double, var y: Double, var z: Double, var yaw: Float = 0f, var pitch: Float = 0f) {
	val block get() = world.getBlockAt(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
	/**
	 * Ignores the worlds here, unlike Bukkit, which throws for locations in different worlds.
	 */
	fun distance(other: Location) = toVector().subtract(other.toVector()).length()
	fun toVector() = Vector(x, y, z)
	fun clone() = Location(world, x, y, z, yaw, pitch)
	fun add(v: Vector) = apply { x += v.x; y += v.y; z += v.z }
}
