/*
 * Holds nine shared J0.c_2 values, built once at class initialization. Each pairs one
 * DebugScreenContent button constant with the flag false and its own fixed int.
 */
package app.ui6;

public abstract class ComposableKeys {
   public static final J0.c_2 cachedKeyA;
   public static final J0.c_2 cachedKeyB;
   public static final J0.c_2 cachedKeyC;
   public static final J0.c_2 cachedKeyD;
   public static final J0.c_2 cachedKeyE;
   public static final J0.c_2 cachedKeyF;
   public static final J0.c_2 cachedKeyG;
   public static final J0.c_2 cachedKeyH;
   public static final J0.c_2 cachedKeyI;

   static {
      // Every constant here is read from DebugScreenContent, so touching any field of this class
      // first runs DebugScreenContent's static initialization if it has not run yet.
      DebugScreenContent dsca = DebugScreenContent.GenerateRendavoIdButton;
      cachedKeyA = new J0.c_2(dsca, false, 1368802421);
      DebugScreenContent dscb = DebugScreenContent.SetCustomerIdButton;
      cachedKeyB = new J0.c_2(dscb, false, -912416354);
      DebugScreenContent dscc = DebugScreenContent.ReportButton;
      cachedKeyC = new J0.c_2(dscc, false, 237415933);
      DebugScreenContent dscd = DebugScreenContent.AddEventButton;
      cachedKeyD = new J0.c_2(dscd, false, 1387248220);
      DebugScreenContent dsce = DebugScreenContent.GetActionsDataButton;
      cachedKeyE = new J0.c_2(dsce, false, -1757886789);
      DebugScreenContent dscf = DebugScreenContent.GetActionsButton;
      cachedKeyF = new J0.c_2(dscf, false, -608054502);
      DebugScreenContent dscg = DebugScreenContent.ProductThumbnailViewActionsButton;
      cachedKeyG = new J0.c_2(dscg, false, 541777785);
      DebugScreenContent dsch = DebugScreenContent.SocialProofingActionsButton;
      cachedKeyH = new J0.c_2(dsch, false, 1691610072);
      DebugScreenContent dsci = DebugScreenContent.FlushButton;
      cachedKeyI = new J0.c_2(dsci, false, -1453524937);
   }
}
