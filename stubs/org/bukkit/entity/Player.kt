// Bukkit API stand-in.
package org.bukkit.entity

import org.bukkit.Location

class Player(var location: Location) {
	val world get() = location.world
	val messages = mutableListOf<String>()
	fun sendMessage(message: String) { messages += message }
	fun teleport(to: Location) { location = to }
}
