// Does the server's part: enables the plug-in plugin.yml names; args: a sign's two lines, ticks to run.
package example

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Sign
import org.bukkit.block.sign.Side
import org.bukkit.entity.Player
import org.bukkit.event.block.SignChangeEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.plugin.java.JavaPlugin

fun main(args: Array<String>) {
	val yml = JavaPlugin::class.java.getResource("/plugin.yml")!!.readText()
	(Class.forName(Regex("main: *(\\S+)").find(yml)!!.groupValues[1]).getDeclaredConstructor().newInstance() as JavaPlugin).onEnable()
	val world = World()
	val spot = Location(world, 0.5, 64.0, 0.5)
	val sign = Sign()
	spot.block.getRelative(0, -2, 0).state = sign
	val player = Player(Location(world, 0.5, 64.0, -0.5))
	val events = Bukkit.server.pluginManager
	events.callEvent(SignChangeEvent(player, args.copyInto(sign.getSide(Side.FRONT).lines, 0, 0, 2)))
	events.callEvent(PlayerMoveEvent(player, spot))
	player.teleport(spot)
	repeat(args[2].toInt()) { Bukkit.getScheduler().tick() }
	player.messages.forEach(::println)
	player.location.run { println("at $x, $y, $z") }
}
