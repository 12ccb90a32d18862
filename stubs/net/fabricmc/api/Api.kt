// Stand-in for Fabric Loader's entrypoint types (not served by any registry).
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}

interface ClientModInitializer {
    fun onInitializeClient()
}

enum class EnvType { CLIENT, SERVER }

/** Marks what exists only in one environment. */
annotation class Environment(val value: EnvType)
