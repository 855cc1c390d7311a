// Bukkit stand-in.
package org.bukkit.block

import org.bukkit.World
import org.bukkit.block.sign.Side
import org.bukkit.block.sign.SignSide

class Block(val world: World, val x: Int, val y: Int, val z: Int) {
	/**
	 * Settable here, unlike Bukkit's read-only getState().
	 */
	var state: Any = Unit
	fun getRelative(dx: Int, dy: Int, dz: Int): Block = world.getBlockAt(x + dx, y + dy, z + dz)
}

class Sign {
	private val sides = Side.values().associateWith { SignSide() }
	fun getSide(side: Side) = sides.getValue(side)
}
