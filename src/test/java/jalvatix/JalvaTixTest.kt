/*
 * Drives the mod through the example host, checking its registrations, the bottling of levels,
 * thrown bottles, and the config screen and file. JUnit makes a new instance, and so a new server
 * world, for each test, while the generator, handlers, listeners, ModConfigManager.config and the
 * config file persist across tests; init therefore resets xpAmount to 10.
 */
package jalvatix

import com.terraformersmc.modmenu.api.ModMenuApi
import example.*
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class JalvaTixTest {
    private val world = class_3218()
    private val hand = class_1268.field_5808
    private val client = class_310()
    private val parent = class_437(class_2561.method_43473())

    init {
        generator
        // Tests change xpAmount and the change outlives the instance, so every test starts from
        // 10.
        ModConfigManager.config.xpAmount = 10
    }

    /**
     * The player is sneaking, at x 0, with glass bottles in the main hand, and is added to the
     * world's players when the world is a class_3218.
     */
    private fun bottler(levels: Int, bottles: Int = 1, world: class_1937 = this.world) = player(world, 0.0, levels).apply {
        sneaking = true
        method_6122(hand, class_1799(class_1802.field_8469, bottles))
    }

    private fun state(player: class_1657) = "${player.field_7520} ${player.method_5998(hand)} ${player.method_31548().stacks}"

    /**
     * A 10-level player bottles its single glass bottle, and the hand then holds the made
     * experience bottle.
     */
    private fun made() = bottler(10).also { use(it) }.method_5998(hand)

    @Test
    fun `registrations name project classes of the right types`() {
        val types = mapOf("main" to ModInitializer::class, "client" to ClientModInitializer::class,
            "modmenu" to ModMenuApi::class, "fabric-datagen" to DataGeneratorEntrypoint::class)
        assertEquals(types.keys, json("fabric.mod.json")["entrypoints"].asJsonObject.keySet())
        types.forEach { (key, type) -> assertTrue(entrypoints(key).all { type.isInstance(it) && it.javaClass.name.startsWith("jalvatix.") }) }
        assertEquals("jalvatix.mixin.ExperienceBottleEntityMixin net.minecraft.class_1683", mixins().joinToString { it.name + " " + target(it) })
        assertEquals(1, collisionHandlers.size)
    }

    @Test
    fun `bottling takes the configured levels`() {
        val player = bottler(25, 3)
        // 25 levels minus 10 leaves 15; one of the 3 glass bottles is used, and the named bottle
        // goes to the inventory.
        assertEquals("SUCCESS 15 2 glass_bottle [1 experience_bottle \"XP Bottle (10 Levels)\"]", "${use(player)} ${state(player)}")
    }

    @Test
    fun `bottling branches`() {
        val last = bottler(10)
        val creative = bottler(10).apply { method_31549().field_7477 = true }
        val poor = bottler(9)
        assertEquals("SUCCESS SUCCESS FAIL", "${use(last)} ${use(creative)} ${use(poor)}")
        assertEquals("0 1 experience_bottle \"XP Bottle (10 Levels)\" []", state(last))
        // Creative still pays the levels but keeps the glass bottle.
        assertEquals("0 1 glass_bottle [1 experience_bottle \"XP Bottle (10 Levels)\"]", state(creative))
        assertEquals("9 1 glass_bottle []", state(poor))
        assertEquals(listOf("§cNot enough levels! You need 10 level(s)." to true), poor.messages)

        val offHand = bottler(20).apply { method_6122(class_1268.field_5810, method_5998(hand)) }
        val otherItem = bottler(20).apply { method_6122(hand, class_1799(class_1802.field_8287)) }
        val standing = bottler(20).apply { sneaking = false }
        val onClient = bottler(20, 1, class_1937(true))
        // Each player lacks one condition: main hand, glass bottle, sneaking or server world; none
        // of them pays levels.
        assertEquals("PASS PASS PASS PASS", "${use(offHand, class_1268.field_5810)} ${use(otherItem)} ${use(standing)} ${use(onClient)}")
        assertTrue(listOf(offHand, otherItem, standing, onClient).all { it.field_7520 == 20 })
    }

    @Test
    fun `a thrown bottle gives its levels to the nearest player within 5 blocks`() {
        val near = player(world, 12.0, 0)
        val far = player(world, 14.0, 0)
        // The player made() adds at x 0 is also in the world, 10 blocks away, so near at 2 blocks
        // wins over far at 4.
        val thrown = throwBottle(made(), world, 10.0)
        assertEquals(listOf(Triple(2002, class_2338(10, 0, 0), 65280)), world.events)
        // At x 30 every player is more than 5 blocks off, yet the bottle is removed without
        // vanilla running, so its levels are lost.
        val lost = throwBottle(made(), world, 30.0)
        assertEquals("10 0 true false true false", "${near.field_7520} ${far.field_7520} ${thrown.removed} ${thrown.vanillaRan} ${lost.removed} ${lost.vanillaRan}")
    }

    @Test
    fun `ordinary, zero-level and client-side bottles fall through to vanilla`() {
        val near = player(world, 1.0, 0)
        val custom = { nbt: class_2487 -> class_1799(class_1802.field_8287).apply { method_57379(class_9334.field_49628, class_9279.method_57456(nbt)) } }
        val zero = class_2487().apply { method_10569("bottled_levels", 0) }
        // The cases are no custom data, empty custom data, bottled_levels of 0, and a made bottle
        // on a client world.
        for ((stack, where) in listOf(class_1799(class_1802.field_8287) to world, custom(class_2487()) to world, custom(zero) to world, made() to class_1937(true))) {
            assertEquals("true false", throwBottle(stack, where, 0.0).run { "$vanillaRan $removed" })
        }
        assertEquals("0 []", "${near.field_7520} ${world.events}")
    }

    @Test
    fun `the config screen saves the slider's value, and Cancel nothing`() {
        ModConfigManager.save()
        val cancelled = openConfig(client, parent)
        slider(cancelled).moveTo(1.0)
        press(cancelled, "Cancel")
        assertTrue(client.screen === parent && "\"xpAmount\": 10" in configText())
        val screen = openConfig(client, parent)
        assertEquals("Levels per Bottle: 10", "${slider(screen).message}")
        slider(screen).moveTo(0.5)
        assertEquals("Levels per Bottle: 50 Levels to Bottle: 50", "${slider(screen).message} ${drawn(screen)[0]}")
        press(screen, "Save & Done")
        assertTrue(client.screen === parent && "\"xpAmount\": 50" in configText())
        // The saved 50 now applies: 60 levels leave 10.
        assertEquals(10, bottler(60).also { use(it) }.field_7520)
    }

    @Test
    fun `every saved value opens and saves unchanged`() {
        for (n in 1..100) {
            ModConfigManager.config.xpAmount = n
            // Opening and saving without touching the slider must not move the value, so the
            // slider's mapping returns each of 1 to 100 exactly.
            press(openConfig(client, parent), "Save & Done")
            assertEquals(n, ModConfigManager.config.xpAmount)
        }
    }

    @Test
    fun `the file is created, clamped, and kept when not JSON`() {
        // A missing file gives 10 and is created; 0 and 250 clamp to 1 and 100; text that is not
        // JSON gives 10.
        for ((text, expected) in listOf(null to 10, "{\"xpAmount\": 0}" to 1, "{\"xpAmount\": 250}" to 100, "" to 10, "not json" to 10)) {
            if (text == null) configFile.delete() else configFile.writeText(text)
            ModConfigManager.load()
            assertEquals(expected to true, ModConfigManager.config.xpAmount to configFile.exists())
        }
        assertEquals("not json", configText())
    }
}
