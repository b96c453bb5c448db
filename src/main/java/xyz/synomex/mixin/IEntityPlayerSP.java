package xyz.synomex.mixin;

import net.minecraft.client.entity.EntityPlayerSP;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityPlayerSP.class)
public interface IEntityPlayerSP {
   @Accessor("serverSprintState")
   boolean getServerSprintState();

   @Accessor("serverSprintState")
   void setServerSprintState(boolean bl);

   @Accessor("serverSneakState")
   boolean getServerSneakState();

   @Accessor("serverSneakState")
   void setServerSneakState(boolean bl);

   @Accessor("lastReportedPosX")
   double getLastReportedPosX();

   @Accessor("lastReportedPosX")
   void setLastReportedPosX(double value);

   @Accessor("lastReportedPosY")
   double getLastReportedPosY();

   @Accessor("lastReportedPosY")
   void setLastReportedPosY(double value);

   @Accessor("lastReportedPosZ")
   double getLastReportedPosZ();

   @Accessor("lastReportedPosZ")
   void setLastReportedPosZ(double value);

   @Accessor("lastReportedYaw")
   float getLastReportedYaw();

   @Accessor("lastReportedYaw")
   void setLastReportedYaw(float value);

   @Accessor("lastReportedPitch")
   float getLastReportedPitch();

   @Accessor("lastReportedPitch")
   void setLastReportedPitch(float value);

   @Accessor("positionUpdateTicks")
   int getPositionUpdateTicks();

   @Accessor("positionUpdateTicks")
   void setPositionUpdateTicks(int value);

   @Accessor("sprintToggleTimer")
   void setSprintToggleTimer(int value);
}
