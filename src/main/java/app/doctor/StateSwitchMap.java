/*
 * Builds int tables once, at class load, that map enum ordinals to switch case numbers for
 * DoctorAction and DoctorEvent, and exposes only the action table. Each table is sized from
 * values() and filled so that ordinal i maps to i + 1. Any slot not written stays 0.
 */
package app.doctor;

import diagnostics.DoctorEvent;
import diagnostics.DoctorState;

// Ordinal lookup tables for switches over the doctor enums.
public abstract class StateSwitchMap {
   /**
    * Indexed by DoctorAction ordinal: ordinal 3 yields case 4, and ordinals from 12 upward stay 0.
    */
   public static final int[] $SwitchMap$app$doctor$DoctorAction;

   static {
      // Sizing from values() makes the table follow the enum's current constant count. At least 12
      // constants are needed, because a shorter array makes a later write throw
      // ArrayIndexOutOfBoundsException, which the catches below do not handle.
      int[] actionMap = new int[DoctorAction.values().length];
      try {
         actionMap[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[2] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[3] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[4] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[5] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[6] = 7;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[7] = 8;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[8] = 9;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[9] = 10;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[10] = 11;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorAction action = DoctorAction.UPDATE_STATE;
         actionMap[11] = 12;
      } catch (NoSuchFieldError ignored) {}
      int[] stateMap = new int[DoctorState.values().length];
      try {
         stateMap[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$doctor$DoctorAction = actionMap;
      // Needs at least 3 DoctorEvent constants for the same reason; ordinals 0 to 2 map to cases 1
      // to 3.
      int[] eventMap = new int[DoctorEvent.values().length];
      try {
         eventMap[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorEvent event = DoctorEvent.SHOW_OR_HIDE_DOCTOR;
         eventMap[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         DoctorEvent event = DoctorEvent.SHOW_OR_HIDE_DOCTOR;
         eventMap[2] = 3;
      } catch (NoSuchFieldError ignored) {}
   }
}
