// Bukkit API stand-in.
package org.bukkit.plugin.java

import java.util.logging.Logger
import org.bukkit.Bukkit

open class JavaPlugin {
	val server get() = Bukkit.server
	val logger: Logger = Logger.getLogger(javaClass.name)
	open fun onEnable() {}
}
