/*
 * Injects at the start of the bottle entity's collision handler and, on a server world, checks the
 * thrown stack's custom data for a positive "bottled_levels" integer. When found, it grants that
 * many levels to a player within 5 blocks, plays a world event at the bottle's position, removes
 * the entity and cancels the original handler. Missing data, or a zero or negative count, falls
 * through to the unchanged collision behaviour.
 */
package jalvatix.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1683;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1683.class)
public abstract class ExperienceBottleEntityMixin extends class_3857 {
    protected ExperienceBottleEntityMixin(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Bottles carrying stored levels grant them to the nearest player instead of dropping orbs
    @Inject(method = "method_7488", at = @At("HEAD"), cancellable = true)
    private void jalvatix_onCollision(class_239 hitResult, CallbackInfo ci) {
        // This only runs on a server world; on the client the original handler always proceeds.
        if (this.method_73183() instanceof class_3218 serverWorld) {
            class_1799 stack = this.method_7495();
            if (stack != null) {
                class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
                if (nbtComponent != null) {
                    class_2487 nbt = nbtComponent.method_57461();
                    if (nbt.method_10545("bottled_levels")) {
                        // A key holding a non-integer value gives an empty result, so orElse(0)
                        // makes it fall through as zero.
                        int levels = nbt.method_10550("bottled_levels").orElse(0);

                        if (levels > 0) {
                            // If nobody is within range, the levels are lost, yet the bottle is
                            // still removed below.
                            class_1657 playerEntity = serverWorld.method_18460(this, 5.0D);
                            if (playerEntity != null) {
                                playerEntity.method_7316(levels);
                            }

                            // Particle effect
                            serverWorld.method_20290(2002, this.method_24515(), 65280);

                            this.method_31472();
                            // Cancelling skips the original handler, so this bottle spawns no
                            // normal orbs.
                            ci.cancel();
                        }
                    }
                }
            }
        }
    }
}
