// Stand-in for Fabric Loader (not served by any registry): the game's directory is the working directory.
package net.fabricmc.loader.api

import java.nio.file.Path

class FabricLoader private constructor() {
    val configDir: Path = Path.of("config")

    companion object {
        private val instance = FabricLoader()

        @JvmStatic fun getInstance() = instance
    }
}
