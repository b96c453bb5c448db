package xyz.synomex.module.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.Hypixel;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;
import xyz.synomex.module.ModuleManager;
import xyz.synomex.module.movement.InvMoveModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.script.ScriptProtected;
import xyz.synomex.util.BlockUtils;
import xyz.synomex.util.ItemUtils;
import xyz.synomex.util.PacketUtils;

public class InvManagerModule extends Module {
    public static SliderSetting
            autoArmor,
            autoSort,
            chestStealer,
            inventoryCleaner,
            swordSlot,
            bowSlot,
            blocksSlot,
            goldenAppleSlot,
            projectileSlot,
            speedPotionSlot,
            enderPearlSlot,
            waterBucketSlot,
            lavaBucketSlot;
    public static ButtonSetting
            closeChest,
            closeInventory,
            disableInLobby,
            stealFromCustomChests,
            middleClickToClean,
            rodOverProjectile,
            onlyWithKnockback;

    enum Action {
        AUTOARMOR, SORT, STEALER, CLEANER;

        @SuppressWarnings("EnhancedSwitchMigration")
        long getDelay() {
            switch (this) {
                case AUTOARMOR:
                    return (long) autoArmor.getInput();
                case SORT:
                    return (long) autoSort.getInput();
                case STEALER:
                    return (long) chestStealer.getInput();
            }
            return (long) inventoryCleaner.getInput();
        }
    }

    enum ArmorSlot {
        BOOTS(0, 8),
        LEGGINGS(1, 7),
        CHESTPLATE(2, 6),
        HELMET(3, 5);

        final int index, slot;
        double value;
        int duplicates;

        ArmorSlot(int index, int slot) {
            this.index = index;
            this.slot = slot;
        }

        ItemStack getItemStack() {
            return mc().field_71439_g.field_71071_by.func_70440_f(index);
        }
    }

    private static final ArmorSlot[] armor = ArmorSlot.values();

    private static int bestSwordSlot = -1;
    private static double bestSword = -1;
    private static int swordDuplicates;
    private static int bestBowSlot = -1;
    private static double bestBow = -1;
    private static int bowDuplicates;

    private static long delay, waited, clicks, chestTicks;

    public InvManagerModule(int key) {
        super("InvManager", Category.player, key);
    }

