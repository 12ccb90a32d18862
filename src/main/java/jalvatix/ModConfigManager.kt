/*
 * Keeps the single in-memory ModConfig and moves it to and from jalvatix.json in the loader's
 * config directory as pretty-printed JSON.
 */
package jalvatix

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import net.fabricmc.loader.api.FabricLoader

object ModConfigManager {
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    private val configFile: File = FabricLoader.getInstance().configDir.resolve("jalvatix.json").toFile()

    var config: ModConfig = ModConfig()
        private set

    /**
     * A missing file is created with the defaults, while an unreadable or empty file falls back to
     * the defaults without being rewritten; any loaded value is clamped to 1..100, so 250 becomes
     * 100.
     */
    fun load() {
        if (configFile.exists()) {
            try {
                config = gson.fromJson(configFile.readText(), ModConfig::class.java) ?: ModConfig()
                config.xpAmount = config.xpAmount.coerceIn(1, 100)
            } catch (e: Exception) {
                JalvaTix.LOGGER.error("Could not read $configFile, using the defaults", e)
                config = ModConfig()
            }
        } else {
            save()
        }
    }

    fun save() {
        configFile.parentFile?.mkdirs()
        configFile.writeText(gson.toJson(config))
    }
}
