/*
 * Client entry point; its body is empty, so it registers nothing.
 */
package jalvatix.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class jalvatixClient : ClientModInitializer {
    override fun onInitializeClient() {
    }
}