    @Override
    public void link() {
        closeChest = (ButtonSetting) ModuleManager.setting(this, "Close chest");
        closeInventory = (ButtonSetting) ModuleManager.setting(this, "Close inventory");
        disableInLobby = (ButtonSetting) ModuleManager.setting(this, "Disable in lobby");
        autoArmor = (SliderSetting) ModuleManager.setting(this, "Auto armor");
        autoSort = (SliderSetting) ModuleManager.setting(this, "Auto sort");
        chestStealer = (SliderSetting) ModuleManager.setting(this, "Chest stealer");
        stealFromCustomChests = (ButtonSetting) ModuleManager.setting(this, "Steal from custom chests");
        inventoryCleaner = (SliderSetting) ModuleManager.setting(this, "Inventory cleaner");
        middleClickToClean = (ButtonSetting) ModuleManager.setting(this, "Middle click to clean");
        swordSlot = (SliderSetting) ModuleManager.setting(this, "Sword");
        bowSlot = (SliderSetting) ModuleManager.setting(this, "Bow");
        blocksSlot = (SliderSetting) ModuleManager.setting(this, "Blocks");
        goldenAppleSlot = (SliderSetting) ModuleManager.setting(this, "Golden apple");
        projectileSlot = (SliderSetting) ModuleManager.setting(this, "Projectile/Rod");
        speedPotionSlot = (SliderSetting) ModuleManager.setting(this, "Speed potion");
        enderPearlSlot = (SliderSetting) ModuleManager.setting(this, "Ender pearl");
        waterBucketSlot = (SliderSetting) ModuleManager.setting(this, "Water bucket");
        lavaBucketSlot = (SliderSetting) ModuleManager.setting(this, "Lava bucket");
        rodOverProjectile = (ButtonSetting) ModuleManager.setting(this, "Rod over projectile");
        onlyWithKnockback = (ButtonSetting) ModuleManager.setting(this, "^ Only with knockback");
    }

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    static class Scan {
        final IInventory inv;
        final int size;
        //Slot, Value:
        final double[] sword = new double[]{-1, -1}, bow = new double[]{-1, -1};
        final double[][] armor = new double[][]{{-1, -1, -1, -1}, {-1, -1, -1, -1}};

        int emptyMain, filled;

        boolean water, lava;

        Scan(IInventory inv, boolean player) {
            this.inv = inv;
            size = !player ? inv.func_70302_i_() : inv.func_70302_i_() - 4;

            int swordSlot = (int) (InvManagerModule.swordSlot.getInput() - 1) + (!player ? size != 54 ? 54 : 81 : 0);
            int bowSlot = (int) (InvManagerModule.bowSlot.getInput() - 1) + (!player ? size != 54 ? 54 : 81 : 0);

            for (int i = 0; i < size; ++i) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack != null) {
                    ++filled;
                    Item item = stack.func_77973_b();
                    water |= item == Items.field_151131_as;
                    lava |= item == Items.field_151129_at;
                } else if (i >= 9) {
                    ++emptyMain;
                }

                if (i == swordSlot) {
                    swordDuplicates = 0;
                    if(stack != null && isSword(stack) && durable(stack)) {
                        bestSwordSlot = i;
                        bestSword = ItemUtils.attackDamage(stack);
                        continue;
                    } else {
                        bestSwordSlot = -1;
                        bestSword = -1;
                    }
                } else if (i == bowSlot) {
                    bowDuplicates = 0;
                    if(stack != null && isBow(stack) && durable(stack)) {
                        bestBowSlot = i;
                        bestBow = ItemUtils.bowEnchantLevels(stack);
                        continue;
                    } else {
                        bestBowSlot = -1;
                        bestBow = -1;
                    }
                }

                if (stack == null || !durable(stack)) {
                    continue;
                }

                if (isSword(stack)) {
                    double d = ItemUtils.attackDamage(stack);
                    if (d > sword[1]) {
                        sword[1] = d;
                        sword[0] = i;
                    }
                } else if (isBow(stack)) {
                    double d = ItemUtils.bowEnchantLevels(stack);
                    if (d > bow[1]) {
                        bow[1] = d;
                        bow[0] = i;
                    }
                } else if (isArmor(stack)) {
                    int type = 3 - ((ItemArmor) stack.func_77973_b()).field_77881_a;
                    double d = ItemUtils.armorValue(stack);
                    if (d > armor[1][type]) {
                        armor[1][type] = d;
                        armor[0][type] = i;
                    }
                }
            }
        }

        //Discard entries that the given scan already holds better ones of
        void dropWorse(Scan player) {
            if (player.sword[1] > sword[1]) {
                sword[1] = -1;
            }

            if (player.bow[1] > bow[1]) {
                bow[1] = -1;
            }

            for (int i = 0; i < armor[0].length; ++i) {
                if (player.armor[1][i] > armor[1][i]) {
                    armor[1][i] = -1;
                }
            }
        }
    }

    private static boolean sortBow(Scan scan, boolean player) {
        if (scan.bow[1] != -1) {
            if (bowSlot.isNotDefault()) {
                if (scan.bow[1] > bestBow) {
                    int n = (int) scan.bow[0];
                    if (player) {
                        n = n < 9 ? n + 36 : n;
                    }
                    return click(n, (int) (bowSlot.getInput() - 1), 2, Action.SORT);
                }
            } else if (!player) {
                return click((int) scan.bow[0], 0, 1, Action.SORT);
            }
        }
        return false;
    }

    private static boolean sortSword(Scan scan, boolean player) {
        if (scan.sword[1] != -1) {
            if (swordSlot.isNotDefault()) {
                if (scan.sword[1] > bestSword) {
                    int n = (int) scan.sword[0];
                    if (player) {
                        n = n < 9 ? n + 36 : n;
                    }
                    return click(n, (int) (swordSlot.getInput() - 1), 2, Action.SORT);
                }
            } else if (!player) {
                return click((int) scan.sword[0], 0, 1, Action.SORT);
            }
        }
        return false;
    }

    private static boolean preferredRod(ItemStack stack) {
        return rodOverProjectile.isToggled() && stack != null && stack.func_77973_b() == Items.field_151112_aM &&
                (!onlyWithKnockback.isToggled() || EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, stack) > 0);
    }

    public static boolean pausedInLobby() {
        return disableInLobby.isToggled() && (Hypixel.state == Hypixel.State.LOBBY || Hypixel.skywars(1));
    }

    @Override
    public void onPreUpdate() {
        Minecraft mc = mc();
        if (mc.field_71462_r == null || pausedInLobby()) {
            delay = 0;
            chestTicks = 0;
            return;
        }

        if (PacketUtils.sentClickWindow || (PacketUtils.sentOpenInventory && (ModuleManager.enabled("InvMove") == null || InvMoveModule.inventory != InvMoveModule.Inventory.Close))) {
            return;
        }

        if (++waited < delay) {
            return;
        } else {
            clicks = 0;
            waited = 0;
        }

        if (mc.field_71462_r instanceof GuiInventory) {
            if (autoArmor.isNotDefault() || autoSort.isNotDefault() || inventoryCleaner.isNotDefault()) {
                updateArmor(); //Refresh values
                Scan scan = new Scan(mc.field_71439_g.field_71071_by, true);
                //Auto equip armor
                if (autoArmor.isNotDefault()) {
                    for (int i = 0; i < scan.armor[0].length; ++i) {
                        if (scan.armor[1][i] != -1) {
                            ArmorSlot slot = armor[i];
                            if (scan.armor[1][i] > slot.value) {
                                if (slot.getItemStack() != null) {
                                    click(slot.slot, 0, 4, Action.AUTOARMOR);
                                }
                                int s = (int) scan.armor[0][i];
                                if (click(s < 9 ? 36 + s : s, 0, 1, Action.AUTOARMOR)) {
                                    return;
                                }
                            }
                        }
                    }
                }
                //Auto sort
                if (autoSort.isNotDefault()) {
                    if (sortSword(scan, true)) {
                        return;
                    }
                    if (sortBow(scan, true)) {
                        return;
                    }

                    for (int i = 0; i < scan.size; ++i) {
                        ItemStack stack = scan.inv.func_70301_a(i);
                        if (stack == null || isSword(stack) || isBow(stack) || isArmor(stack)) {
                            continue;
                        }
                        Item item = stack.func_77973_b();
                        sortItem:
                        {
                            int n = i < 9 ? 36 + i : i;
                            if (isBlock(item)) {
                                int j = (int) (blocksSlot.getInput() - 1);
                                if (j == -1 || i == j) {
                                    break sortItem;
                                }

                                ItemStack stack2 = scan.inv.func_70301_a(j);
                                if (stack2 == null || !isBlock(stack2.func_77973_b())) {
                                    if (click(n, j, 2, Action.SORT)) {
                                        return;
                                    } else break sortItem;
                                }

                                if (stack2.field_77994_a < 64) {
                                    if (item == stack2.func_77973_b() && stack.func_77952_i() == stack2.func_77952_i()) {
                                        if (stack.field_77994_a == 64) {
                                            if (click(n, j, 2, Action.SORT)) {
                                                return;
                                            }
                                        } else if (scan.emptyMain != 0 || i == n) {
                                            if (click(n, 0, 1, Action.SORT)) {
                                                return;
                                            }
                                        }
                                    } else if (stack.field_77994_a > stack2.field_77994_a) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151153_ao) {
                                int j = (int) (goldenAppleSlot.getInput() - 1);
                                if (j != -1 && i != j) {
                                    ItemStack stack2 = scan.inv.func_70301_a(j);
                                    if (stack2 == null || stack2.func_77973_b() != Items.field_151153_ao) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151126_ay || item == Items.field_151110_aK || item == Items.field_151112_aM) {
                                int j = (int) (projectileSlot.getInput() - 1);
                                if (j != -1 && i != j) {
                                    ItemStack stack2 = scan.inv.func_70301_a(j);
                                    if (stack2 == null || stack2.func_77973_b() != Items.field_151126_ay && stack2.func_77973_b() != Items.field_151110_aK && stack2.func_77973_b() != Items.field_151112_aM) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    } else {
                                        if (preferredRod(stack2)) {
                                            break sortItem;
                                        }

                                        if (preferredRod(stack)) {
                                            if (click(n, j, 2, Action.SORT)) {
                                                return;
                                            }
                                            break sortItem;
                                        }

                                        if (item == Items.field_151112_aM) {
                                            break sortItem;
                                        }

                                        if (stack.field_77994_a >= 16) {
                                            if (stack.field_77994_a > stack2.field_77994_a) {
                                                if (click(n, j, 2, Action.SORT)) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            if (stack2.field_77994_a >= 16) break sortItem;
                                            if (item == stack2.func_77973_b()) {
                                                if (scan.emptyMain != 0 || i == n) {
                                                    if (click(n, 0, 1, Action.SORT)) {
                                                        return;
                                                    }
                                                }
                                            } else if (stack.field_77994_a > stack2.field_77994_a) {
                                                if (click(n, j, 2, Action.SORT)) {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (item == Items.field_151131_as || item == Items.field_151129_at) {
                                int j = (int) ((item == Items.field_151131_as ? waterBucketSlot : lavaBucketSlot).getInput() - 1);
                                if (j != -1 && i != j) {
                                    ItemStack stack2 = scan.inv.func_70301_a(j);
                                    if (stack2 == null || stack2.func_77973_b() != item) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151068_bn) {
                                int j = (int) (speedPotionSlot.getInput() - 1);
                                if (j != -1 && i != j) {
                                    if (isSpeedPotion(stack) && !isSpeedPotion(scan.inv.func_70301_a(j))) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151079_bi) {
                                int j = (int) (enderPearlSlot.getInput() - 1);
                                if (j != -1 && i != j) {
                                    ItemStack stack2 = scan.inv.func_70301_a(j);
                                    if (stack2 == null || stack2.func_77973_b() != Items.field_151079_bi) {
                                        if (click(n, j, 2, Action.SORT)) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //Inventory cleaner
                if (inventoryCleaner.isNotDefault() && (!middleClickToClean.isToggled() || Mouse.isButtonDown(2))) {
                    ArrayList<Integer> drop = new ArrayList<>();
                    for (int i = 0; i < scan.size; ++i) {
                        ItemStack stack = scan.inv.func_70301_a(i);
                        if (stack == null) {
                            continue;
                        }
                        Item item = stack.func_77973_b();

                        int n = i < 9 ? 36 + i : i;
                        if (isSword(stack)) {
                            if (durable(stack)) {
                                double d = ItemUtils.attackDamage(stack);
                                if (bestSword < d || bestSword == d && ++swordDuplicates <= 2) {
                                    continue;
                                }
                            }
                        } else if (item == Items.field_151031_f) {
                            if (durable(stack)) {
                                double d = ItemUtils.bowEnchantLevels(stack);
                                if (bestBow < d || bestBow == d && ++bowDuplicates <= 2) {
                                    continue;
                                }
                            }
                        } else if (isArmor(stack)) {
                            if (durable(stack)) {
                                int type = 3 - ((ItemArmor) item).field_77881_a;
                                double wornValue = armor[type].value;
                                double stackValue = ItemUtils.armorValue(stack);
                                if (wornValue < stackValue) {
                                    continue;
                                }
                                if (wornValue == stackValue && ++armor[type].duplicates <= 1) {
                                    continue;
                                }
                            }
                        } else if (isBlock(item) || item == Items.field_151153_ao || item == Items.field_151126_ay ||
                                item == Items.field_151110_aK || item == Items.field_151079_bi || item == Items.field_151032_g ||
                                item == Items.field_151063_bx || item == Items.field_151113_aN || item == Items.field_151045_i ||
                                item == Items.field_151166_bC || item == Items.field_151043_k || item == Items.field_151042_j ||
                                isUtilityBlock(item)) {
                            continue;
                        } else if (item == Items.field_151068_bn) {
                            if (!isBadPotion(stack)) {
                                continue;
                            }
                        } else if (stack.func_77976_d() == 1) {
                            int id;
                            if (!drop.contains((id = Item.func_150891_b(item)))) {
                                drop.add(id);
                                continue;
                            }
                        }

                        if (click(n, 1, 4, Action.CLEANER)) {
                            return;
                        }
                    }
                }

                if (closeInventory.isToggled()) {
                    mc.field_71439_g.func_71053_j();
                }
            }
        } else if (mc.field_71462_r instanceof GuiChest) {
            if (chestStealer.isNotDefault()) {
                if (++chestTicks <= 1) {
                    return;
                }

                ContainerChest chest = (ContainerChest) mc.field_71439_g.field_71070_bA;
                IInventory inv = chest.func_85151_d();
                if (!stealFromCustomChests.isToggled() && !inv.func_70005_c_().isEmpty() && !inv.func_70005_c_().contains("Chest")) {
                    return;
                }

                updateArmor();
                Scan chestScan = new Scan(inv, false);
                Scan playerScan = new Scan(mc.field_71439_g.field_71071_by, true);
                chestScan.dropWorse(playerScan);

                //Inventory full: only take items that can stack onto ones already held
                if (playerScan.size == playerScan.filled) {
                    for (int i = 0; i < chestScan.size; ++i) {
                        ItemStack stack = chestScan.inv.func_70301_a(i);
                        if (stack == null) {
                            continue;
                        }
                        Item item = stack.func_77973_b();
                        if (!isBlock(item)) {
                            if (item != Items.field_151153_ao && item != Items.field_151126_ay && item != Items.field_151110_aK &&
                                    item != Items.field_151079_bi && item != Items.field_151032_g &&
                                    item != Items.field_151113_aN && item != Items.field_151045_i && item != Items.field_151166_bC &&
                                    item != Items.field_151043_k && item != Items.field_151042_j && !isUtilityBlock(item)) {
                                continue;
                            }
                        }

                        for (int j = 0; j < playerScan.size; ++j) {
                            ItemStack stack2 = playerScan.inv.func_70301_a(j);
                            if (stack2 != null && item == stack2.func_77973_b() && stack2.field_77994_a < stack2.func_77976_d() &&
                                    (!isBlock(item) || ((ItemBlock) item).func_179223_d() == ((ItemBlock) stack2.func_77973_b()).func_179223_d())) {
                                if (click(i, 0, 1, Action.STEALER)) {
                                    return;
                                }
                            }
                        }
                    }
                } else { //Auto sort
                    if (sortSword(chestScan, false)) {
                        return;
                    }
                    if (sortBow(chestScan, false)) {
                        return;
                    }

                    for (int i = 0; i < chestScan.armor[0].length; ++i) {
                        if (chestScan.armor[1][i] != -1) {
                            if (chestScan.armor[1][i] > armor[i].value) {
                                if (click((int) chestScan.armor[0][i], 0, 1, Action.STEALER)) {
                                    return;
                                }
                            }
                        }
                    }

                    for (int i = 0; i < chestScan.size; ++i) {
                        ItemStack stack = chestScan.inv.func_70301_a(i);
                        if (stack == null || isSword(stack) || isBow(stack) || isArmor(stack)) {
                            continue;
                        }
                        Item item = stack.func_77973_b();
                        stealItem:
                        {
                            if (isBlock(item)) {
                                int j = (int) (blocksSlot.getInput() - 1);
                                if (j == -1) {
                                    if (click(i, 0, 1, Action.STEALER)) {
                                        return;
                                    }
                                    continue;
                                }

                                ItemStack stack2 = playerScan.inv.func_70301_a(j);
                                if (stack2 == null || !isBlock(stack2.func_77973_b()) ||
                                        ((ItemBlock) item).func_179223_d() != ((ItemBlock) stack2.func_77973_b()).func_179223_d() &&
                                                stack.field_77994_a > stack2.field_77994_a) {
                                    if (click(i, j, 2, Action.STEALER)) {
                                        return;
                                    }
                                }
                            } else if (item == Items.field_151153_ao) {
                                int j = (int) (goldenAppleSlot.getInput() - 1);
                                if (j == -1) {
                                    if (click(i, 0, 1, Action.STEALER)) {
                                        return;
                                    }
                                    continue;
                                }
                                ItemStack stack2 = playerScan.inv.func_70301_a(j);
                                if (stack2 == null || stack2.func_77973_b() != Items.field_151153_ao) {
                                    if (click(i, j, 2, Action.STEALER)) {
                                        return;
                                    }
                                }
                            } else if (item == Items.field_151126_ay || item == Items.field_151110_aK || item == Items.field_151112_aM) {
                                int j = (int) (projectileSlot.getInput() - 1);
                                if (j == -1) {
                                    if (click(i, 0, 1, Action.STEALER)) {
                                        return;
                                    }
                                    continue;
                                }
                                ItemStack stack2 = playerScan.inv.func_70301_a(j);
                                if (stack2 == null || stack2.func_77973_b() != Items.field_151126_ay && stack2.func_77973_b() != Items.field_151110_aK && stack2.func_77973_b() != Items.field_151112_aM ||
                                        preferredRod(stack) && !preferredRod(stack2)) {
                                    if (click(i, j, 2, Action.STEALER)) {
                                        return;
                                    }
                                } else {
                                    if (stack.field_77994_a > stack2.field_77994_a) {
                                        if (stack2.func_77973_b() == Items.field_151112_aM) {
                                            break stealItem;
                                        }

                                        if (item == stack2.func_77973_b()) {
                                            if (stack.field_77994_a <= 16) {
                                                if (click(i, 0, 1, Action.STEALER)) {
                                                    return;
                                                }
                                            } else if (click(i, j, 2, Action.STEALER)) {
                                                return;
                                            }
                                        } else if (click(i, j, 2, Action.STEALER)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151131_as || item == Items.field_151129_at) {
                                if (item == Items.field_151131_as ? playerScan.water : playerScan.lava) {
                                    continue;
                                }

                                int j = (int) ((item == Items.field_151131_as ? waterBucketSlot : lavaBucketSlot).getInput() - 1);
                                if (j == -1) {
                                    if (click(i, 0, 1, Action.STEALER)) {
                                        return;
                                    }
                                } else {
                                    if (click(i, j, 2, Action.STEALER)) {
                                        return;
                                    }
                                }
                                if (item == Items.field_151131_as) {
                                    playerScan.water = true;
                                } else {
                                    playerScan.lava = true;
                                }
                                continue;
                            } else if (item == Items.field_151068_bn) {
                                if (isSpeedPotion(stack)) {
                                    int j = (int) (speedPotionSlot.getInput() - 1);
                                    if (j == -1) {
                                        if (click(i, 0, 1, Action.STEALER)) {
                                            return;
                                        }
                                        continue;
                                    }
                                    ItemStack stack2 = playerScan.inv.func_70301_a(j);
                                    if (!isSpeedPotion(stack2)) {
                                        if (click(i, j, 2, Action.STEALER)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (item == Items.field_151079_bi) {
                                int j = (int) (enderPearlSlot.getInput() - 1);
                                if (j == -1) {
                                    if (click(i, 0, 1, Action.STEALER)) {
                                        return;
                                    }
                                    continue;
                                }
                                ItemStack stack2 = playerScan.inv.func_70301_a(j);
                                if (stack2 == null || stack2.func_77973_b() != Items.field_151079_bi) {
                                    if (click(i, j, 2, Action.STEALER)) {
                                        return;
                                    }
                                }
                            }
                        }
                        if (item instanceof ItemBlock && !isBlock(item) && !isUtilityBlock(item)) {
                            continue;
                        }
                        if (click(i, 0, 1, Action.STEALER)) {
                            return;
                        }
                    }
                }

                if (closeChest.isToggled()) {
                    mc.field_71439_g.func_71053_j();
                }
            }
        }
    }

    private static boolean isBadPotion(ItemStack stack) {
        if (stack != null && stack.func_77973_b() == Items.field_151068_bn) {
            List<PotionEffect> list = ((ItemPotion)stack.func_77973_b()).func_77832_l(stack);
            if (list != null) {
                for (PotionEffect effect : list) {
                    String string = effect.toString();
                    if (string.contains("poison") || string.contains("moveSlowdown")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static boolean isSpeedPotion(ItemStack stack) {
        if (stack != null && stack.func_77973_b() == Items.field_151068_bn) {
            List<PotionEffect> list = ((ItemPotion)stack.func_77973_b()).func_77832_l(stack);
            if (list != null) {
                for (PotionEffect effect : list) {
                    if (effect.toString().contains("moveSpeed")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void updateArmor() {
        for (ArmorSlot slot : armor) {
            ItemStack stack = slot.getItemStack();
            slot.value = stack != null && isArmor(stack) && durable(stack) ? ItemUtils.armorValue(stack) : 0;
            slot.duplicates = 0;
        }
    }

    private static boolean isArmor(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemArmor;
    }

    private static boolean isSword(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemSword;
    }
    
    private static boolean isBow(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151031_f;
    }

    private static boolean isBlock(Item item) {
        return item instanceof ItemBlock && BlockUtils.isPlaceable(((ItemBlock) item).func_179223_d());
    }

    private static boolean isUtilityBlock(Item item) {
        return item == Item.func_150898_a(Blocks.field_150486_ae) ||
                item == Item.func_150898_a(Blocks.field_150462_ai) ||
                item == Item.func_150898_a(Blocks.field_150381_bn) ||
                item == Item.func_150898_a(Blocks.field_150467_bQ);
    }

    private static boolean durable(ItemStack stack) {
        return ItemUtils.hasDurability(stack, 0.1);
    }

    private static boolean click(int slot, int button, int mode, Action action) {
        delay = action.getDelay();
        ++clicks;
        ScriptProtected.guiClick(slot, button, mode);
        return delay != 0;
    }

    @Override
    public void onDisable() {
        clicks = 0;
        chestTicks = 0;
        delay = 0;
        waited = 0;
    }
}
