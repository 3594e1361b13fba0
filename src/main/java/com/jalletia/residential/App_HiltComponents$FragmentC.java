/*
 * Merges the screen injectors of the booking, common, login, mobile access, profile, visitor,
 * wallet, smart controls and sign-up code, and of the app's own screens, into one fragment-scoped
 * abstract type. One component object serves every fragment, so a screen can be injected through
 * it only if its injector interface appears in this list, and a new screen must be added here. The
 * entry points also give each fragment its default view-model factory and give views inside the
 * fragment the builder for their own component. Fragment-scoped bindings are shared across all
 * injections done through one instance.
 */
package com.jalletia.residential;

import com.jalletia.resi_booking.ui.main.view.BookingDetailsFragment_GeneratedInjector;
import com.jalletia.resi_booking.ui.main.view.BookingFragment_GeneratedInjector;
import com.jalletia.resi_booking.ui.main.view.BookingListFragment_GeneratedInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingConfirmFragment_GeneratedInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment_GeneratedInjector;
import com.jalletia.resi_booking.ui.main.view.NewBookingFragment_GeneratedInjector;
import com.jalletia.resi_common.ui.main.QrScannerFragment_GeneratedInjector;
import com.jalletia.resi_common.ui.main.WebViewFragment_GeneratedInjector;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment_GeneratedInjector;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment_GeneratedInjector;
import com.jalletia.resi_login.ui.main.view.LoginFragment_GeneratedInjector;
import com.jalletia.resi_login.ui.main.view.OtpFragment_GeneratedInjector;
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment_GeneratedInjector;
import com.jalletia.resi_mobile_access.ui.main.view.AccessInfoFragment_GeneratedInjector;
import com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment_GeneratedInjector;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment_GeneratedInjector;
import com.jalletia.resi_profile.ui.main.view.ProfileDetailsFragment_GeneratedInjector;
import com.jalletia.resi_profile.ui.main.view.ProfileFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.VisitorFragment_GeneratedInjector;
import com.jalletia.resi_visitor.ui.main.view.VisitorListFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.InvoiceFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.InvoiceListFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.TransactionDetailsFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.TransactionListFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.WalletFragment_GeneratedInjector;
import com.jalletia.resi_wallet.ui.main.view.WalletTopUpFragment_GeneratedInjector;
import com.jalletia.residential.ui.base.BaseCommunityFragment_GeneratedInjector;
import com.jalletia.residential.ui.base.BaseDashboardFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.DashboardFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.EVChargingFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.FeedbackDetailsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.FeedbackFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.FeedbackListFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.HandbookDocumentsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.HandbookFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.ManageQuickActionsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.NewFeedbackFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.NotificationDetailsFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.NotificationListFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.SeasonParkingFragment_GeneratedInjector;
import com.jalletia.residential.ui.main.view.VisitorPassFragment_GeneratedInjector;
import com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineListFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.SceneListFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragmentInjector;
import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragmentInjector;
import ui.signup.wiring.SignUpDetailsInjector;
import ui.signup.wiring.SignUpInjector;
import ui.signup.wiring.VerifyMainUserInjector;
import ui.signup.wiring.VerifySubUserInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component (App_HiltComponents.FragmentC): the injector of every screen's Hilt base.
 * DaggerApp_HiltComponents_SingletonC$FragmentCImpl implements it.
 */
@FragmentScoped
public abstract class App_HiltComponents$FragmentC implements BookingDetailsFragment_GeneratedInjector,
    BookingFragment_GeneratedInjector,
    BookingListFragment_GeneratedInjector,
    NewBookingConfirmFragment_GeneratedInjector,
    NewBookingDetailsFragment_GeneratedInjector,
    NewBookingFragment_GeneratedInjector,
    QrScannerFragment_GeneratedInjector,
    WebViewFragment_GeneratedInjector,
    AccountCreatedFragment_GeneratedInjector,
    ForgetPasswordFragment_GeneratedInjector,
    LoginFragment_GeneratedInjector,
    OtpFragment_GeneratedInjector,
    AccessFragment_GeneratedInjector,
    AccessInfoFragment_GeneratedInjector,
    ChangePasswordFragment_GeneratedInjector,
    ManageAccountFragment_GeneratedInjector,
    ProfileDetailsFragment_GeneratedInjector,
    ProfileFragment_GeneratedInjector,
    FrequentVisitorDetailsFragment_GeneratedInjector,
    ManageOneTimeInviteFragment_GeneratedInjector,
    OneTimeInviteDetailsFragment_GeneratedInjector,
    OneTimeInviteGuestDetailsFragment_GeneratedInjector,
    VisitorFragment_GeneratedInjector,
    VisitorListFragment_GeneratedInjector,
    InvoiceDetailsFragment_GeneratedInjector,
    InvoiceFragment_GeneratedInjector,
    InvoiceListFragment_GeneratedInjector,
    TransactionDetailsFragment_GeneratedInjector,
    TransactionListFragment_GeneratedInjector,
    WalletFragment_GeneratedInjector,
    WalletTopUpFragment_GeneratedInjector,

    BaseCommunityFragment_GeneratedInjector,
    BaseDashboardFragment_GeneratedInjector,
    NotificationDialogFragment_GeneratedInjector,
    DashboardFragment_GeneratedInjector,
    EVChargingFragment_GeneratedInjector,
    FeedbackDetailsFragment_GeneratedInjector,
    FeedbackFragment_GeneratedInjector,
    FeedbackListFragment_GeneratedInjector,
    HandbookDocumentsFragment_GeneratedInjector,
    HandbookFragment_GeneratedInjector,
    KeyCollectionDetailsFragment_GeneratedInjector,
    KeyCollectionFragment_GeneratedInjector,
    ManageQuickActionsFragment_GeneratedInjector,
    ManageSeasonParkingFragment_GeneratedInjector,
    NewFeedbackFragment_GeneratedInjector,
    NewKeyCollectionDetailsFragment_GeneratedInjector,
    NotificationDetailsFragment_GeneratedInjector,
    NotificationListFragment_GeneratedInjector,
    SeasonParkingFragment_GeneratedInjector,
    VisitorPassFragment_GeneratedInjector,
    AddDevicesFragmentInjector,
    AirconSetupFragmentInjector,
    ControlDetailsFragmentInjector,
    ControlsFragmentInjector,
    DeviceHistoryFragmentInjector,
    DeviceNetworkSettingsFragmentInjector,
    ManageRoomsFragmentInjector,
    ManageScenesFragmentInjector,
    NewSmartHomeActivationBookingFragmentInjector,
    NewSmartHomeActivationFragmentInjector,
    RoomsFragmentInjector,
    RoutineDetailsFragmentInjector,
    RoutineDeviceFragmentInjector,
    RoutineListFragmentInjector,
    RoutinesFragmentInjector,
    SceneListFragmentInjector,
    ScenesFragmentInjector,
    SmartHomeActivationDetailsFragmentInjector,
    SignUpDetailsInjector,
    SignUpInjector,
    VerifyMainUserInjector,
    VerifySubUserInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  // The activity component hands out this builder through its FragmentComponentBuilderEntryPoint.
  // The builder takes the fragment instance before build(), so each fragment gets its own
  // component as a child of its activity's component, and fragment-scoped objects live no longer
  // than that fragment's component.
  interface Builder extends FragmentComponentBuilder {
  }
}
