/*
 * Runs one fixed action against an AppRegistry when executed, chosen by the kind given at
 * construction. Kinds 0 and 1 call update, the first with a new t_2(4) and the second with null.
 * Kinds 2 to 4 and any other value dispatch, through o_2.g, a test-result ActionItem followed by a
 * SHOW_DOCTOR item. Kind 5 marks the registry state and its source active and may dispatch a
 * ConfigMapper item.
 */
package app.doctor;

import com.adobe.marketing.mobile.t_2;

import im.o_2;

import registry.AppRegistry;
import doctorstate.ActionItem;
import doctorstate.TestResultSource;
import doctorstate.TestResultsState;
import diagnostics.DoctorReady;
import diagnostics.NativeTestResult;
import diagnostics.TestResult;
import diagnostics.WebViewTestResult;
import consent.config.ConfigMapper;

public final class ActionRunnable implements Runnable {

   /**
    * Read by run on each call; any value outside 0 to 5 takes the default branch.
    */
   public final int kind;
   public final AppRegistry presenter;

   public ActionRunnable(AppRegistry presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.presenter.update(new t_2(4));
            break;
         case 1:
            this.presenter.update(null);
            break;
         case 2:
            this.presenter.dispatch(o_2.g(new ActionItem[]{new ActionItem(new NativeTestResult()), new ActionItem(DoctorAction.SHOW_DOCTOR)}));
            break;
         case 3:
            this.presenter.dispatch(o_2.g(new ActionItem[]{new ActionItem(new WebViewTestResult()), new ActionItem(DoctorAction.SHOW_DOCTOR)}));
            break;
         case 4:
            this.presenter.dispatch(o_2.g(new ActionItem[]{new ActionItem(new NativeTestResult()), new ActionItem(DoctorAction.SHOW_DOCTOR)}));
            break;
         case 5:
            // State is cast to TestResultsState and source to TestResultSource, so a registry
            // holding other types throws ClassCastException here.
            AppRegistry registry = this.presenter;
            ((TestResultsState)registry.state).active = true;
            TestResultSource source = (TestResultSource)registry.source;
            source.active = true;
            TestResult current = source.current();
            // The cast-or-null test is true exactly when current is a DoctorReady; a null result
            // dispatches nothing.
            if((DoctorReady)(current instanceof DoctorReady?current:null) != null) {
               registry.dispatch(o_2.g(new ActionItem[]{new ActionItem(new ConfigMapper(26))}));
            }
            break;
         // Same dispatch as kind 3, so kind 7, for example, shows the doctor with a
         // WebViewTestResult.
         default:
            this.presenter.dispatch(o_2.g(new ActionItem[]{new ActionItem(new WebViewTestResult()), new ActionItem(DoctorAction.SHOW_DOCTOR)}));
      }

   }
}
