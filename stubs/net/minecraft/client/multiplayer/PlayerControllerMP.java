// Stand-in for the host (Minecraft 1.8.9): the player's actions on entities, blocks, items and windows, done on the client and sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private final Minecraft field_78776_a;
    private final NetHandlerPlayClient field_78774_b;
    /** currentBlock */
    private BlockPos field_178895_c = new BlockPos(-1, -1, -1);
    /** curBlockDamageMP */
    private float field_78770_f;
    /** blockHitDelay */
    private int field_78781_i;
    /** isHittingBlock */
    private boolean field_78778_j;
    /** currentPlayerItem */
    private int field_78777_l;

    public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler) {
        this.field_78776_a = mcIn;
        this.field_78774_b = netHandler;
    }

    /** Whether the player is in creative mode (its capabilities say so). */
    private boolean creative() {
        return this.field_78776_a.field_71439_g != null && this.field_78776_a.field_71439_g.field_71075_bZ.field_75098_d;
    }

    /** getBlockReachDistance */
    public float func_78757_d() {
        return this.creative() ? 5.0F : 4.5F;
    }

    /** extendedReach */
    public boolean func_78749_i() {
        return this.creative();
    }

    /** isNotCreative */
    public boolean func_78758_h() {
        return !this.creative();
    }

    /** getIsHittingBlock */
    public boolean func_181040_m() {
        return this.field_78778_j;
    }

    /** updateController */
    public void func_78765_e() {
        this.func_78750_j();
    }

    /** syncCurrentPlayItem: C09 when the held slot changed since the last one sent */
    private void func_78750_j() {
        int i = this.field_78776_a.field_71439_g.field_71071_by.field_70461_c;
        if (i != this.field_78777_l) {
            this.field_78777_l = i;
            this.field_78774_b.func_147297_a(new C09PacketHeldItemChange(this.field_78777_l));
        }
    }

    /** attackEntity: C02 ATTACK, then the attack on the client */
    public void func_78764_a(EntityPlayer playerIn, Entity targetEntity) {
        this.func_78750_j();
        this.field_78774_b.func_147297_a(new C02PacketUseEntity(targetEntity, C02PacketUseEntity.Action.ATTACK));
        playerIn.func_71059_n(targetEntity);
    }

    /** sendUseItem: C08 with the held item, then the item's right click; true when the stack changed */
    public boolean func_78769_a(EntityPlayer playerIn, World worldIn, ItemStack itemStackIn) {
        this.func_78750_j();
        this.field_78774_b.func_147297_a(new C08PacketPlayerBlockPlacement(playerIn.field_71071_by.func_70448_g()));
        int size = itemStackIn.field_77994_a;
        ItemStack result = itemStackIn.func_77957_a(worldIn, playerIn);
        if (result != itemStackIn || result.field_77994_a != size) {
            playerIn.field_71071_by.field_70462_a[playerIn.field_71071_by.field_70461_c] = result.field_77994_a == 0 ? null : result;
            return true;
        }
        return false;
    }

    /** onStoppedUsingItem: C07 RELEASE_USE_ITEM and the use ends */
    public void func_78766_c(EntityPlayer playerIn) {
        this.func_78750_j();
        this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.field_177992_a, EnumFacing.DOWN));
        playerIn.func_71034_by();
    }

    /** onPlayerRightClick: C08 for the clicked face, then the held item is used on it (a block item places its block); true when it did */
    public boolean func_178890_a(EntityPlayerSP player, WorldClient worldIn, ItemStack heldStack, BlockPos hitPos, EnumFacing side, Vec3 hitVec) {
        this.func_78750_j();
        float fx = (float) (hitVec.field_72450_a - (double) hitPos.func_177958_n());
        float fy = (float) (hitVec.field_72448_b - (double) hitPos.func_177956_o());
        float fz = (float) (hitVec.field_72449_c - (double) hitPos.func_177952_p());
        this.field_78774_b.func_147297_a(new C08PacketPlayerBlockPlacement(hitPos, side.func_176745_a(), player.field_71071_by.func_70448_g(), fx, fy, fz));
        if (heldStack == null) {
            return false;
        }
        int size = heldStack.field_77994_a;
        boolean used = heldStack.func_179546_a(player, worldIn, hitPos, side, fx, fy, fz);
        if (this.creative()) {
            heldStack.field_77994_a = size;
        } else if (heldStack.field_77994_a <= 0) {
            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
        }
        return used;
    }

    /** windowClick: the click on the open container, then C0E with its result */
    public ItemStack func_78753_a(int windowId, int slotId, int mouseButtonClicked, int mode, EntityPlayer playerIn) {
        short transactionId = playerIn.field_71070_bA.func_75136_a(playerIn.field_71071_by);
        ItemStack stack = playerIn.field_71070_bA.func_75144_a(slotId, mouseButtonClicked, mode, playerIn);
        this.field_78774_b.func_147297_a(new C0EPacketClickWindow(windowId, slotId, mouseButtonClicked, mode, stack, transactionId));
        return stack;
    }

    /** clickBlock: C07 START_DESTROY_BLOCK; breaks at once in creative or when one tick is enough, else digging starts */
    public boolean func_180511_b(BlockPos loc, EnumFacing face) {
        if (this.creative()) {
            this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, loc, face));
            this.func_178888_a(loc, face);
            this.field_78781_i = 5;
        } else if (!this.field_78778_j || !loc.equals(this.field_178895_c)) {
            if (this.field_78778_j) {
                this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, this.field_178895_c, face));
            }
            this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, loc, face));
            Block block = this.field_78776_a.field_71441_e.func_180495_p(loc).func_177230_c();
            if (block != Blocks.field_150350_a && this.digStrength(loc) >= 1.0F) {
                this.func_178888_a(loc, face);
            } else {
                this.field_78778_j = true;
                this.field_178895_c = loc;
                this.field_78770_f = 0.0F;
            }
        }
        return true;
    }

    /** resetBlockRemoving: C07 ABORT_DESTROY_BLOCK for the block being dug */
    public void func_78767_c() {
        if (this.field_78778_j) {
            this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, this.field_178895_c, EnumFacing.DOWN));
            this.field_78778_j = false;
            this.field_78770_f = 0.0F;
        }
    }

    /** onPlayerDamageBlock: one tick of digging; at full damage C07 STOP_DESTROY_BLOCK and the block breaks */
    public boolean func_180512_c(BlockPos posBlock, EnumFacing directionFacing) {
        this.func_78750_j();
        if (this.field_78781_i > 0) {
            --this.field_78781_i;
            return true;
        }
        if (this.creative()) {
            this.field_78781_i = 5;
            this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, posBlock, directionFacing));
            this.func_178888_a(posBlock, directionFacing);
            return true;
        }
        if (this.field_78778_j && posBlock.equals(this.field_178895_c)) {
            if (this.field_78776_a.field_71441_e.func_180495_p(posBlock).func_177230_c() == Blocks.field_150350_a) {
                this.field_78778_j = false;
                return false;
            }
            this.field_78770_f += this.digStrength(posBlock);
            if (this.field_78770_f >= 1.0F) {
                this.field_78778_j = false;
                this.field_78774_b.func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, posBlock, directionFacing));
                this.func_178888_a(posBlock, directionFacing);
                this.field_78770_f = 0.0F;
                this.field_78781_i = 5;
            }
            return true;
        }
        return this.func_180511_b(posBlock, directionFacing);
    }

    /** onPlayerDestroyBlock: the block becomes air on the client */
    public boolean func_178888_a(BlockPos pos, EnumFacing side) {
        IBlockState state = this.field_78776_a.field_71441_e.func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        return this.field_78776_a.field_71441_e.func_175698_g(pos);
    }

    /** The share of the block one tick of digging breaks: the held item's speed on it / hardness / 30 (all of it at hardness 0, none below 0). */
    private float digStrength(BlockPos pos) {
        EntityPlayerSP player = this.field_78776_a.field_71439_g;
        Block block = this.field_78776_a.field_71441_e.func_180495_p(pos).func_177230_c();
        float hardness = block.func_176195_g(this.field_78776_a.field_71441_e, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        if (hardness == 0.0F) {
            return 1.0F;
        }
        ItemStack held = player.func_70694_bm();
        float speed = held == null ? 1.0F : held.func_150997_a(block);
        return speed / hardness / 30.0F;
    }
}
