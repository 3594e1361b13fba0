/*
 * Supplies dependencies to the app's fragments when Hilt asks this fragment-level component to
 * inject one. Each public inject method either returns at once or hands the fragment to a private
 * helper. That helper fills its fields through the fragment's own MembersInjector static methods.
 * Shared objects such as the session store, access and smart-controls managers, the cryptography
 * manager and the per-module build configs come from providers reached through the singleton
 * component; navigator objects are created new on every injection. The three parent component
 * references are set once at construction and are the only state; they are also passed on to view
 * model factory lookups and to the child view builder.
 */
package com.jalletia.residential;


import androidx.fragment.app.Fragment;

import com.jalletia.resi_booking.ui.main.view.BookingDetailsFragment;
import com.jalletia.resi_booking.ui.main.view.BookingDetailsFragment_MembersInjector;
import com.jalletia.resi_booking.ui.main.view.BookingFragment;
import com.jalletia.resi_booking.ui.main.view.BookingListFragment;
import com.jalletia.resi_booking.ui.main.view.BookingListFragment_MembersInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingConfirmFragment;
import com.jalletia.resi_booking.ui.main.view.NewBookingConfirmFragment_MembersInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment;
import com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment_MembersInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingFragment;
import com.jalletia.resi_booking.ui.main.view.NewBookingFragment_MembersInjector;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_common.ui.main.QrScannerFragment_MembersInjector;
import com.jalletia.resi_common.ui.main.WebViewFragment;
import com.jalletia.resi_common.ui.main.WebViewFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.resi_login.ui.main.view.LoginFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.OtpFragment;
import com.jalletia.resi_login.ui.main.view.OtpFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.SignUpFragment;
import com.jalletia.resi_login.ui.main.view.SignUpFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment;
import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment;
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment_MembersInjector;
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment;
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment_MembersInjector;
import com.jalletia.resi_mobile_access.ui.main.view.AccessInfoFragment;
import com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment;
import com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment_MembersInjector;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment_MembersInjector;
import com.jalletia.resi_profile.ui.main.view.ProfileDetailsFragment;
import com.jalletia.resi_profile.ui.main.view.ProfileDetailsFragment_MembersInjector;
import com.jalletia.resi_profile.ui.main.view.ProfileFragment;
import com.jalletia.resi_profile.ui.main.view.ProfileFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragment;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineListFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineListFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.SceneListFragment;
import com.jalletia.resi_smart_controls.ui.main.view.SceneListFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment_MembersInjector;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment_MembersInjector;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment_MembersInjector;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment_MembersInjector;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment_MembersInjector;
import com.jalletia.resi_visitor.ui.main.view.VisitorFragment;
import com.jalletia.resi_visitor.ui.main.view.VisitorListFragment;
import com.jalletia.resi_visitor.ui.main.view.VisitorListFragment_MembersInjector;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment_MembersInjector;
import com.jalletia.resi_wallet.ui.main.view.InvoiceFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceListFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceListFragment_MembersInjector;
import com.jalletia.resi_wallet.ui.main.view.TransactionDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.TransactionListFragment;
import com.jalletia.resi_wallet.ui.main.view.TransactionListFragment_MembersInjector;
import com.jalletia.resi_wallet.ui.main.view.WalletFragment;
import com.jalletia.resi_wallet.ui.main.view.WalletTopUpFragment;
import com.jalletia.residential.ui.base.BaseCommunityFragment;
import com.jalletia.residential.ui.base.BaseCommunityFragment_MembersInjector;
import com.jalletia.residential.ui.base.BaseDashboardFragment;
import com.jalletia.residential.ui.base.BaseDashboardFragment_MembersInjector;
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment;
import com.jalletia.residential.ui.main.view.DashboardFragment;
import com.jalletia.residential.ui.main.view.EVChargingFragment;
import com.jalletia.residential.ui.main.view.EVChargingFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.FeedbackDetailsFragment;
import com.jalletia.residential.ui.main.view.FeedbackDetailsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.FeedbackFragment;
import com.jalletia.residential.ui.main.view.FeedbackListFragment;
import com.jalletia.residential.ui.main.view.FeedbackListFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.HandbookDocumentsFragment;
import com.jalletia.residential.ui.main.view.HandbookDocumentsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.HandbookFragment;
import com.jalletia.residential.ui.main.view.HandbookFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.ManageQuickActionsFragment;
import com.jalletia.residential.ui.main.view.ManageQuickActionsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.NewFeedbackFragment;
import com.jalletia.residential.ui.main.view.NewFeedbackFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.NotificationDetailsFragment;
import com.jalletia.residential.ui.main.view.NotificationDetailsFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.NotificationListFragment;
import com.jalletia.residential.ui.main.view.NotificationListFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.SeasonParkingFragment;
import com.jalletia.residential.ui.main.view.SeasonParkingFragment_MembersInjector;
import com.jalletia.residential.ui.main.view.VisitorPassFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import navigation.AuthNavigator;
import navigation.BookingNavigator;
import navigation.ProfileNavigator;
import navigation.SmartControlsNavigator;

