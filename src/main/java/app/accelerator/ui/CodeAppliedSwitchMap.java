/*
 * Builds a switch table sized to CodeStatus; zero slots match no case, and a missing CODE_APPLIED
 * at runtime leaves every slot zero.
 */
package app.accelerator.ui;

import codes.CodeStatus;

public abstract class CodeAppliedSwitchMap {
   // Switch table for CodeStatus; CODE_APPLIED maps to case 1.
   public static final int[] $SwitchMap$codes$CodeStatus;

   static {
      int[] table = new int[CodeStatus.values().length];
      try {
         CodeStatus status = CodeStatus.CODE_APPLIED;
         table[3] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$codes$CodeStatus = table;
   }
}
