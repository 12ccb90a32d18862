// Example host: does the part of Fabric Loader, Mixin, Mod Menu and the game, then plays a user's actions.
package example

import com.google.gson.JsonParser
import com.terraformersmc.modmenu.api.ModMenuApi
import jalvatix.mixin.ExperienceBottleEntityMixin
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.minecraft.*
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Type
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/**
 * Parses a resource found through the thread's context class loader; a missing one throws at the
 * !!.
 */
fun json(name: String) = JsonParser.parseReader(Thread.currentThread().contextClassLoader.getResourceAsStream(name)!!.reader()).asJsonObject

/**
 * Each call makes new instances through the no-argument constructors, so each openConfig gets a
 * fresh modmenu entrypoint; an absent key throws.
 */
fun entrypoints(key: String) = json("fabric.mod.json")["entrypoints"].asJsonObject[key].asJsonArray
    .map { Class.forName(it.asString).getDeclaredConstructor().newInstance() }

/** Launches the mod once. */
val generator by lazy {
    // Runs main, then client, then data-generation entrypoints, once, on first access; main and
    // the test's init both trigger it.
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
    entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    FabricDataGenerator().also { gen -> entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(gen) } }
}

fun mixins() = json("jalvatix.mixins.json").let { config ->
    config["mixins"].asJsonArray.map { Class.forName(config["package"].asString + "." + it.asString) }
}

/** Read from the class file, which alone keeps @Mixin. */
fun target(mixin: Class<*>): String {
    // The class file is looked up beside the mixin by its simple name, so a top-level class is
    // expected.
    val node = ClassNode().also { ClassReader(mixin.getResourceAsStream(mixin.simpleName + ".class")).accept(it, 0) }
    // ASM stores annotation values as name, value pairs, so index 1 is the first element's value;
    // @Mixin must be the first invisible annotation, e.g. [class_1683] gives
    // net.minecraft.class_1683.
    return ((node.invisibleAnnotations[0].values[1] as List<*>)[0] as Type).className
}

/** Applied once, as Mixin does at load. */
val collisionHandlers by lazy {
    // Keeps @Inject handlers of class_1683 mixins that name method_7488 at HEAD, made accessible
    // for reflective calls; their order follows declaredMethods, which Java leaves unspecified.
    mixins().filter { target(it) == class_1683::class.java.name }.flatMap { mixin ->
        mixin.declaredMethods.filter { it.getAnnotation(Inject::class.java)?.run { "method_7488" in method && at[0].value == "HEAD" } == true }
    }.onEach { it.isAccessible = true }
}

/** Mixin merges the mixin into class_1683. */
class ThrownBottle(world: class_1937) : ExperienceBottleEntityMixin(class_1299(), world) {
    var vanillaRan = false
}

/** The injected handlers run first; vanilla (orbs) only when none cancelled. */
fun throwBottle(stack: class_1799, world: class_1937, x: Double) = ThrownBottle(world).apply {
    this.stack = stack
    this.x = x
    for (handler in collisionHandlers) {
        // A fresh CallbackInfo per handler; the first cancel returns the bottle at once, skipping
        // later handlers and leaving vanillaRan false.
        val callback = CallbackInfo("method_7488", handler.getAnnotation(Inject::class.java).cancellable)
        handler.invoke(this, class_239(), callback)
        if (callback.isCancelled) return@apply
    }
    vanillaRan = true
}

fun player(world: class_1937, x: Double, levels: Int) = class_1657(world).also {
    it.x = x
    // Only a class_3218 keeps players, so a player in any other world is never found as nearest.
    it.field_7520 = levels
    (world as? class_3218)?.players?.add(it)
}

/**
 * The result is the first listener result that is not PASS.
 */
fun use(player: class_1657, hand: class_1268 = class_1268.field_5808) =
    UseItemCallback.EVENT.invoker().interact(player, player.method_73183(), hand)

/**
 * Shows the screen through method_1507, which sizes it, clears its children and runs method_25426.
 */
fun openConfig(client: class_310, parent: class_437) =
    (entrypoints("modmenu")[0] as ModMenuApi).getModConfigScreenFactory().create(parent).also { client.method_1507(it) }

fun drawn(screen: class_437) = class_332().also { screen.method_25394(it, 0, 0, 0f) }.drawn
fun slider(screen: class_437) = screen.children.filterIsInstance<class_357>()[0]
fun press(screen: class_437, label: String) = screen.children.filterIsInstance<class_4185>().first { "${it.message}" == label }.press()
/**
 * Relative to the working directory.
 */
val configFile = java.io.File("config/jalvatix.json")
fun configText() = configFile.readText()

fun main(args: Array<String>) {
    println("Data generator packs: ${generator.packs}")
    val world = class_3218()
    // Levels come from the first argument, else 25; glass bottles from the second, else 3.
    val player = player(world, 0.0, args.getOrNull(0)?.toInt() ?: 25)
    val hand = class_1268.field_5808
    player.sneaking = true
    player.method_6122(hand, class_1799(class_1802.field_8469, args.getOrNull(1)?.toInt() ?: 3))
    // A sent message, such as a failure, ends the loop even while glass bottles remain.
    while (player.method_5998(hand).method_31574(class_1802.field_8469) && player.messages.isEmpty()) {
        println("${use(player)}: levels ${player.field_7520}, message ${player.messages}, hand ${player.method_5998(hand)}, inventory ${player.method_31548().stacks}")
    }
    (player.method_31548().stacks + player.method_5998(hand)).firstOrNull { it.method_31574(class_1802.field_8287) }?.let {
        val other = player(world, 10.0, 0)
        val bottle = throwBottle(it, world, 7.0)
        println("Thrown 3 blocks from a second player: their levels ${other.field_7520}, events ${world.events}, removed ${bottle.removed}, vanilla ran ${bottle.vanillaRan}")
    }
    val client = class_310()
    val parent = class_437(class_2561.method_43470("Mods"))
    val screen = openConfig(client, parent)
    println("Config screen: ${slider(screen).message}, drawn ${drawn(screen)}")
    // Third argument, else 0.5; moveTo clamps it to 0 through 1.
    slider(screen).moveTo(args.getOrNull(2)?.toDouble() ?: 0.5)
    println("Slider moved: ${slider(screen).message}, drawn ${drawn(screen)}")
    press(screen, "Save & Done")
    println("Saved: ${configText()}, screen shown: ${client.screen?.field_22785}")
}