/**
 * Fragment component in the Hilt hierarchy, placed under the activity component. It answers one
 * injection call per fragment type declared on App_HiltComponents$FragmentC. Apart from navigators
 * and child builders it creates no objects itself; everything else is fetched from the singleton
 * component.
 */
final class DaggerApp_HiltComponents_SingletonC$FragmentCImpl extends App_HiltComponents$FragmentC {
  /**
   * Reference to this same object, held as a field so the child view builder below receives this
   * component as its parent. It is assigned during construction and never changes.
   */
  private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  /**
   * Root component. Every session store, manager and build config injected below is obtained by
   * passing this reference to a static provider accessor on the singleton class.
   */
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Activity-retained parent. No injector in this class reads it; it is only passed on to the
   * view-with-fragment builder so that components built below this one can reach it.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Owning activity's component. View model factory requests are answered by it, and it is also
   * passed on to the child view builder.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Private, so other classes construct through the public overload below. All three fields are
   * final and set only here, so a component's parent chain is fixed for its whole life.
   */
  private DaggerApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam) {
    // The assignment order has no effect; none of these references is used before the constructor
    // returns.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * Public constructor for outside callers. The trailing marker parameter only gives this
   * signature a different shape from the private constructor. Its value is never read, so any
   * argument, including null, gives the same result.
   */
  public DaggerApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam,
      Object marker) {
    // Passes everything except the marker to the private constructor, which does the field setup.
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  /**
   * Fragments do not get a factory of their own. The request goes to the activity component, so a
   * fragment's default view model lookups use the same activity-level setup as its host activity.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Nothing is cached here; each call asks the activity component again.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * Each call returns a new builder object; nothing is kept or reused between calls.
   */
  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // The fragmentCImpl field is passed as the fourth argument, which makes this component the
    // parent of whatever the builder produces. The null fills the builder's final parameter.
    return new DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, null);
  }

  /**
   * Called for an AccessFragment. The helper modifies the instance in place, so the value it
   * returns is discarded here.
   */
  @Override
  public void injectAccessFragment(AccessFragment accessFragment) {
    injectAccessFragment2(accessFragment);
  }

  /**
   * The body is empty, so an AccessInfoFragment leaves this call with none of its fields changed.
   */
  @Override
  public void injectAccessInfoFragment(AccessInfoFragment accessInfoFragment) {
  }

  @Override
  public void injectAccountCreatedFragment(AccountCreatedFragment accountCreatedFragment) {
    // Delegates to the helper, which sets the auth navigator and the session store.
    injectAccountCreatedFragment2(accountCreatedFragment);
  }

  @Override
  public void injectAddDevicesFragment(AddDevicesFragment addDevicesFragment) {
    // The helper injects three members, one of them a fresh smart-controls navigator.
    injectAddDevicesFragment2(addDevicesFragment);
  }

  @Override
  public void injectAirconSetupFragment(AirconSetupFragment airconSetupFragment) {
    // Injects only the session store.
    injectAirconSetupFragment2(airconSetupFragment);
  }

  @Override
  public void injectBaseCommunityFragment(BaseCommunityFragment baseCommunityFragment) {
    // Handles fragments passed in as BaseCommunityFragment; only the session store declared for
    // that base type is set.
    injectBaseCommunityFragment2(baseCommunityFragment);
  }

  @Override
  public void injectBaseDashboardFragment(BaseDashboardFragment baseDashboardFragment) {
    // Same single session-store injection as for community fragments, applied through the
    // dashboard base type's injector.
    injectBaseDashboardFragment2(baseDashboardFragment);
  }

  @Override
  public void injectBookingDetailsFragment(BookingDetailsFragment bookingDetailsFragment) {
    injectBookingDetailsFragment2(bookingDetailsFragment);
  }

  /**
   * Empty body: a BookingFragment receives nothing from this component.
   */
  @Override
  public void injectBookingFragment(BookingFragment bookingFragment) {
  }

  @Override
  public void injectBookingListFragment(BookingListFragment bookingListFragment) {
    // Unlike BookingDetailsFragment, the list screen also gets the booking module's build config.
    injectBookingListFragment2(bookingListFragment);
  }

  @Override
  public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    // The helper supplies a profile navigator and the session store.
    injectChangePasswordFragment2(changePasswordFragment);
  }

  @Override
  public void injectControlDetailsFragment(ControlDetailsFragment controlDetailsFragment) {
    injectControlDetailsFragment2(controlDetailsFragment);
  }

  @Override
  public void injectControlsFragment(ControlsFragment controlsFragment) {
    // ControlsFragment receives the most members of any fragment here, four in all; see its
    // helper.
    injectControlsFragment2(controlsFragment);
  }

  @Override
  public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    // DashboardFragment is routed to its own helper, but that helper uses the base dashboard
    // injector, not a class of its own.
    injectDashboardFragment2(dashboardFragment);
  }

  @Override
  public void injectDeviceHistoryFragment(DeviceHistoryFragment deviceHistoryFragment) {
    injectDeviceHistoryFragment2(deviceHistoryFragment);
  }

  @Override
  public void injectDeviceNetworkSettingsFragment(
      DeviceNetworkSettingsFragment deviceNetworkSettingsFragment) {
    injectDeviceNetworkSettingsFragment2(deviceNetworkSettingsFragment);
  }

  @Override
  public void injectEVChargingFragment(EVChargingFragment eVChargingFragment) {
    injectEVChargingFragment2(eVChargingFragment);
  }

  @Override
  public void injectFeedbackDetailsFragment(FeedbackDetailsFragment feedbackDetailsFragment) {
    injectFeedbackDetailsFragment2(feedbackDetailsFragment);
  }

  /**
   * Empty body: FeedbackFragment gets no injected members from this component.
   */
  @Override
  public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
  }

  @Override
  public void injectFeedbackListFragment(FeedbackListFragment feedbackListFragment) {
    injectFeedbackListFragment2(feedbackListFragment);
  }

  @Override
  public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
    // The helper injects the login module's build config before the session store.
    injectForgetPasswordFragment2(forgetPasswordFragment);
  }

  @Override
  public void injectFrequentVisitorDetailsFragment(
      FrequentVisitorDetailsFragment frequentVisitorDetailsFragment) {
    injectFrequentVisitorDetailsFragment2(frequentVisitorDetailsFragment);
  }

  @Override
  public void injectHandbookDocumentsFragment(HandbookDocumentsFragment handbookDocumentsFragment) {
    injectHandbookDocumentsFragment2(handbookDocumentsFragment);
  }

  @Override
  public void injectHandbookFragment(HandbookFragment handbookFragment) {
    injectHandbookFragment2(handbookFragment);
  }

  @Override
  public void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment) {
    injectInvoiceDetailsFragment2(invoiceDetailsFragment);
  }

  /**
   * Empty body: InvoiceFragment is left untouched.
   */
  @Override
  public void injectInvoiceFragment(InvoiceFragment invoiceFragment) {
  }

  @Override
  public void injectInvoiceListFragment(InvoiceListFragment invoiceListFragment) {
    // Injects only the session store, while the invoice details screen gets only a config. The two
    // sibling screens receive different members.
    injectInvoiceListFragment2(invoiceListFragment);
  }

  @Override
  public void injectKeyCollectionDetailsFragment(
      KeyCollectionDetailsFragment keyCollectionDetailsFragment) {
    injectKeyCollectionDetailsFragment2(keyCollectionDetailsFragment);
  }

  @Override
  public void injectKeyCollectionFragment(KeyCollectionFragment keyCollectionFragment) {
    injectKeyCollectionFragment2(keyCollectionFragment);
  }

  @Override
  public void injectLoginFragment(LoginFragment loginFragment) {
    // Login is one of only two screens that also receive the cryptography manager; see its helper.
    injectLoginFragment2(loginFragment);
  }

  @Override
  public void injectManageAccountFragment(ManageAccountFragment manageAccountFragment) {
    injectManageAccountFragment2(manageAccountFragment);
  }

  @Override
  public void injectManageOneTimeInviteFragment(
      ManageOneTimeInviteFragment manageOneTimeInviteFragment) {
    injectManageOneTimeInviteFragment2(manageOneTimeInviteFragment);
  }

  @Override
  public void injectManageQuickActionsFragment(
      ManageQuickActionsFragment manageQuickActionsFragment) {
    injectManageQuickActionsFragment2(manageQuickActionsFragment);
  }

  @Override
  public void injectManageRoomsFragment(ManageRoomsFragment manageRoomsFragment) {
    // The helper injects only a navigator; this screen gets no session store from here.
    injectManageRoomsFragment2(manageRoomsFragment);
  }

  @Override
  public void injectManageScenesFragment(ManageScenesFragment manageScenesFragment) {
    injectManageScenesFragment2(manageScenesFragment);
  }

  @Override
  public void injectManageSeasonParkingFragment(
      ManageSeasonParkingFragment manageSeasonParkingFragment) {
    injectManageSeasonParkingFragment2(manageSeasonParkingFragment);
  }

  @Override
  public void injectNewBookingConfirmFragment(
      NewBookingConfirmFragment newBookingConfirmFragment) {
    injectNewBookingConfirmFragment2(newBookingConfirmFragment);
  }

  @Override
  public void injectNewBookingDetailsFragment(
      NewBookingDetailsFragment newBookingDetailsFragment) {
    injectNewBookingDetailsFragment2(newBookingDetailsFragment);
  }

  @Override
  public void injectNewBookingFragment(NewBookingFragment newBookingFragment) {
    // NewBookingFragment and NewBookingDetailsFragment share the same two-member pattern, each
    // with its own new BookingNavigator.
    injectNewBookingFragment2(newBookingFragment);
  }

  @Override
  public void injectNewFeedbackFragment(NewFeedbackFragment newFeedbackFragment) {
    injectNewFeedbackFragment2(newFeedbackFragment);
  }

  @Override
  public void injectNewKeyCollectionDetailsFragment(
      NewKeyCollectionDetailsFragment newKeyCollectionDetailsFragment) {
    injectNewKeyCollectionDetailsFragment2(newKeyCollectionDetailsFragment);
  }

  @Override
  public void injectNewSmartHomeActivationBookingFragment(
      NewSmartHomeActivationBookingFragment newSmartHomeActivationBookingFragment) {
    injectNewSmartHomeActivationBookingFragment2(newSmartHomeActivationBookingFragment);
  }

  @Override
  public void injectNewSmartHomeActivationFragment(
      NewSmartHomeActivationFragment newSmartHomeActivationFragment) {
    injectNewSmartHomeActivationFragment2(newSmartHomeActivationFragment);
  }

  @Override
  public void injectNotificationDetailsFragment(
      NotificationDetailsFragment notificationDetailsFragment) {
    injectNotificationDetailsFragment2(notificationDetailsFragment);
  }

  /**
   * Empty body: NotificationDialogFragment is not given any members here.
   */
  @Override
  public void injectNotificationDialogFragment(
      NotificationDialogFragment notificationDialogFragment) {
  }

  @Override
  public void injectNotificationListFragment(NotificationListFragment notificationListFragment) {
    injectNotificationListFragment2(notificationListFragment);
  }

  @Override
  public void injectOneTimeInviteDetailsFragment(
      OneTimeInviteDetailsFragment oneTimeInviteDetailsFragment) {
    injectOneTimeInviteDetailsFragment2(oneTimeInviteDetailsFragment);
  }

  @Override
  public void injectOneTimeInviteGuestDetailsFragment(
      OneTimeInviteGuestDetailsFragment oneTimeInviteGuestDetailsFragment) {
    // The helper injects only the visitor build config, with no session store.
    injectOneTimeInviteGuestDetailsFragment2(oneTimeInviteGuestDetailsFragment);
  }

  @Override
  public void injectOtpFragment(OtpFragment otpFragment) {
    injectOtpFragment2(otpFragment);
  }

  @Override
  public void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment) {
    injectProfileDetailsFragment2(profileDetailsFragment);
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
    injectProfileFragment2(profileFragment);
  }

  @Override
  public void injectQrScannerFragment(QrScannerFragment qrScannerFragment) {
    injectQrScannerFragment2(qrScannerFragment);
  }

  @Override
  public void injectRoomsFragment(RoomsFragment roomsFragment) {
    // The helper injects only a navigator, the same as ManageRoomsFragment.
    injectRoomsFragment2(roomsFragment);
  }

  @Override
  public void injectRoutineDetailsFragment(RoutineDetailsFragment routineDetailsFragment) {
    injectRoutineDetailsFragment2(routineDetailsFragment);
  }

  @Override
  public void injectRoutineDeviceFragment(RoutineDeviceFragment routineDeviceFragment) {
    injectRoutineDeviceFragment2(routineDeviceFragment);
  }

  @Override
  public void injectRoutineListFragment(RoutineListFragment routineListFragment) {
    injectRoutineListFragment2(routineListFragment);
  }

  @Override
  public void injectRoutinesFragment(RoutinesFragment routinesFragment) {
    // The helper sets the config and the navigator but no session store, whereas the sibling
    // SceneListFragment gets all three.
    injectRoutinesFragment2(routinesFragment);
  }

  @Override
  public void injectSceneListFragment(SceneListFragment sceneListFragment) {
    injectSceneListFragment2(sceneListFragment);
  }

  @Override
  public void injectScenesFragment(ScenesFragment scenesFragment) {
    injectScenesFragment2(scenesFragment);
  }

  @Override
  public void injectSeasonParkingFragment(SeasonParkingFragment seasonParkingFragment) {
    injectSeasonParkingFragment2(seasonParkingFragment);
  }

  @Override
  public void injectSignUpDetailsFragment(SignUpDetailsFragment signUpDetailsFragment) {
    // Delegates to a helper that injects three members, including the cryptography manager.
    injectSignUpDetailsFragment2(signUpDetailsFragment);
  }

  @Override
  public void injectSignUpFragment(SignUpFragment signUpFragment) {
    injectSignUpFragment2(signUpFragment);
  }

  @Override
  public void injectSmartHomeActivationDetailsFragment(
      SmartHomeActivationDetailsFragment smartHomeActivationDetailsFragment) {
    injectSmartHomeActivationDetailsFragment2(smartHomeActivationDetailsFragment);
  }

  /**
   * Empty body: TransactionDetailsFragment gets nothing, while TransactionListFragment below does
   * get the session store.
   */
  @Override
  public void injectTransactionDetailsFragment(
      TransactionDetailsFragment transactionDetailsFragment) {
  }

  @Override
  public void injectTransactionListFragment(TransactionListFragment transactionListFragment) {
    injectTransactionListFragment2(transactionListFragment);
  }

  @Override
  public void injectVerifyMainUserFragment(VerifyMainUserFragment verifyMainUserFragment) {
    injectVerifyMainUserFragment2(verifyMainUserFragment);
  }

  @Override
  public void injectVerifySubUserFragment(VerifySubUserFragment verifySubUserFragment) {
    injectVerifySubUserFragment2(verifySubUserFragment);
  }

  /**
   * Empty body, as for the other top-level container screens such as WalletFragment and
   * InvoiceFragment.
   */
  @Override
  public void injectVisitorFragment(VisitorFragment visitorFragment) {
  }

  @Override
  public void injectVisitorListFragment(VisitorListFragment visitorListFragment) {
    injectVisitorListFragment2(visitorListFragment);
  }

  /**
   * Empty body: VisitorPassFragment is left unchanged.
   */
  @Override
  public void injectVisitorPassFragment(VisitorPassFragment visitorPassFragment) {
  }

  /**
   * Empty body: WalletFragment receives no members.
   */
  @Override
  public void injectWalletFragment(WalletFragment walletFragment) {
  }

  /**
   * Empty body: WalletTopUpFragment receives no members.
   */
  @Override
  public void injectWalletTopUpFragment(WalletTopUpFragment walletTopUpFragment) {
  }

  @Override
  public void injectWebViewFragment(WebViewFragment webViewFragment) {
    // The helper sets the session store and the common module's build config.
    injectWebViewFragment2(webViewFragment);
  }

  /**
   * Builds the fields one at a time. Each accessor returns a provider and get() is called on every
   * injection, so whether two fragments share a session store or access manager depends on how
   * those providers are scoped, not on this class. The instance is returned so callers could chain
   * it; the inject methods above ignore the result.
   */
  private AccessFragment injectAccessFragment2(AccessFragment instance) {
    // The session store is set first; the same accessor call appears in almost every helper below.
    AccessFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    AccessFragment_MembersInjector.injectAccessManager(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getAccessManagerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Login-module screens get an AuthNavigator built right here with new. Two separately injected
   * fragments therefore never share a navigator object, even when they show the same flow.
   */
  private AccountCreatedFragment injectAccountCreatedFragment2(AccountCreatedFragment instance) {
    AccountCreatedFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    AccountCreatedFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Smart-controls screens combine three sources: the shared session store, the smart-controls
   * build config from the singleton component, and a navigator created for this fragment alone.
   */
  private AddDevicesFragment injectAddDevicesFragment2(AddDevicesFragment instance) {
    AddDevicesFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    // The config comes from the smart-controls accessor, not the general getBuildConfigProvider
    // used by handbook and key collection screens. Swapping accessors would hand the fragment
    // another module's config type.
    AddDevicesFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());
    AddDevicesFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Only the session store; the aircon screen receives no navigator or config from this component.
   */
  private AirconSetupFragment injectAirconSetupFragment2(AirconSetupFragment instance) {
    AirconSetupFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Takes the base type, so any fragment passed in as a BaseCommunityFragment has that base
   * class's session store field filled.
   */
  private BaseCommunityFragment injectBaseCommunityFragment2(BaseCommunityFragment instance) {
    BaseCommunityFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Takes the dashboard base type; DashboardFragment's own helper reuses the same injector call
   * below.
   */
  private BaseDashboardFragment injectBaseDashboardFragment2(BaseDashboardFragment instance) {
    BaseDashboardFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The details screen gets only the session store; the list screen below also receives a config.
   */
  private BookingDetailsFragment injectBookingDetailsFragment2(BookingDetailsFragment instance) {
    BookingDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Two members: the session store and the booking module's build config.
   */
  private BookingListFragment injectBookingListFragment2(BookingListFragment instance) {
    BookingListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    BookingListFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Profile screens receive a ProfileNavigator created per injection, followed by the shared
   * session store.
   */
  private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectNavigation(instance, new ProfileNavigator());
    ChangePasswordFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store is injected for the control details screen.
   */
  private ControlDetailsFragment injectControlDetailsFragment2(ControlDetailsFragment instance) {
    ControlDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Four members in one pass: the smart-controls manager, the session store, a new smart-controls
   * navigator and the smart-controls build config. Because each is set by a separate static call,
   * a failure in a later provider leaves the earlier fields already assigned.
   */
  private ControlsFragment injectControlsFragment2(ControlsFragment instance) {
    ControlsFragment_MembersInjector.injectSmartControlsManager(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsManagerProvider(singletonCImpl).get());
    ControlsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    ControlsFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    ControlsFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * DashboardFragment is handed to BaseDashboardFragment_MembersInjector rather than an injector
   * of its own. This only compiles if DashboardFragment is assignable to that injector's parameter
   * type, and the field set is whichever one that injector writes.
   */
  private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
    BaseDashboardFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the device history screen.
   */
  private DeviceHistoryFragment injectDeviceHistoryFragment2(DeviceHistoryFragment instance) {
    DeviceHistoryFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the network settings screen.
   */
  private DeviceNetworkSettingsFragment injectDeviceNetworkSettingsFragment2(
      DeviceNetworkSettingsFragment instance) {
    DeviceNetworkSettingsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the EV charging screen.
   */
  private EVChargingFragment injectEVChargingFragment2(EVChargingFragment instance) {
    EVChargingFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store; the feedback list and new feedback screens receive the same single
   * member.
   */
  private FeedbackDetailsFragment injectFeedbackDetailsFragment2(FeedbackDetailsFragment instance) {
    FeedbackDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  private FeedbackListFragment injectFeedbackListFragment2(FeedbackListFragment instance) {
    FeedbackListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The login build config is injected before the session store; the two calls are independent, so
   * their order does not change the result.
   */
  private ForgetPasswordFragment injectForgetPasswordFragment2(ForgetPasswordFragment instance) {
    ForgetPasswordFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());
    ForgetPasswordFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The visitor screens that get a config all read it from the visitor build-config accessor.
   */
  private FrequentVisitorDetailsFragment injectFrequentVisitorDetailsFragment2(
      FrequentVisitorDetailsFragment instance) {
    FrequentVisitorDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    FrequentVisitorDetailsFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The handbook documents screen uses the general getBuildConfigProvider, the same one used for
   * both key collection screens, rather than a module-specific accessor.
   */
  private HandbookDocumentsFragment injectHandbookDocumentsFragment2(
      HandbookDocumentsFragment instance) {
    HandbookDocumentsFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    HandbookDocumentsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store; the config goes to the documents screen, not to this one.
   */
  private HandbookFragment injectHandbookFragment2(HandbookFragment instance) {
    HandbookFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The invoice details screen receives only the wallet build config. It is the only fragment here
   * that uses the wallet accessor, and it gets no session store.
   */
  private InvoiceDetailsFragment injectInvoiceDetailsFragment2(InvoiceDetailsFragment instance) {
    InvoiceDetailsFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the invoice list.
   */
  private InvoiceListFragment injectInvoiceListFragment2(InvoiceListFragment instance) {
    InvoiceListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The config is set through an injector method named injectBuildConfig, unlike the injectConfig
   * used on other screens. A change to a field name on the fragment side would have to match the
   * name used here.
   */
  private KeyCollectionDetailsFragment injectKeyCollectionDetailsFragment2(
      KeyCollectionDetailsFragment instance) {
    KeyCollectionDetailsFragment_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    KeyCollectionDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Same two members and the same general build-config accessor as the details screen above.
   */
  private KeyCollectionFragment injectKeyCollectionFragment2(KeyCollectionFragment instance) {
    KeyCollectionFragment_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    KeyCollectionFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Three members: a new auth navigator, the session store and the cryptography manager.
   * SignUpDetailsFragment is the only other fragment that receives the cryptography manager.
   */
  private LoginFragment injectLoginFragment2(LoginFragment instance) {
    LoginFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    LoginFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    LoginFragment_MembersInjector.injectCryptographyManager(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCryptographyManagerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * A per-injection profile navigator plus the shared session store.
   */
  private ManageAccountFragment injectManageAccountFragment2(ManageAccountFragment instance) {
    ManageAccountFragment_MembersInjector.injectNavigation(instance, new ProfileNavigator());
    ManageAccountFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for managing one-time invites.
   */
  private ManageOneTimeInviteFragment injectManageOneTimeInviteFragment2(
      ManageOneTimeInviteFragment instance) {
    ManageOneTimeInviteFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the quick actions screen.
   */
  private ManageQuickActionsFragment injectManageQuickActionsFragment2(
      ManageQuickActionsFragment instance) {
    ManageQuickActionsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only a new SmartControlsNavigator; no session store or config is supplied here.
   */
  private ManageRoomsFragment injectManageRoomsFragment2(ManageRoomsFragment instance) {
    ManageRoomsFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Only the session store; unlike the scene list and scenes screens, no navigator or config is
   * given.
   */
  private ManageScenesFragment injectManageScenesFragment2(ManageScenesFragment instance) {
    ManageScenesFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for season parking management.
   */
  private ManageSeasonParkingFragment injectManageSeasonParkingFragment2(
      ManageSeasonParkingFragment instance) {
    ManageSeasonParkingFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store; the confirm screen gets no navigator, unlike the two new-booking
   * screens below.
   */
  private NewBookingConfirmFragment injectNewBookingConfirmFragment2(
      NewBookingConfirmFragment instance) {
    NewBookingConfirmFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The session store is set first, then a BookingNavigator built for this instance alone.
   */
  private NewBookingDetailsFragment injectNewBookingDetailsFragment2(
      NewBookingDetailsFragment instance) {
    NewBookingDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    NewBookingDetailsFragment_MembersInjector.injectNavigation(instance, new BookingNavigator());
    return instance;
  }

  /**
   * Same pair of members as the details step, each navigator a separate object.
   */
  private NewBookingFragment injectNewBookingFragment2(NewBookingFragment instance) {
    NewBookingFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    NewBookingFragment_MembersInjector.injectNavigation(instance, new BookingNavigator());
    return instance;
  }

  /**
   * Only the session store for new feedback.
   */
  private NewFeedbackFragment injectNewFeedbackFragment2(NewFeedbackFragment instance) {
    NewFeedbackFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store, though the existing key collection screens also receive the general
   * build config.
   */
  private NewKeyCollectionDetailsFragment injectNewKeyCollectionDetailsFragment2(
      NewKeyCollectionDetailsFragment instance) {
    NewKeyCollectionDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the activation booking step.
   */
  private NewSmartHomeActivationBookingFragment injectNewSmartHomeActivationBookingFragment2(
      NewSmartHomeActivationBookingFragment instance) {
    NewSmartHomeActivationBookingFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the activation screen.
   */
  private NewSmartHomeActivationFragment injectNewSmartHomeActivationFragment2(
      NewSmartHomeActivationFragment instance) {
    NewSmartHomeActivationFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for notification details.
   */
  private NotificationDetailsFragment injectNotificationDetailsFragment2(
      NotificationDetailsFragment instance) {
    NotificationDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the notification list.
   */
  private NotificationListFragment injectNotificationListFragment2(
      NotificationListFragment instance) {
    NotificationListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store; the guest details screen below receives only a config instead.
   */
  private OneTimeInviteDetailsFragment injectOneTimeInviteDetailsFragment2(
      OneTimeInviteDetailsFragment instance) {
    OneTimeInviteDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the visitor build config; no session store is injected for this screen.
   */
  private OneTimeInviteGuestDetailsFragment injectOneTimeInviteGuestDetailsFragment2(
      OneTimeInviteGuestDetailsFragment instance) {
    OneTimeInviteGuestDetailsFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * A new auth navigator plus the session store, the same pair as the sign-up and verify screens.
   */
  private OtpFragment injectOtpFragment2(OtpFragment instance) {
    OtpFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    OtpFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * A profile navigator created for this instance, then the session store.
   */
  private ProfileDetailsFragment injectProfileDetailsFragment2(ProfileDetailsFragment instance) {
    ProfileDetailsFragment_MembersInjector.injectNavigation(instance, new ProfileNavigator());
    ProfileDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Same two members as the profile details screen, with a separate navigator object.
   */
  private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectNavigation(instance, new ProfileNavigator());
    ProfileFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the QR scanner.
   */
  private QrScannerFragment injectQrScannerFragment2(QrScannerFragment instance) {
    QrScannerFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only a new smart-controls navigator, the same as ManageRoomsFragment.
   */
  private RoomsFragment injectRoomsFragment2(RoomsFragment instance) {
    RoomsFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Only the session store for routine details.
   */
  private RoutineDetailsFragment injectRoutineDetailsFragment2(RoutineDetailsFragment instance) {
    RoutineDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the routine device screen.
   */
  private RoutineDeviceFragment injectRoutineDeviceFragment2(RoutineDeviceFragment instance) {
    RoutineDeviceFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store; this list screen gets no navigator, unlike SceneListFragment.
   */
  private RoutineListFragment injectRoutineListFragment2(RoutineListFragment instance) {
    RoutineListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Config and navigator only. Each call to this helper builds a separate SmartControlsNavigator.
   */
  private RoutinesFragment injectRoutinesFragment2(RoutinesFragment instance) {
    RoutinesFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());
    RoutinesFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Three members: the session store, the smart-controls config and a fresh navigator, the same
   * set AddDevicesFragment receives.
   */
  private SceneListFragment injectSceneListFragment2(SceneListFragment instance) {
    SceneListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    SceneListFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());
    SceneListFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Config and navigator without a session store, the same as RoutinesFragment.
   */
  private ScenesFragment injectScenesFragment2(ScenesFragment instance) {
    ScenesFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());
    ScenesFragment_MembersInjector.injectNavigation(instance, new SmartControlsNavigator());
    return instance;
  }

  /**
   * Only the session store for season parking.
   */
  private SeasonParkingFragment injectSeasonParkingFragment2(SeasonParkingFragment instance) {
    SeasonParkingFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The same three members as LoginFragment, in the same order: navigator, session store,
   * cryptography manager.
   */
  private SignUpDetailsFragment injectSignUpDetailsFragment2(SignUpDetailsFragment instance) {
    SignUpDetailsFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    SignUpDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    SignUpDetailsFragment_MembersInjector.injectCryptographyManager(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCryptographyManagerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * An auth navigator plus the session store, without the cryptography manager that the details
   * step receives.
   */
  private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    SignUpFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for activation details.
   */
  private SmartHomeActivationDetailsFragment injectSmartHomeActivationDetailsFragment2(
      SmartHomeActivationDetailsFragment instance) {
    SmartHomeActivationDetailsFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the session store for the transaction list.
   */
  private TransactionListFragment injectTransactionListFragment2(TransactionListFragment instance) {
    TransactionListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * An auth navigator plus the session store for main-user verification.
   */
  private VerifyMainUserFragment injectVerifyMainUserFragment2(VerifyMainUserFragment instance) {
    VerifyMainUserFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    VerifyMainUserFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The same pair as main-user verification, with its own navigator instance.
   */
  private VerifySubUserFragment injectVerifySubUserFragment2(VerifySubUserFragment instance) {
    VerifySubUserFragment_MembersInjector.injectNavigation(instance, new AuthNavigator());
    VerifySubUserFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The session store plus the visitor build config; the same config accessor serves the frequent
   * visitor and guest details screens.
   */
  private VisitorListFragment injectVisitorListFragment2(VisitorListFragment instance) {
    VisitorListFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    VisitorListFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * The session store plus the common module's build config. This is the only fragment here that
   * uses the common config accessor.
   */
  private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    WebViewFragment_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCommonBuildConfigProvider(singletonCImpl).get());
    return instance;
  }
}
