package xyz.synomex.module.player;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;

public class AutoToolModule extends Module {
	@Override public int spoofedSlot() { return previousSlot; }
	public static SliderSetting hoverDelay; public static ButtonSetting
			disableOnInteractable, disableHoldingBlocks, disableRightClick,
			enableHoldingTools, enableSneaking, requireMouseDown, spoofItem, swapToPrevious;
	public static int previousSlot = -1; private boolean swapped; private long hoverTicks;
	public AutoToolModule(int key) { super("AutoTool", Category.player, key); }

	@Override public void link() {
		hoverDelay = (SliderSetting) ModuleManager.setting(this, "Hover delay");
		disableOnInteractable = (ButtonSetting) ModuleManager.setting(this, "Disable on interactable");
		disableHoldingBlocks = (ButtonSetting) ModuleManager.setting(this, "Disable while holding blocks");
		disableRightClick = (ButtonSetting) ModuleManager.setting(this, "Disable while right click");
		enableHoldingTools = (ButtonSetting) ModuleManager.setting(this, "Enable when holding tools");
		enableSneaking = (ButtonSetting) ModuleManager.setting(this, "Enable when sneaking");
		requireMouseDown = (ButtonSetting) ModuleManager.setting(this, "Require mouse down");
		spoofItem = (ButtonSetting) ModuleManager.setting(this, "Spoof item"); swapToPrevious = (ButtonSetting)
				ModuleManager.setting(this, "Swap to previous slot");
	}

	@Override public void onUpdate() {
		Minecraft mc = Minecraft.func_71410_x();
		if (!mc.field_71415_G || mc.field_71462_r != null || ScaffoldModule.active || AutoBlockinModule.active ||
				(disableHoldingBlocks.enabled && PlayerUtils.holdingScaffoldBlock()) || (requireMouseDown.enabled &&
				!Mouse.isButtonDown(0)) || (disableRightClick.enabled && Mouse.isButtonDown(1))) { swapBack(); swapped = false; return; }

		boolean holdingTools = enableHoldingTools.enabled, sneaking = enableSneaking.enabled;
		if (holdingTools || sneaking)
			if (!(sneaking && mc.field_71439_g.func_70093_af()) && !(holdingTools && PlayerUtils.holdingTool())) { swapBack(); swapped = false; return; }

		MovingObjectPosition mop = mc.field_71476_x;
		if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) { hoverTicks = 0; reset(); return; }

		if (!hoverDelay.isAtMin())
			if ((++hoverTicks) < hoverDelay.getInput()) return;

		Block block = mc.field_71441_e.func_180495_p(mop.func_178782_a()).func_177230_c();
		if (disableOnInteractable.enabled && BlockUtils.isInteractable(block)) { reset(); return; }

		if (!swapped) if (swapToPrevious.enabled) previousSlot = mc.field_71439_g.field_71071_by.field_70461_c; swapped = true;
		setSlot(ItemUtils.bestToolSlot(block));
	}

	public static void swapBack() { if (previousSlot != -1) { setSlot(previousSlot); previousSlot = -1; } }
	public static boolean setSlot(int slot) { if (slot == -1) return false; Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70461_c = slot; return true; }
	private void reset() { swapBack(); swapped = false; }

	@Override public void onDisable() { hoverTicks = 0; reset(); }
}
