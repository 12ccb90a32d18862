/*
 * Lets the player pick levels per bottle with a slider and write that value to the config file.
 * The slider starts from the config value read when the screen is constructed. Save & Done copies
 * the slider's value into ModConfigManager.config, saves it and returns to the parent screen,
 * while Cancel returns without touching the config. Rendering reads the slider on every frame, so
 * method_25426 must assign it before the first draw.
 */
package jalvatix.client

import jalvatix.ModConfigManager
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_357
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class ConfigScreen(private val parent: class_437?) : class_437(class_2561.method_43470("Bottle Your XP – Config")) {

    private var currentXpAmount: Double = ModConfigManager.config.xpAmount.toDouble()

    private lateinit var slider: XpSlider

    override fun method_25426() {
        val centerX = field_22789 / 2
        val startY = field_22790 / 2 - 30

        // For a config value of 10 the start position is (10 - 1) / 99, about 0.0909, which maps
        // back to 10.
        slider = XpSlider(centerX - 100, startY, 200, 20, currentXpAmount)
        method_37063(slider)

        method_37063(
            class_4185.method_46430(class_2561.method_43470("Save & Done")) {
                ModConfigManager.config.xpAmount = slider.getXpValue()
                ModConfigManager.save()
                field_22787?.method_1507(parent)
            }.method_46434(centerX - 100, startY + 28, 200, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43470("Cancel")) {
                field_22787?.method_1507(parent)
            }.method_46434(centerX - 100, startY + 52, 200, 20).method_46431()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(context, mouseX, mouseY, delta)
        context.method_27534(field_22793, class_2561.method_43470("Levels to Bottle: ${slider.getXpValue()}"), field_22789 / 2, field_22790 / 2 - 60, 0xFFFFFF)
        context.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 72, 0xAAAAAA)
    }

    override fun method_25422(): Boolean = true

    // Slider position 0..1 maps to 1..100 levels
    @Environment(EnvType.CLIENT)
    inner class XpSlider(x: Int, y: Int, width: Int, height: Int, initialValue: Double) :
        class_357(x, y, width, height, class_2561.method_43473(), (initialValue - 1.0) / 99.0) {

        /**
         * Starts at the raw value, but the init block recomputes it from the slider position
         * straight away.
         */
        private var xpValue: Int = initialValue.toInt()

        init {
            method_25346()
        }

        override fun method_25346() {
            // toInt truncates: at position 0.5 the value is 1 + 49.5 = 50.5, giving 50. Only
            // position 1.0 reaches 100. The added 1e-9 keeps a start position (N-1)/99, which
            // comes back a hair under N-1 times 99, from truncating to N-1.
            xpValue = (1.0 + field_22753 * 99.0 + 1e-9).toInt().coerceIn(1, 100)
            method_25355(class_2561.method_43470("Levels per Bottle: $xpValue"))
        }

        /**
         * Uses the same mapping as method_25346 but leaves the label alone; the two formulas must
         * stay identical, or the shown label and the saved value can disagree.
         */
        override fun method_25344() {
            xpValue = (1.0 + field_22753 * 99.0 + 1e-9).toInt().coerceIn(1, 100)
        }

        fun getXpValue(): Int = xpValue
    }
}
