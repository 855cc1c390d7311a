// Bukkit stand-in.
package org.bukkit.block.sign

enum class Side { FRONT, BACK }

class SignSide {
	val lines = Array(4) { "" }
}
