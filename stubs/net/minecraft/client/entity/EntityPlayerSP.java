// Stand-in for the host (Minecraft 1.8.9): the local player: movement from the key bindings, and the movement packets it sends each tick.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer implements ICommandSender {
    /** sendQueue */
    public final NetHandlerPlayClient field_71174_a;
    /** serverSneakState */
    private boolean field_175170_bN;
    /** serverSprintState */
    private boolean field_175171_bO;
    /** lastReportedPosX */
    private double field_175172_bI;
    /** lastReportedPosY */
    private double field_175166_bJ;
    /** lastReportedPosZ */
    private double field_175167_bK;
    /** lastReportedYaw */
    private float field_175164_bL;
    /** lastReportedPitch */
    private float field_175165_bM;
    /** positionUpdateTicks */
    private int field_175168_bP;
    /** sprintToggleTimer */
    protected int field_71156_d;
    /** movementInput */
    public MovementInput field_71158_b;
    /** mc */
    protected Minecraft field_71159_c;
    /** renderArmYaw */
    public float field_71154_f;
    /** renderArmPitch */
    public float field_71155_g;
    /** prevRenderArmYaw */
    public float field_71163_h;
    /** prevRenderArmPitch */
    public float field_71164_i;

    public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
        super(worldIn, mcIn.func_110432_I().func_148256_e());
        this.field_71174_a = netHandler;
        this.field_71159_c = mcIn;
    }

    /** attackEntityFrom: the server decides the damage */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** onUpdate: the entity update, then the movement packets */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.func_175161_p();
    }

    /** onUpdateWalkingPlayer: sprint and sneak changes as C0B, then C03/C04/C05/C06 as position and rotation changed */
    public void func_175161_p() {
        boolean sprinting = this.func_70051_ag();
        if (sprinting != this.field_175171_bO) {
            this.field_71174_a.func_147297_a(new C0BPacketEntityAction(this, sprinting
                    ? C0BPacketEntityAction.Action.START_SPRINTING : C0BPacketEntityAction.Action.STOP_SPRINTING));
            this.field_175171_bO = sprinting;
        }
        boolean sneaking = this.func_70093_af();
        if (sneaking != this.field_175170_bN) {
            this.field_71174_a.func_147297_a(new C0BPacketEntityAction(this, sneaking
                    ? C0BPacketEntityAction.Action.START_SNEAKING : C0BPacketEntityAction.Action.STOP_SNEAKING));
            this.field_175170_bN = sneaking;
        }
        if (this.func_175160_A()) {
            double minY = this.func_174813_aQ().field_72338_b;
            double dx = this.field_70165_t - this.field_175172_bI;
            double dy = minY - this.field_175166_bJ;
            double dz = this.field_70161_v - this.field_175167_bK;
            double dyaw = (double) (this.field_70177_z - this.field_175164_bL);
            double dpitch = (double) (this.field_70125_A - this.field_175165_bM);
            boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4D || this.field_175168_bP >= 20;
            boolean rotated = dyaw != 0.0D || dpitch != 0.0D;
            if (this.field_70154_o == null) {
                if (moved && rotated) {
                    this.field_71174_a.func_147297_a(new C03PacketPlayer.C06PacketPlayerPosLook(this.field_70165_t, minY, this.field_70161_v, this.field_70177_z, this.field_70125_A, this.field_70122_E));
                } else if (moved) {
                    this.field_71174_a.func_147297_a(new C03PacketPlayer.C04PacketPlayerPosition(this.field_70165_t, minY, this.field_70161_v, this.field_70122_E));
                } else if (rotated) {
                    this.field_71174_a.func_147297_a(new C03PacketPlayer.C05PacketPlayerLook(this.field_70177_z, this.field_70125_A, this.field_70122_E));
                } else {
                    this.field_71174_a.func_147297_a(new C03PacketPlayer(this.field_70122_E));
                }
            } else {
                this.field_71174_a.func_147297_a(new C03PacketPlayer.C06PacketPlayerPosLook(this.field_70159_w, -999.0D, this.field_70179_y, this.field_70177_z, this.field_70125_A, this.field_70122_E));
                moved = false;
            }
            ++this.field_175168_bP;
            if (moved) {
                this.field_175172_bI = this.field_70165_t;
                this.field_175166_bJ = minY;
                this.field_175167_bK = this.field_70161_v;
                this.field_175168_bP = 0;
            }
            if (rotated) {
                this.field_175164_bL = this.field_70177_z;
                this.field_175165_bM = this.field_70125_A;
            }
        }
    }

    /** onLivingUpdate: reads the movement input, slows it while using an item, starts and stops sprinting, then the living update */
    @Override
    public void func_70636_d() {
        if (this.field_71156_d > 0) {
            --this.field_71156_d;
        }
        boolean wasForward = this.field_71158_b.field_78900_b >= 0.8F;
        this.field_71158_b.func_78898_a();
        if (this.func_71039_bw() && !this.func_70115_ae()) {
            this.field_71158_b.field_78902_a *= 0.2F;
            this.field_71158_b.field_78900_b *= 0.2F;
        }
        boolean forward = this.field_71158_b.field_78900_b >= 0.8F;
        boolean canSprint = !this.func_71039_bw() && !this.field_71158_b.field_78899_d;
        if (this.field_70122_E && !wasForward && forward && !this.func_70051_ag() && canSprint) {
            if (this.field_71156_d <= 0 && !this.field_71159_c.field_71474_y.field_151444_V.func_151470_d()) {
                this.field_71156_d = 7;
            } else {
                this.func_70031_b(true);
            }
        }
        if (!this.func_70051_ag() && forward && canSprint && this.field_71159_c.field_71474_y.field_151444_V.func_151470_d()) {
            this.func_70031_b(true);
        }
        if (this.func_70051_ag() && (this.field_71158_b.field_78900_b < 0.8F || this.field_70123_F)) {
            this.func_70031_b(false);
        }
        super.func_70636_d();
    }

    /** updateEntityActionState: the movement input becomes the entity's strafe, forward and jumping */
    @Override
    protected void func_70626_be() {
        super.func_70626_be();
        if (this.func_175160_A()) {
            this.field_70702_br = this.field_71158_b.field_78902_a;
            this.field_70701_bs = this.field_71158_b.field_78900_b;
            this.field_70703_bu = this.field_71158_b.field_78901_c;
            this.field_71163_h = this.field_71154_f;
            this.field_71164_i = this.field_71155_g;
            this.field_71155_g = (float) ((double) this.field_71155_g + (double) (this.field_70125_A - this.field_71155_g) * 0.5D);
            this.field_71154_f = (float) ((double) this.field_71154_f + (double) (this.field_70177_z - this.field_71154_f) * 0.5D);
        }
    }

    /** isSneaking: while the sneak input is held */
    @Override
    public boolean func_70093_af() {
        return this.field_71158_b != null && this.field_71158_b.field_78899_d;
    }

    /** sendChatMessage */
    public void func_71165_d(String message) {
        this.field_71174_a.func_147297_a(new C01PacketChatMessage(message));
    }

    /** swingItem: the swing, and C0A to the server */
    @Override
    public void func_71038_i() {
        super.func_71038_i();
        this.field_71174_a.func_147297_a(new C0APacketAnimation());
    }

    /** closeScreen: C0D for the open container, back to the inventory container, no screen */
    @Override
    public void func_71053_j() {
        this.field_71174_a.func_147297_a(new C0DPacketCloseWindow(this.field_71070_bA.field_75152_c));
        super.func_71053_j();
        this.field_71159_c.func_147108_a(null);
    }

    /** displayGUIChest: GuiChest for the window (Minecraft picks the screen by the window's gui id; this host has the chest's only) */
    public void func_71007_a(IInventory chestInventory) {
        this.field_71159_c.func_147108_a(new GuiChest(this.field_71071_by, chestInventory));
    }

    /** addChatMessage: to the chat */
    @Override
    public void func_145747_a(IChatComponent component) {
        this.field_71159_c.field_71456_v.func_146158_b().func_146227_a(component);
    }

    /** isUser */
    @Override
    public boolean func_175144_cb() {
        return true;
    }

    /** isCurrentViewEntity */
    protected boolean func_175160_A() {
        return this.field_71159_c.func_175606_aa() == this;
    }
}
