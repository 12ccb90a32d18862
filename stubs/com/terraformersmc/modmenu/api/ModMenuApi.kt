// Stand-in for Mod Menu's API (not served by any registry): Mod Menu asks the mod's entrypoint for its
// config screen factory and builds the screen over its own.
package com.terraformersmc.modmenu.api

import net.minecraft.class_437

fun interface ConfigScreenFactory<S : class_437> {
    fun create(parent: class_437): S
}

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}
