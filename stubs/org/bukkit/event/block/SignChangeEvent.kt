// Bukkit stand-in.
package org.bukkit.event.block

import org.bukkit.entity.Player

/**
 * Has no block or side, unlike Bukkit's.
 */
class SignChangeEvent(val player: Player, val lines: Array<String>) {
	var isCancelled = false
}
