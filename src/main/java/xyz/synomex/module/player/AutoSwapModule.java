package xyz.synomex.module.player;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PlayerUtils;
import xyz.synomex.util.SwapSlot;

/*
 * Swaps to the next stack of blocks (the biggest other one in the hotbar) when the held one runs
 * low, at Switch at blocks or fewer, or runs out while placing. Scaffold and FastPlace swap
 * through swap(), which keeps the slot they swapped away from in their SwapSlot; with Spoof item
 * the hand keeps showing that slot's item while Scaffold holds the blocks (Hooks).
 */
public class AutoSwapModule extends Module {

    public static SliderSetting switchAt;

    private static int lastSlot = -1;
    private static int lastCount;

    public AutoSwapModule(int key) {
        super("AutoSwap", Category.player, key);
    }

    @Override
    public void link() {
        switchAt = (SliderSetting) ModuleManager.setting(this, "Switch at");
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    /** blocks in the hotbar that can be placed */
    public static int countBlocks() {
        int count = 0;
        for (int i = 0; i < 9; i++) {
            ItemStack itemStack = mc().field_71439_g.field_71071_by.func_70301_a(i);
            if (ItemUtils.isScaffoldBlock(itemStack)) {
                count += itemStack.field_77994_a;
            }
        }
        return count;
    }

    private static int nextSlot() {
        int current = PlayerUtils.currentSlot();
        int slot = -1;
        int most = 0;
        for (int i = 0; i < 9; i++) {
            if (i == current) continue;
            ItemStack itemStack = mc().field_71439_g.field_71071_by.func_70301_a(i);
            if (ItemUtils.isScaffoldBlock(itemStack) && itemStack.field_77994_a > most) {
                most = itemStack.field_77994_a;
                slot = i;
            }
        }
        return slot;
    }

    /** swaps to the next stack; false when there is none */
    public static boolean swap(SwapSlot swapSlot) {
        int slot = nextSlot();
        if (slot == -1) return false;
        if (swapSlot.slot == -1) swapSlot.slot = PlayerUtils.currentSlot();
        PlayerUtils.setSlot(slot, false);
        return true;
    }

    private static int heldCount() {
        ItemStack itemStack = mc().field_71439_g.func_70694_bm();
        return ItemUtils.isScaffoldBlock(itemStack) ? itemStack.field_77994_a : 0;
    }

    @Override
    public void onUpdate() {
        // Scaffold and FastPlace's own swapping see to it while they place
        if (ScaffoldModule.active || (ModuleManager.enabled("FastPlace") != null && FastPlaceModule.autoSwapBlocks.isToggled())) {
            lastSlot = -1;
            return;
        }
        int slot = PlayerUtils.currentSlot();
        int count = heldCount();
        // swap only right after a block of the held stack was used
        if (slot == lastSlot && count < lastCount && count <= switchAt.getInput()) {
            int next = nextSlot();
            if (next != -1) {
                PlayerUtils.setSlot(next, false);
                slot = next;
                count = heldCount();
            }
        }
        lastSlot = slot;
        lastCount = count;
    }

    @Override
    public void onDisable() {
        lastSlot = -1;
    }
}
