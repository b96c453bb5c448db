// Stand-in for the host (Minecraft 1.8.9): the particle manager; rendering draws nothing, so no particle is kept.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class EffectRenderer {
    protected World field_78878_a;

    public EffectRenderer(World worldIn, TextureManager textureManager) {
        this.field_78878_a = worldIn;
    }

    /** emitParticleAtEntity: the particles would only be drawn, so nothing is emitted. */
    public void func_178926_a(Entity entityIn, EnumParticleTypes particleTypes) {
    }
}
