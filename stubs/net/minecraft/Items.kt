// Stand-in for Minecraft (not served by any registry): hands, use results, items, stacks, their
// components, compound data and text, with only the members the mod calls.
package net.minecraft

import java.util.Optional

/** Hand: main, off. */
enum class class_1268 { field_5808, field_5810 }

/** Use result: PASS, SUCCESS, FAIL. */
enum class class_1269 { field_5811, field_5812, field_5814 }

/** Item. */
class class_1792(private val name: String) {
    override fun toString() = name
}

/** Items: glass bottle, experience bottle. */
object class_1802 {
    @JvmField val field_8469 = class_1792("glass_bottle")
    @JvmField val field_8287 = class_1792("experience_bottle")
}

/** Item stack; empty at count 0. */
class class_1799(val item: class_1792, var count: Int = 1) {
    private val components = mutableMapOf<class_9331<*>, Any?>()

    fun method_7960() = count <= 0
    fun method_31574(item: class_1792) = !method_7960() && this.item == item
    fun method_7934(amount: Int) { count -= amount }
    fun <T> method_57379(type: class_9331<T>, value: T?) { components[type] = value }
    @Suppress("UNCHECKED_CAST")
    fun <T> method_58694(type: class_9331<T>): T? = components[type] as T?

    override fun toString() = "$count $item" + (method_58694(class_9334.field_49631)?.let { " \"$it\"" } ?: "")
}

/** Component type. */
class class_9331<T>

/** Component types: custom data, custom name. */
object class_9334 {
    @JvmField val field_49628 = class_9331<class_9279>()
    @JvmField val field_49631 = class_9331<class_2561>()
}

/** Compound data (ints only, which is all the mod stores). */
class class_2487(private val ints: MutableMap<String, Int> = mutableMapOf()) {
    fun method_10569(key: String, value: Int) { ints[key] = value }
    fun method_10545(key: String) = key in ints
    fun method_10550(key: String): Optional<Int> = Optional.ofNullable(ints[key])
    fun copy() = class_2487(ints.toMutableMap())
}

/** Custom data component: holds its own copy of a compound. */
class class_9279 private constructor(private val nbt: class_2487) {
    fun method_57461() = nbt.copy()

    companion object {
        @JvmStatic fun method_57456(nbt: class_2487) = class_9279(nbt.copy())
    }
}

/** Text. */
class class_2561(val string: String) {
    override fun toString() = string

    companion object {
        @JvmStatic fun method_43470(string: String) = class_2561(string)
        @JvmStatic fun method_43473() = class_2561("")
    }
}
