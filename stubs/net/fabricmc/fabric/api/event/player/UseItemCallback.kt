// Stand-in for Fabric API's item-use event (not served by any registry).
package net.fabricmc.fabric.api.event.player

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1937

fun interface UseItemCallback {
    fun interact(player: class_1657, world: class_1937, hand: class_1268): class_1269

    class Event {
        private val listeners = mutableListOf<UseItemCallback>()

        fun register(listener: UseItemCallback) { listeners += listener }

        /** The first result that is not PASS, else PASS. */
        fun invoker() = UseItemCallback { player, world, hand ->
            listeners.asSequence().map { it.interact(player, world, hand) }.firstOrNull { it != class_1269.field_5811 } ?: class_1269.field_5811
        }
    }

    companion object {
        @JvmField val EVENT = Event()
    }
}
