// Stand-in for Minecraft (not served by any registry): the client, screens and widgets; drawn text is kept.
package net.minecraft

class class_310 {
    var screen: class_437? = null

    fun method_1507(screen: class_437?) {
        this.screen = screen
        if (screen == null) return
        screen.field_22787 = this
        // Fixed at 640 by 360 here, unlike the game, which gives the window's scaled size.
        screen.field_22789 = 640
        screen.field_22790 = 360
        screen.children.clear()
        screen.method_25426()
    }
}

open class class_437(val field_22785: class_2561) {
    var field_22787: class_310? = null
    var field_22789 = 0
    var field_22790 = 0
    val field_22793 = class_327()
    val children = mutableListOf<Any>()

    open fun method_25426() {}
    fun <T : Any> method_37063(child: T): T = child.also { children += it }
    open fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {}
    open fun method_25422() = true
}

class class_327

class class_332 {
    val drawn = mutableListOf<String>()

    fun method_27534(renderer: class_327, text: class_2561, x: Int, y: Int, color: Int) { drawn += text.string }
}

abstract class class_357(x: Int, y: Int, width: Int, height: Int, var message: class_2561, protected var field_22753: Double) {
    protected abstract fun method_25346()
    protected abstract fun method_25344()
    fun method_25355(message: class_2561) { this.message = message }

    /** As a drag does. */
    fun moveTo(value: Double) {
        field_22753 = value.coerceIn(0.0, 1.0)
        method_25344()
        method_25346()
    }
}

/** Button, its own builder. */
class class_4185 private constructor(val message: class_2561, private val onPress: (class_4185) -> Unit) {
    /**
     * Ignores position and size, which the game's builder keeps.
     */
    fun method_46434(x: Int, y: Int, width: Int, height: Int) = this
    fun method_46431() = this
    fun press() = onPress(this)

    companion object {
        fun method_46430(message: class_2561, onPress: (class_4185) -> Unit) = class_4185(message, onPress)
    }
}
