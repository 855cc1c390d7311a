// The server's part: enables plugin.yml's main; an op writes a sign (args 0, 1), steps on it; args[2] ticks.
package example

import org.bukkit.*
import org.bukkit.block.Sign
import org.bukkit.block.sign.Side
import org.bukkit.entity.Player
import org.bukkit.event.block.SignChangeEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.plugin.java.JavaPlugin

fun main(args: Array<String>) {
	val yml = JavaPlugin::class.java.getResource("/plugin.yml")!!.readText()
	(Class.forName(Regex("main: *(\\S+)").find(yml)!!.groupValues[1]).getDeclaredConstructor().newInstance() as JavaPlugin).onEnable()
	val spot = Location(World(), 0.5, 64.0, 0.5)
	val sign = Sign().also { spot.block.getRelative(0, -2, 0).state = it }
	val player = Player(spot).apply { isOp = true }
	// The sign gets the text before the event and keeps it even if the event is cancelled, whereas
	// a server applies the text only after the event.
	Bukkit.pluginManager.callEvent(SignChangeEvent(player, args.copyInto(sign.getSide(Side.FRONT).lines, 0, 0, 2)))
	Bukkit.pluginManager.callEvent(PlayerMoveEvent(player, spot))
	repeat(args[2].toInt()) { Bukkit.getScheduler().tick() }
	player.messages.forEach(::println)
	player.location.run { println("at $x, $y, $z") }
}
