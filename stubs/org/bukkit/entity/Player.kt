// Bukkit stand-in.
package org.bukkit.entity

import org.bukkit.Location

class Player(var location: Location) {
	val world get() = location.world
	var isOp = false
	val messages = mutableListOf<String>()
	fun sendMessage(message: String) { messages += message }
	fun hasPermission(name: String) = isOp
	/**
	 * Fires no teleport event, unlike Bukkit.
	 */
	fun teleport(to: Location) { location = to }
}
