// Stand-in for Minecraft (not served by any registry): hands, use results, items, stacks, their data and text.
package net.minecraft

import java.util.Optional

enum class class_1268 { field_5808, field_5810 }

enum class class_1269(private val label: String) {
    field_5811("PASS"), field_5812("SUCCESS"), field_5814("FAIL");

    override fun toString() = label
}

class class_1792(private val name: String) {
    override fun toString() = name
}

object class_1802 {
    @JvmField val field_8469 = class_1792("glass_bottle")
    @JvmField val field_8287 = class_1792("experience_bottle")
}

class class_1799(private val item: class_1792, var count: Int = 1) {
    private val components = mutableMapOf<class_9331<*>, Any?>()

    /**
     * In this stub, a stack is empty only by its count; the game also treats a stack of air as
     * empty.
     */
    fun method_7960() = count <= 0
    fun method_31574(item: class_1792) = !method_7960() && this.item == item
    fun method_7934(amount: Int) { count -= amount }
    fun <T> method_57379(type: class_9331<T>, value: T?) { components[type] = value }
    @Suppress("UNCHECKED_CAST")
    fun <T> method_58694(type: class_9331<T>) = components[type] as T?

    override fun toString() = "$count $item" + (method_58694(class_9334.field_49631)?.let { " \"$it\"" } ?: "")
}

class class_9331<T>

object class_9334 {
    @JvmField val field_49628 = class_9331<class_9279>()
    @JvmField val field_49631 = class_9331<class_2561>()
}

/** Compound data, of ints only. */
class class_2487(private val ints: MutableMap<String, Int> = mutableMapOf()) {
    fun method_10569(key: String, value: Int) { ints[key] = value }
    fun method_10545(key: String) = key in ints
    fun method_10550(key: String) = Optional.ofNullable(ints[key])
    fun copy() = class_2487(ints.toMutableMap())
}

/** Custom data. */
class class_9279 private constructor(private val nbt: class_2487) {
    fun method_57461() = nbt.copy()

    companion object {
        @JvmStatic fun method_57456(nbt: class_2487) = class_9279(nbt.copy())
    }
}

class class_2561(val string: String) {
    override fun toString() = string

    companion object {
        fun method_43470(string: String) = class_2561(string)
        fun method_43473() = class_2561("")
    }
}
