// Bukkit stand-in.
package org.bukkit.util

import kotlin.math.sqrt

class Vector(var x: Double, var y: Double, var z: Double) {
	fun subtract(v: Vector) = apply { x -= v.x; y -= v.y; z -= v.z }
	fun multiply(m: Double) = apply { x *= m; y *= m; z *= m }
	fun normalize() = multiply(1 / length())
	fun length() = sqrt(x * x + y * y + z * z)
}
