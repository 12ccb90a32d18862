// Stand-in for Fabric Loader (not served by any registry): the game's directory is the working directory.
package net.fabricmc.loader.api

import java.nio.file.Path

object FabricLoader {
    val configDir: Path = Path.of("config")

    fun getInstance() = this
}
