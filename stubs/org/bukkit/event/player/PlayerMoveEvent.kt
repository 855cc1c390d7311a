// Bukkit stand-in.
package org.bukkit.event.player

import org.bukkit.Location
import org.bukkit.entity.Player

/**
 * No from location or cancelling, unlike Bukkit.
 */
class PlayerMoveEvent(val player: Player, val to: Location?)
