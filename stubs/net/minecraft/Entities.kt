// Stand-in for Minecraft (not served by any registry): worlds, entities, the thrown experience bottle and the player.
package net.minecraft

import kotlin.math.floor

open class class_1937(private val client: Boolean) {
    fun method_8608() = client
}

class class_3218 : class_1937(false) {
    val players = mutableListOf<class_1657>()
    val events = mutableListOf<Triple<Int, class_2338, Int>>()

    /**
     * A negative maxDistance finds no player in this stub, unlike the game, where it lifts the
     * limit.
     */
    fun method_18460(entity: class_1297, maxDistance: Double) =
        players.filter { it.distanceTo(entity) <= maxDistance }.minByOrNull { it.distanceTo(entity) }

    /**
     * Only records the event in events; the game also sends it to nearby clients.
     */
    fun method_20290(event: Int, pos: class_2338, data: Int) { events += Triple(event, pos, data) }
}

data class class_2338(val x: Int, val y: Int, val z: Int)

class class_1299<T>

class class_239

/** Entity. */
open class class_1297(private val world: class_1937) {
    var x = 0.0
    var y = 0.0
    var z = 0.0
    var removed = false

    fun method_73183() = world
    fun method_24515() = class_2338(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
    fun method_31472() { removed = true }
    fun distanceTo(other: class_1297) = Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z)
}

/** Thrown item. */
abstract class class_3857(type: class_1299<out class_3857>, world: class_1937) : class_1297(world) {
    var stack = class_1799(class_1802.field_8287)

    fun method_7495() = stack
}

/** Experience bottle entity. */
class class_1683(world: class_1937) : class_3857(class_1299<class_1683>(), world)

class class_1657(world: class_1937) : class_1297(world) {
    var field_7520 = 0
    var sneaking = false
    val messages = mutableListOf<Pair<String, Boolean>>()
    private val hands = mutableMapOf<class_1268, class_1799>()
    private val abilities = class_1656()
    private val inventory = class_1661()

    fun method_7316(levels: Int) { field_7520 = maxOf(0, field_7520 + levels) }
    fun method_5998(hand: class_1268) = hands[hand] ?: class_1799(class_1792("air"), 0)
    fun method_6122(hand: class_1268, stack: class_1799) { hands[hand] = stack }
    fun method_5715() = sneaking
    fun method_31549() = abilities
    fun method_31548() = inventory
    fun method_7353(message: class_2561, overlay: Boolean) { messages += message.string to overlay }
}

class class_1656 {
    var field_7477 = false
}

class class_1661 {
    val stacks = mutableListOf<class_1799>()

    fun method_7398(stack: class_1799) = stacks.add(stack)
}
