/*
 * Holds the one tunable setting, levels per bottle, defaulting to ten.
 */
package jalvatix

data class ModConfig(
    var xpAmount: Int = 10
)
