// Stand-in for the host (Minecraft 1.8.9): a sound at a place with volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    protected final ResourceLocation field_147664_a;
    protected float field_147662_b;
    protected float field_147663_c;
    protected float field_147660_d;
    protected float field_147661_e;
    protected float field_147658_f;

    public PositionedSoundRecord(ResourceLocation soundResource, float volume, float pitch, float xPosition, float yPosition, float zPosition) {
        this.field_147664_a = soundResource;
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
        this.field_147660_d = xPosition;
        this.field_147661_e = yPosition;
        this.field_147658_f = zPosition;
    }
}
