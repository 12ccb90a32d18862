/*
 * Registers a use-item handler at startup that trades the player's experience levels for a
 * labelled bottle item. The config is loaded before the handler is registered, and the handler
 * reads ModConfigManager.config.xpAmount again on every use, so a value saved later in the same
 * process takes effect without a restart. Each early check (hand, held item, sneaking, world)
 * returns the same result value untouched; only when all pass does the handler either take the
 * levels and hand out the bottle or refuse with a message.
 */
package jalvatix

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_9279
import net.minecraft.class_9334
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class JalvaTix : ModInitializer {

    companion object {
        const val MOD_ID = "jalvatix"
        val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)
    }

    override fun onInitialize() {
        ModConfigManager.load()
        LOGGER.info("Bottle Your XP initialized! XP per bottle: ${ModConfigManager.config.xpAmount}")

        // Sneak-using a glass bottle in the main hand turns the configured levels into an XP bottle
        UseItemCallback.EVENT.register { player, world, hand ->
            if (hand != class_1268.field_5808) return@register class_1269.field_5811

            val heldStack = player.method_5998(hand)
            if (!heldStack.method_31574(class_1802.field_8469)) return@register class_1269.field_5811
            if (!player.method_5715()) return@register class_1269.field_5811
            if (world.method_8608()) return@register class_1269.field_5811

            val levelsNeeded = ModConfigManager.config.xpAmount

            // Example with xpAmount 10: a player at 12 levels passes -10 and ends at 2, and a
            // player at 9 levels loses nothing and gets the warning instead.
            if (player.field_7520 >= levelsNeeded) {
                player.method_7316(-levelsNeeded)

                // When this ability flag is set, the held stack is left unshrunk, so the player
                // keeps the bottle.
                if (!player.method_31549().field_7477) {
                    heldStack.method_7934(1)
                }

                val xpBottle = class_1799(class_1802.field_8287)
                val nbt = class_2487()
                nbt.method_10569("bottled_levels", levelsNeeded)
                xpBottle.method_57379(class_9334.field_49628, class_9279.method_57456(nbt))
                xpBottle.method_57379(class_9334.field_49631, class_2561.method_43470("XP Bottle ($levelsNeeded Levels)"))

                // After shrinking, an emptied stack frees the hand slot and the new bottle goes
                // straight there; otherwise the hand still holds bottles and the new item is added
                // to the inventory.
                if (heldStack.method_7960()) {
                    player.method_6122(hand, xpBottle)
                } else {
                    player.method_31548().method_7398(xpBottle)
                }

                class_1269.field_5812
            } else {
                player.method_7353(class_2561.method_43470("§cNot enough levels! You need $levelsNeeded level(s)."), true)
                class_1269.field_5814
            }
        }
    }
}
