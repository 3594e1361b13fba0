/*
 * Wires a MyCondoFragment to the views inside a given root view. Each required view is looked up
 * by id and may be cast and stored in one of the fragment's fields. Clickable entries also get a
 * debounced listener that calls a no-argument method on the fragment. The constructor does every
 * lookup eagerly and in order, so it must run only after the fragment's layout has been inflated
 * into the root it receives. unbind() reverses this: it drops the fragment reference and nulls
 * every field the constructor assigned, so it belongs where the fragment's views go away.
 */
package net.torlevia.parkplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalletia.parkplace.R;

/**
 * Keeps the fragment only from construction until unbind(); a null target means the bindings have
 * already been cleared.
 */
public class MyCondoFragment_ViewBinding implements Unbinder {
  private MyCondoFragment target;

  /**
   * If an id is missing from view, findRequiredView throws an IllegalStateException whose message
   * quotes the description string; a view of the wrong class makes castView throw. Either stops
   * the constructor midway, leaving earlier fields set and later ones untouched. The target
   * parameter is final so the anonymous listeners can capture it, and they call it directly rather
   * than through this.target.
   */
  public MyCondoFragment_ViewBinding(final MyCondoFragment target, View view) {
      this.target = target;
      // The description string only feeds the error message; it names both the field and the click
      // method that depend on this id.
      View view2 = Utils.findRequiredView(view, R.id.tvManageBicycleRack, "field 'tvManageBicycleRack' and method 'processManageBicycleRack'");
      target.tvManageBicycleRack = Utils.castView(view2, R.id.tvManageBicycleRack, "field 'tvManageBicycleRack'", TextView.class);
      // DebouncingOnClickListener drops a click that arrives before the previous click has been
      // released on the next main-thread post. Its flag is shared by all such listeners, so a fast
      // double tap on this or any other bound entry runs only one handler.
      view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.processManageBicycleRack();
          }
      });


      View view3 = Utils.findRequiredView(view, R.id.tvDepositBalance, "field 'tvDepositBalance' and method 'processCheckCreditBalanceHistory'");
      // The same View object both fills the field and receives the listener below, so the
      // fragment's stored TextView is the clickable one.
      target.tvDepositBalance = Utils.castView(view3, R.id.tvDepositBalance, "field 'tvDepositBalance'", TextView.class);
      view3.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.processCheckCreditBalanceHistory();
          }
      });

      // Each block repeats the same three steps: require, cast into the field, attach a debounced
      // handler. A new entry needs the id in the layout, a field and a no-argument method on the
      // fragment, a block like this one, and a matching null assignment in unbind().
      View view4 = Utils.findRequiredView(view, R.id.tvBookFacilities, "field 'tvBookFacilities' and method 'sentBookingFacilities'");
      target.tvBookFacilities = Utils.castView(view4, R.id.tvBookFacilities, "field 'tvBookFacilities'", TextView.class);
      view4.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentBookingFacilities();
          }
      });

      View view5 = Utils.findRequiredView(view, R.id.tvManageBookings, "field 'tvManageBookings' and method 'sentManageBooking'");
      target.tvManageBookings = Utils.castView(view5, R.id.tvManageBookings, "field 'tvManageBookings'", TextView.class);
      view5.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentManageBooking();
          }
      });

      View view6 = Utils.findRequiredView(view, R.id.tvSendInvites, "field 'tvManageInvites' and method 'setTvSendInvites'");
      target.tvManageInvites = Utils.castView(view6, R.id.tvSendInvites, "field 'tvManageInvites'", TextView.class);
      view6.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.setTvSendInvites();
          }
      });

      View view7 = Utils.findRequiredView(view, R.id.tvManageInvites, "field 'tvSendInvites' and method 'sentManageInvites'");
      target.tvSendInvites = Utils.castView(view7, R.id.tvManageInvites, "field 'tvSendInvites'", TextView.class);
      view7.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentManageInvites();
          }
      });

      View view8 = Utils.findRequiredView(view, R.id.tvOffice, "field 'tvOffice' and method 'sentManageOffice'");
      target.tvOffice = Utils.castView(view8, R.id.tvOffice, "field 'tvOffice'", TextView.class);
      view8.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentManageOffice();
          }
      });
      
      // The handler name is passed only inside the description string; what actually runs on a tap
      // is the method called in doClick, here ManageHotLine.
      View view9 = Utils.findRequiredView(view, R.id.tvHotline, "field 'tvHotline' and method 'ManageHotLine'");
      target.tvHotline = Utils.castView(view9, R.id.tvHotline, "field 'tvHotline'", TextView.class);
      view9.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.ManageHotLine();
          }
      });

      View view10 = Utils.findRequiredView(view, R.id.tvGuardHouse, "field 'tvGuardHouse' and method 'ManageTVGuardHouse'");
      target.tvGuardHouse = Utils.castView(view10, R.id.tvGuardHouse, "field 'tvGuardHouse'", TextView.class);
      view10.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.ManageTVGuardHouse();
          }
      });

      // The field and handler names differ here; only the id decides that tapping
      // tvSmartLockSupport runs twentyFourHotLine.
      View view11 = Utils.findRequiredView(view, R.id.tvSmartLockSupport, "field 'tvSmartLockSupport' and method 'twentyFourHotLine'");
      target.tvSmartLockSupport = Utils.castView(view11, R.id.tvSmartLockSupport, "field 'tvSmartLockSupport'", TextView.class);
      view11.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.twentyFourHotLine();
          }
      });

      View view12 = Utils.findRequiredView(view, R.id.tvUsefulInfo, "field 'tvUsefulInfo' and method 'manageUserIno'");
      target.tvUsefulInfo = Utils.castView(view12, R.id.tvUsefulInfo, "field 'tvUsefulInfo'", TextView.class);
      view12.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.manageUserIno();
          }
      });

      View view13 = Utils.findRequiredView(view, R.id.tvAppManual, "field 'tvAppManual' and method 'setTvAppManual'");
      target.tvAppManual = Utils.castView(view13, R.id.tvAppManual, "field 'tvAppManual'", TextView.class);
      view13.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.setTvAppManual();
          }
      });

    // These views are only located and cast, with no listener. findRequiredViewAsType combines
    // lookup and type check, so a layout that declares myCommonAreaLayout as a LinearLayout
    // instead of a RelativeLayout fails on this line.
    target.myCommonAreaLayout = Utils.findRequiredViewAsType(view, R.id.myCommonAreaLayout, "field 'myCommonAreaLayout'", RelativeLayout.class);
    target.myVisitorsLayout = Utils.findRequiredViewAsType(view, R.id.myVisitorsLayout, "field 'myVisitorsLayout'", RelativeLayout.class);
    target.myFacilitiesLayout = Utils.findRequiredViewAsType(view, R.id.myFacilitiesLayout, "field 'myFacilitiesLayout'", RelativeLayout.class);
    // devicesInFacilityBookingLayout, commonAccessContentLayout and blockLockContentLayout are
    // expected as LinearLayout; the other container layouts are expected as RelativeLayout.
    target.devicesInFacilityBookingLayout = Utils.findRequiredViewAsType(view, R.id.devicesInFacilityBookingLayout, "field 'devicesInFacilityBookingLayout'", LinearLayout.class);
    target.commonAccessLayout = Utils.findRequiredViewAsType(view, R.id.commonAccessLayout, "field 'commonAccessLayout'", RelativeLayout.class);
    target.blockLockLayout = Utils.findRequiredViewAsType(view, R.id.blockLockLayout, "field 'blockLockLayout'", RelativeLayout.class);
    // The two spinners are only stored; no selection listener is set on them here, so any item
    // handling has to be wired by the fragment itself.
    target.spCommonAccess = Utils.findRequiredViewAsType(view, R.id.spCommonAccess, "field 'spCommonAccess'", Spinner.class);
    target.spLocksInBlock = Utils.findRequiredViewAsType(view, R.id.spLocksInBlock, "field 'spLocksInBlock'", Spinner.class);
    target.tvToggleCommonAreaSection = Utils.findRequiredViewAsType(view, R.id.tvToggleCommonAreaSection, "field 'tvToggleCommonAreaSection'", TextView.class);
    target.tvToggleLockInBlock = Utils.findRequiredViewAsType(view, R.id.tvToggleLockInBlock, "field 'tvToggleLockInBlock'", TextView.class);
    target.commonAccessContentLayout = Utils.findRequiredViewAsType(view, R.id.commonAccessContentLayout, "field 'commonAccessContentLayout'", LinearLayout.class);
    target.blockLockContentLayout = Utils.findRequiredViewAsType(view, R.id.blockLockContentLayout, "field 'blockLockContentLayout'", LinearLayout.class);
    // The unlock texts, the toggle texts and the two lock images are bound as plain fields; taps
    // on them trigger nothing from this class.
    target.tvUnlockCommonAccessArea = Utils.findRequiredViewAsType(view, R.id.tvUnlockCommonAccessArea, "field 'tvUnlockCommonAccessArea'", TextView.class);
    target.tvUnlockInBlock = Utils.findRequiredViewAsType(view, R.id.tvUnlockInBlock, "field 'tvUnlockInBlock'", TextView.class);
    target.tvTitleBlockLock = Utils.findRequiredViewAsType(view, R.id.tvTitleBlockLock, "field 'tvTitleBlockLock'", TextView.class);
    target.imgLockInBlock = Utils.findRequiredViewAsType(view, R.id.imgLockInBlock, "field 'imgLockInBlock'", ImageView.class);
    target.imgLockCommonArea = Utils.findRequiredViewAsType(view, R.id.imgLockCommonArea, "field 'imgLockCommonArea'", ImageView.class);

      // From here on views are required and given listeners but never stored in a field. The local
      // variable is the only reference this class keeps, it ends with the constructor, and
      // unbind() has nothing of theirs to clear.
      View view14 = Utils.findRequiredView(view, R.id.tvVisitors, "method 'sentVisistor'");
      // Like the listeners above, this one captures the constructor's target, not this.target.
      view14.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentVisistor();
          }
      });

      View view15 = Utils.findRequiredView(view, R.id.tvConcierge, "method 'sentCongerige'");
      view15.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sentCongerige();
          }
      });

      View view16 = Utils.findRequiredView(view, R.id.tvSendFeedBack, "method 'sendFeedBack'");
      view16.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.sendFeedBack();
          }
      });

      View view17 = Utils.findRequiredView(view, R.id.tvSeeFeedBack, "method 'seeFeedBackList'");
      view17.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.seeFeedBackList();
          }
      });

      View view18 = Utils.findRequiredView(view, R.id.tvCFU, "method 'manageCustomerFocus'");
      view18.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.manageCustomerFocus();
          }
      });

      View view19 = Utils.findRequiredView(view, R.id.tvBulletin, "method 'manageBulletin'");
      view19.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.manageBulletin();
          }
      });

      View view20 = Utils.findRequiredView(view, R.id.tvFaq, "method 'manageFaq'");
      view20.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.manageFaq();
          }
      });
  }

  /**
   * Reads the field into a local and returns early if it is already null. It clears the field
   * before touching any view, so a second call does nothing instead of dereferencing a null
   * fragment.
   */
  @Override
  public void unbind() {
    MyCondoFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Exactly the fields assigned in the constructor are cleared, 29 in all. Click listeners are
    // not removed and stay attached to their views.
    target.tvManageBicycleRack = null;
    target.tvDepositBalance = null;
    target.tvBookFacilities = null;
    target.tvManageBookings = null;
    target.tvManageInvites = null;
    target.tvSendInvites = null;
    target.tvOffice = null;
    target.tvHotline = null;
    target.tvGuardHouse = null;
    target.tvSmartLockSupport = null;
    target.tvUsefulInfo = null;
    target.tvAppManual = null;
    // The container layouts, spinners and images are nulled along with the TextViews, so after
    // unbind() none of these fragment fields refers to a view from the old layout.
    target.myCommonAreaLayout = null;
    target.myVisitorsLayout = null;
    target.myFacilitiesLayout = null;
    target.devicesInFacilityBookingLayout = null;
    target.commonAccessLayout = null;
    target.blockLockLayout = null;
    target.spCommonAccess = null;
    target.spLocksInBlock = null;
    target.tvToggleCommonAreaSection = null;
    target.tvToggleLockInBlock = null;
    target.commonAccessContentLayout = null;
    target.blockLockContentLayout = null;
    target.tvUnlockCommonAccessArea = null;
    target.tvUnlockInBlock = null;
    target.tvTitleBlockLock = null;
    target.imgLockInBlock = null;
    target.imgLockCommonArea = null;
  }
}
