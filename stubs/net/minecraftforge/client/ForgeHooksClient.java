// Stand-in for the host (Forge 1.8.9): client hooks; camera transforms are GL work, so the model comes back unchanged.
package net.minecraftforge.client;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.resources.model.IBakedModel;

public class ForgeHooksClient {
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType) {
        return model;
    }
}
