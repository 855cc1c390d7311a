// Bukkit API stand-in.
package org.bukkit.block

import org.bukkit.World
import org.bukkit.block.sign.Side
import org.bukkit.block.sign.SignSide

class Block(val world: World, val x: Int, val y: Int, val z: Int) {
	var state = BlockState()
	fun getRelative(dx: Int, dy: Int, dz: Int): Block = world.getBlockAt(x + dx, y + dy, z + dz)
}

open class BlockState

class Sign : BlockState() {
	private val sides = Side.values().associateWith { SignSide() }
	fun getSide(side: Side) = sides.getValue(side)
}
