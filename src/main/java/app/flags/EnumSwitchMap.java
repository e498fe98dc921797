/*
 * Holds a seven-slot int table filled once at class load, each slot receiving a distinct value
 * from 1 to 7.
 */
package app.flags;

public final class EnumSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      // Calling values() first starts MethodKind class initialization before the table is filled.
      // Each assignment sits in its own try block, so a catch in one does not skip the rest.
      MethodKind.values();
      SWITCH_MAP = new int[7];

      try {
         SWITCH_MAP[3] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[4] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[2] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[5] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[6] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[0] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         SWITCH_MAP[1] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
