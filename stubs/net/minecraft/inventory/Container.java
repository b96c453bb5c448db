// Stand-in for the host (Minecraft 1.8.9): an open window's slots and the clicks that move items between them and the cursor.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    private short field_75150_e;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    public List<ItemStack> func_75138_a() {
        List<ItemStack> list = new ArrayList<ItemStack>();
        for (Slot slot : this.field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    public Slot func_75139_a(int index) {
        return this.field_75151_b.get(index);
    }

    public short func_75136_a(InventoryPlayer inventory) {
        return ++this.field_75150_e;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** Shift-click: moves the slot's stack to the other part of the window; null when nothing moved. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * A click in the window. mode 0: pick up / put down / swap with the cursor (button 0 whole stack, 1 half or one);
     * mode 1: shift-click; mode 2: swap with hotbar slot `button`; mode 4: drop one (button 0) or the stack (1).
     * Slot -999 outside the window drops the cursor stack. Returns the slot's stack as it was.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (slotId == -999) {
            if ((mode == 0 || mode == 4) && inv.func_70445_o() != null) {
                ItemStack cursor = inv.func_70445_o();
                if (button == 0 || cursor.field_77994_a <= 1) {
                    inv.func_70437_b(null);
                } else {
                    split(cursor, 1);
                }
            }
            return null;
        }
        if (slotId < 0 || slotId >= this.field_75151_b.size()) {
            return null;
        }
        Slot slot = this.field_75151_b.get(slotId);
        ItemStack before = slot.func_75211_c();
        if (mode == 1) {
            return this.func_82846_b(player, slotId);
        }
        if (mode == 0) {
            ItemStack inSlot = slot.func_75211_c();
            ItemStack cursor = inv.func_70445_o();
            if (inSlot == null) {
                if (cursor != null && slot.func_75214_a(cursor)) {
                    int n = Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_75219_a());
                    if (n >= cursor.field_77994_a) {
                        slot.func_75215_d(cursor);
                        inv.func_70437_b(null);
                    } else {
                        slot.func_75215_d(split(cursor, n));
                    }
                }
            } else if (cursor == null) {
                int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                inv.func_70437_b(slot.func_75209_a(n));
                slot.func_75218_e();
            } else if (sameItem(inSlot, cursor)) {
                int room = Math.min(inSlot.func_77976_d(), slot.func_75219_a()) - inSlot.field_77994_a;
                int n = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
                if (n > 0) {
                    inSlot.field_77994_a += n;
                    cursor.field_77994_a -= n;
                    if (cursor.field_77994_a <= 0) {
                        inv.func_70437_b(null);
                    }
                    slot.func_75218_e();
                }
            } else if (slot.func_75214_a(cursor)) {
                slot.func_75215_d(cursor);
                inv.func_70437_b(inSlot);
            }
        } else if (mode == 2 && button >= 0 && button < 9) {
            ItemStack hotbar = inv.func_70301_a(button);
            inv.func_70299_a(button, slot.func_75211_c());
            slot.func_75215_d(hotbar);
        } else if (mode == 4 && inv.func_70445_o() == null && slot.func_75216_d()) {
            slot.func_75209_a(button == 0 ? 1 : slot.func_75211_c().field_77994_a);
            slot.func_75218_e();
        }
        return before;
    }

    /** Whether two stacks are the same item and metadata and can share a slot. */
    private static boolean sameItem(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i() && a.func_77976_d() > 1;
    }

    /** Moves as much of the stack as fits into slots [start, end), filling matching stacks first, then empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; ++pass) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; ++k) {
                Slot slot = this.field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && there != null && sameItem(there, stack)) {
                    int n = Math.min(stack.field_77994_a, Math.min(there.func_77976_d(), slot.func_75219_a()) - there.field_77994_a);
                    if (n > 0) {
                        there.field_77994_a += n;
                        stack.field_77994_a -= n;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && there == null && slot.func_75214_a(stack)) {
                    slot.func_75215_d(split(stack, stack.field_77994_a));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Shared shift-click body: moves the stack into [start, end) and empties the source slot when all of it went. */
    protected ItemStack transfer(int index, int start, int end, boolean reverse) {
        Slot slot = this.field_75151_b.get(index);
        ItemStack stack = slot.func_75211_c();
        if (stack == null) {
            return null;
        }
        ItemStack before = stack.func_77946_l();
        if (!this.func_75135_a(stack, start, end, reverse)) {
            return null;
        }
        if (stack.field_77994_a <= 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        return stack.field_77994_a == before.field_77994_a ? null : before;
    }

    public void func_75134_a(EntityPlayer player) {
        player.field_71071_by.func_70437_b(null);
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        this.func_75139_a(slotId).func_75215_d(stack);
    }

    public void func_75131_a(ItemStack[] stacks) {
        for (int i = 0; i < stacks.length && i < this.field_75151_b.size(); ++i) {
            this.func_75139_a(i).func_75215_d(stacks[i]);
        }
    }

    /** Splits count items off the stack into a new stack. */
    private static ItemStack split(ItemStack stack, int count) {
        ItemStack part = stack.func_77946_l();
        part.field_77994_a = count;
        stack.field_77994_a -= count;
        return part;
    }
}
