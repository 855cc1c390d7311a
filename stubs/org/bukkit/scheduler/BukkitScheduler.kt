// Bukkit stand-in.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

class BukkitScheduler {
	private val tasks = LinkedHashMap<Int, Runnable>()
	private var lastId = 0

	/**
	 * Ignores delay and period, unlike Bukkit.
	 */
	fun scheduleSyncRepeatingTask(plugin: JavaPlugin, task: Runnable, delay: Long, period: Long) = (++lastId).also { tasks[it] = task }

	fun cancelTask(id: Int) { tasks.remove(id) }

	fun tick() = tasks.keys.toList().forEach { tasks[it]?.run() }
}
