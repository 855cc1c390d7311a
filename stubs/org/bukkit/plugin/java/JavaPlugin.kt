// Bukkit stand-in.
package org.bukkit.plugin.java

import java.util.logging.Logger
import org.bukkit.Bukkit

open class JavaPlugin {
	val server get() = Bukkit
	/**
	 * A plain JDK logger named after the class, unlike Bukkit's PluginLogger, which prefixes
	 * messages with the plugin name.
	 */
	val logger = Logger.getLogger(javaClass.name)
	open fun onEnable() {}
}
