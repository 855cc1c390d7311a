// Bukkit stand-in.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

class PluginManager {
	private val handlers = mutableListOf<(Any) -> Unit>()

	/**
	 * Ignores plugin, priority and ignoreCancelled, unlike Bukkit.
	 */
	fun registerEvents(listener: Listener, plugin: JavaPlugin) {
		for (method in listener.javaClass.methods) if (method.isAnnotationPresent(EventHandler::class.java)) {
			handlers += { event -> if (method.parameterTypes[0].isInstance(event)) method.invoke(listener, event) }
		}
	}

	fun callEvent(event: Any) = handlers.forEach { it(event) }
}
