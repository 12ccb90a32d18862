// Stand-in for Fabric API's data generation (not served by any registry).
package net.fabricmc.fabric.api.datagen.v1

interface DataGeneratorEntrypoint {
    fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator)
}

class FabricDataGenerator {
    var packs = 0

    /**
     * Only counts here, while Fabric API's createPack returns a pack.
     */
    fun createPack() { packs++ }
}
