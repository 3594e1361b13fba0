/*
 * Supplies the app's view models by keeping one provider per view model class and handing them out
 * in a map keyed by each class's fully qualified name. The constructor runs initialize, which
 * creates sixty SwitchingProvider objects. Each holds the shared singletonCImpl and a fixed id
 * from 0 to 59. getHiltViewModelMap wraps those same provider fields into a new map on each call.
 * When a caller calls get() on one of those providers, SwitchingProvider.get switches on its id
 * and builds a fresh view model. It takes every constructor argument from a provider that
 * DaggerApp_HiltComponents_SingletonC$SingletonCImpl returns through a static getter. The map can
 * only hold real providers once initialize has run, which is why the constructor calls it before
 * anything else can reach this instance.
 */
package com.jalletia.residential;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel;
import com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel;
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel;
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel;
import com.jalletia.resi_common.ui.base.BaseActivityViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel;
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel;
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel;
import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel;
import com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel;
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel;
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel;
import com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel;
import com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel;
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel;
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel;
import com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel;
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel;
import com.jalletia.residential.ui.main.viewmodel.CommunityViewModel;
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel;
import com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel;
import com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel;
import com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel;
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel;
import com.jalletia.residential.ui.main.viewmodel.HandbookViewModel;
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel;
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionViewModel;
import com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel;
import com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel;
import com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel;
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel;
import com.jalletia.residential.ui.main.viewmodel.NotificationViewModel;
import com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel;
import com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel;

import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements App_HiltComponents$ViewModelC by overriding getHiltViewModelMap. Each instance is
 * tied to the two components passed to its constructor, but every view model it builds draws its
 * dependencies from singletonCImpl alone, because that is the only component handed to
 * SwitchingProvider. The sixty provider fields, the ids in initialize, the cases in
 * SwitchingProvider.get and the entries in the map are four parallel lists kept in the same
 * alphabetical order by simple class name. A change to one of them has to be mirrored in the other
 * three.
 */
final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl extends App_HiltComponents$ViewModelC {
  /**
   * Refers to this same instance. Because it is a final field with an initializer, it is set right
   * after the superclass constructor returns and before the constructor body below runs.
   */
  private final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * The component passed to every SwitchingProvider in initialize, so all sixty providers share
   * this one reference. It is final and assigned in the private constructor before initialize is
   * called, which is what lets initialize read a non-null value.
   */
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Each Provider field from here down is assigned exactly once, in initialize, and nothing else
   * in this class writes them. Java gives them null until then, and getHiltViewModelMap would copy
   * that null into the map if it ran first. Their order matches ids 0 to 59, so the field at
   * position n in this list corresponds to case n in SwitchingProvider.get.
   */
  private Provider<AccessInfoViewModel> accessInfoViewModelProvider;

  private Provider<AccessViewModel> accessViewModelProvider;

  private Provider<AccountCreatedViewModel> accountCreatedViewModelProvider;

  private Provider<AddDevicesViewModel> addDevicesViewModelProvider;

  /**
   * Unlike the other view models, BaseActivityViewModel is imported from the resi_common.ui.base
   * package rather than a ui.main.viewmodel package. Its map key in getHiltViewModelMap therefore
   * carries that package name, and a lookup under any ui.main.viewmodel spelling would find
   * nothing.
   */
  private Provider<BaseActivityViewModel> baseActivityViewModelProvider;

  private Provider<BookingDetailsViewModel> bookingDetailsViewModelProvider;

  private Provider<BookingViewModel> bookingViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<CommunityViewModel> communityViewModelProvider;

  private Provider<ControlDetailsViewModel> controlDetailsViewModelProvider;

  private Provider<ControlsViewModel> controlsViewModelProvider;

  private Provider<DashboardViewModel> dashboardViewModelProvider;

  private Provider<DeviceNetworkSettingsViewModel> deviceNetworkSettingsViewModelProvider;

  private Provider<EVChargingViewModel> eVChargingViewModelProvider;

  private Provider<FeedbackDetailsViewModel> feedbackDetailsViewModelProvider;

  private Provider<FeedbackViewModel> feedbackViewModelProvider;

  private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

  private Provider<FrequentVisitorDetailsViewModel> frequentVisitorDetailsViewModelProvider;

  private Provider<HandbookDocumentsViewModel> handbookDocumentsViewModelProvider;

  private Provider<HandbookViewModel> handbookViewModelProvider;

  private Provider<InvoiceDetailsViewModel> invoiceDetailsViewModelProvider;

  private Provider<InvoiceViewModel> invoiceViewModelProvider;

  private Provider<KeyCollectionDetailsViewModel> keyCollectionDetailsViewModelProvider;

  private Provider<KeyCollectionViewModel> keyCollectionViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ManageAccountViewModel> manageAccountViewModelProvider;

  private Provider<ManageOneTimeInviteViewModel> manageOneTimeInviteViewModelProvider;

  private Provider<ManageRoomsViewModel> manageRoomsViewModelProvider;

  private Provider<ManageScenesViewModel> manageScenesViewModelProvider;

  private Provider<ManageSeasonParkingViewModel> manageSeasonParkingViewModelProvider;

  private Provider<NewBookingDetailsViewModel> newBookingDetailsViewModelProvider;

  private Provider<NewBookingViewModel> newBookingViewModelProvider;

  private Provider<NewFeedbackViewModel> newFeedbackViewModelProvider;

  private Provider<NewKeyCollectionDetailsViewModel> newKeyCollectionDetailsViewModelProvider;

  private Provider<NewSmartHomeActivationBookingViewModel> newSmartHomeActivationBookingViewModelProvider;

  private Provider<NewSmartHomeActivationDetailsViewModel> newSmartHomeActivationDetailsViewModelProvider;

  private Provider<NotificationDetailsViewModel> notificationDetailsViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<OneTimeInviteDetailsViewModel> oneTimeInviteDetailsViewModelProvider;

  private Provider<OneTimeInviteGuestDetailsViewModel> oneTimeInviteGuestDetailsViewModelProvider;

  private Provider<OtpViewModel> otpViewModelProvider;

  private Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<RoomsViewModel> roomsViewModelProvider;

  private Provider<RoutineDetailsViewModel> routineDetailsViewModelProvider;

  private Provider<RoutineDeviceViewModel> routineDeviceViewModelProvider;

  private Provider<RoutinesViewModel> routinesViewModelProvider;

  private Provider<ScenesViewModel> scenesViewModelProvider;

  private Provider<SeasonParkingViewModel> seasonParkingViewModelProvider;

  private Provider<SignUpDetailsViewModel> signUpDetailsViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SmartHomeActivationDetailsViewModel> smartHomeActivationDetailsViewModelProvider;

  private Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;

  private Provider<TransactionListViewModel> transactionListViewModelProvider;

  private Provider<VerifyMainUserViewModel> verifyMainUserViewModelProvider;

  private Provider<VerifySubUserViewModel> verifySubUserViewModelProvider;

  private Provider<VisitorPassViewModel> visitorPassViewModelProvider;

  private Provider<VisitorViewModel> visitorViewModelProvider;

  private Provider<WalletTopUpViewModel> walletTopUpViewModelProvider;

  private Provider<WalletViewModel> walletViewModelProvider;

  /**
   * Does the real construction, and the public four-argument constructor only forwards here. It
   * stores the singleton and activity-retained components and then initializes the providers. The
   * SavedStateHandle is not stored in a field; it is only passed on to initialize.
   */
  private DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    // Must come after the assignment of singletonCImpl above. initialize hands that field to every
    // new SwitchingProvider, and calling it earlier would make all sixty providers capture null
    // instead of the component.
    initialize(savedStateHandleParam);

  }

  // Accessor constructor; the last argument only tells it apart from the private one.
  public DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, Object marker) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam);
  }

  /**
   * Creates one SwitchingProvider per view model, pairing a type argument with an id. The pairing
   * must agree with the case of that id in SwitchingProvider.get, because the cast there is
   * unchecked and the compiler cannot compare them. For example, id 24 builds a LoginViewModel, so
   * it belongs in a SwitchingProvider<LoginViewModel>. If it were placed in a provider typed for
   * another class, the mistake would compile and only appear as a ClassCastException where a
   * caller uses the result. Each provider is created once here and reused for every later get();
   * only the view model it returns is new each time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    // Ids start at 0 and rise by one in field order. Adding a view model takes five changes in
    // step: a new field, a new id assigned here, a matching case in get(), a map entry with the
    // class's exact fully qualified name, and a larger size passed to newMapBuilder.
    this.accessInfoViewModelProvider = new SwitchingProvider<AccessInfoViewModel>(singletonCImpl, 0);
    this.accessViewModelProvider = new SwitchingProvider<AccessViewModel>(singletonCImpl, 1);
    this.accountCreatedViewModelProvider = new SwitchingProvider<AccountCreatedViewModel>(singletonCImpl, 2);
    this.addDevicesViewModelProvider = new SwitchingProvider<AddDevicesViewModel>(singletonCImpl, 3);
    // Id 4 selects BaseActivityViewModel, whose case in get() passes a single dependency. It is
    // the only view model here that comes from the resi_common module.
    this.baseActivityViewModelProvider = new SwitchingProvider<BaseActivityViewModel>(singletonCImpl, 4);
    this.bookingDetailsViewModelProvider = new SwitchingProvider<BookingDetailsViewModel>(singletonCImpl, 5);
    this.bookingViewModelProvider = new SwitchingProvider<BookingViewModel>(singletonCImpl, 6);
    this.changePasswordViewModelProvider = new SwitchingProvider<ChangePasswordViewModel>(singletonCImpl, 7);
    this.communityViewModelProvider = new SwitchingProvider<CommunityViewModel>(singletonCImpl, 8);
    this.controlDetailsViewModelProvider = new SwitchingProvider<ControlDetailsViewModel>(singletonCImpl, 9);
    this.controlsViewModelProvider = new SwitchingProvider<ControlsViewModel>(singletonCImpl, 10);
    this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(singletonCImpl, 11);
    this.deviceNetworkSettingsViewModelProvider = new SwitchingProvider<DeviceNetworkSettingsViewModel>(singletonCImpl, 12);
    this.eVChargingViewModelProvider = new SwitchingProvider<EVChargingViewModel>(singletonCImpl, 13);
    this.feedbackDetailsViewModelProvider = new SwitchingProvider<FeedbackDetailsViewModel>(singletonCImpl, 14);
    this.feedbackViewModelProvider = new SwitchingProvider<FeedbackViewModel>(singletonCImpl, 15);
    this.forgetPasswordViewModelProvider = new SwitchingProvider<ForgetPasswordViewModel>(singletonCImpl, 16);
    this.frequentVisitorDetailsViewModelProvider = new SwitchingProvider<FrequentVisitorDetailsViewModel>(singletonCImpl, 17);
    this.handbookDocumentsViewModelProvider = new SwitchingProvider<HandbookDocumentsViewModel>(singletonCImpl, 18);
    this.handbookViewModelProvider = new SwitchingProvider<HandbookViewModel>(singletonCImpl, 19);
    this.invoiceDetailsViewModelProvider = new SwitchingProvider<InvoiceDetailsViewModel>(singletonCImpl, 20);
    this.invoiceViewModelProvider = new SwitchingProvider<InvoiceViewModel>(singletonCImpl, 21);
    this.keyCollectionDetailsViewModelProvider = new SwitchingProvider<KeyCollectionDetailsViewModel>(singletonCImpl, 22);
    this.keyCollectionViewModelProvider = new SwitchingProvider<KeyCollectionViewModel>(singletonCImpl, 23);
    this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, 24);
    this.manageAccountViewModelProvider = new SwitchingProvider<ManageAccountViewModel>(singletonCImpl, 25);
    this.manageOneTimeInviteViewModelProvider = new SwitchingProvider<ManageOneTimeInviteViewModel>(singletonCImpl, 26);
    this.manageRoomsViewModelProvider = new SwitchingProvider<ManageRoomsViewModel>(singletonCImpl, 27);
    this.manageScenesViewModelProvider = new SwitchingProvider<ManageScenesViewModel>(singletonCImpl, 28);
    this.manageSeasonParkingViewModelProvider = new SwitchingProvider<ManageSeasonParkingViewModel>(singletonCImpl, 29);
    this.newBookingDetailsViewModelProvider = new SwitchingProvider<NewBookingDetailsViewModel>(singletonCImpl, 30);
    this.newBookingViewModelProvider = new SwitchingProvider<NewBookingViewModel>(singletonCImpl, 31);
    this.newFeedbackViewModelProvider = new SwitchingProvider<NewFeedbackViewModel>(singletonCImpl, 32);
    this.newKeyCollectionDetailsViewModelProvider = new SwitchingProvider<NewKeyCollectionDetailsViewModel>(singletonCImpl, 33);
    this.newSmartHomeActivationBookingViewModelProvider = new SwitchingProvider<NewSmartHomeActivationBookingViewModel>(singletonCImpl, 34);
    this.newSmartHomeActivationDetailsViewModelProvider = new SwitchingProvider<NewSmartHomeActivationDetailsViewModel>(singletonCImpl, 35);
    this.notificationDetailsViewModelProvider = new SwitchingProvider<NotificationDetailsViewModel>(singletonCImpl, 36);
    this.notificationViewModelProvider = new SwitchingProvider<NotificationViewModel>(singletonCImpl, 37);
    this.oneTimeInviteDetailsViewModelProvider = new SwitchingProvider<OneTimeInviteDetailsViewModel>(singletonCImpl, 38);
    this.oneTimeInviteGuestDetailsViewModelProvider = new SwitchingProvider<OneTimeInviteGuestDetailsViewModel>(singletonCImpl, 39);
    this.otpViewModelProvider = new SwitchingProvider<OtpViewModel>(singletonCImpl, 40);
    this.profileDetailsViewModelProvider = new SwitchingProvider<ProfileDetailsViewModel>(singletonCImpl, 41);
    this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, 42);
    this.roomsViewModelProvider = new SwitchingProvider<RoomsViewModel>(singletonCImpl, 43);
    this.routineDetailsViewModelProvider = new SwitchingProvider<RoutineDetailsViewModel>(singletonCImpl, 44);
    this.routineDeviceViewModelProvider = new SwitchingProvider<RoutineDeviceViewModel>(singletonCImpl, 45);
    this.routinesViewModelProvider = new SwitchingProvider<RoutinesViewModel>(singletonCImpl, 46);
    this.scenesViewModelProvider = new SwitchingProvider<ScenesViewModel>(singletonCImpl, 47);
    this.seasonParkingViewModelProvider = new SwitchingProvider<SeasonParkingViewModel>(singletonCImpl, 48);
    this.signUpDetailsViewModelProvider = new SwitchingProvider<SignUpDetailsViewModel>(singletonCImpl, 49);
    this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(singletonCImpl, 50);
    this.smartHomeActivationDetailsViewModelProvider = new SwitchingProvider<SmartHomeActivationDetailsViewModel>(singletonCImpl, 51);
    this.transactionDetailsViewModelProvider = new SwitchingProvider<TransactionDetailsViewModel>(singletonCImpl, 52);
    this.transactionListViewModelProvider = new SwitchingProvider<TransactionListViewModel>(singletonCImpl, 53);
    this.verifyMainUserViewModelProvider = new SwitchingProvider<VerifyMainUserViewModel>(singletonCImpl, 54);
    this.verifySubUserViewModelProvider = new SwitchingProvider<VerifySubUserViewModel>(singletonCImpl, 55);
    this.visitorPassViewModelProvider = new SwitchingProvider<VisitorPassViewModel>(singletonCImpl, 56);
    this.visitorViewModelProvider = new SwitchingProvider<VisitorViewModel>(singletonCImpl, 57);
    this.walletTopUpViewModelProvider = new SwitchingProvider<WalletTopUpViewModel>(singletonCImpl, 58);
    // Id 59 is the highest id assigned. Any provider carrying an id outside 0 to 59 reaches the
    // default branch of SwitchingProvider.get and throws instead of building anything.
    this.walletViewModelProvider = new SwitchingProvider<WalletViewModel>(singletonCImpl, 59);
  }

  /**
   * Builds a new map on every call from the provider fields, so two calls return different map
   * objects holding the same sixty provider instances. Each key is a fully qualified class name
   * written as a string literal and must spell the class's real name exactly; a lookup by a name
   * spelled any other way finds no entry. Calling get() on a value from any of these maps still
   * builds a new view model each time, since the providers themselves keep nothing.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // newMapBuilder is given 60 as the expected size, which equals the number of put calls chained
    // after it. Each provider is cast to the raw Provider type because Java generics are
    // invariant. A Provider<AccessInfoViewModel> is not a Provider<ViewModel>, so without the raw
    // cast it could not be stored in a Map<String, Provider<ViewModel>>. Each key appears once,
    // and each value is the field whose id in initialize builds the class named by that key.
    return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(60).put("com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel", ((Provider) accessInfoViewModelProvider)).put("com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel", ((Provider) accessViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel", ((Provider) accountCreatedViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel", ((Provider) addDevicesViewModelProvider)).put("com.jalletia.resi_common.ui.base.BaseActivityViewModel", ((Provider) baseActivityViewModelProvider)).put("com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel", ((Provider) bookingDetailsViewModelProvider)).put("com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel", ((Provider) bookingViewModelProvider)).put("com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.CommunityViewModel", ((Provider) communityViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel", ((Provider) controlDetailsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel", ((Provider) controlsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel", ((Provider) deviceNetworkSettingsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel", ((Provider) eVChargingViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel", ((Provider) feedbackDetailsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel", ((Provider) forgetPasswordViewModelProvider)).put("com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel", ((Provider) frequentVisitorDetailsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel", ((Provider) handbookDocumentsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.HandbookViewModel", ((Provider) handbookViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel", ((Provider) invoiceDetailsViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel", ((Provider) invoiceViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel", ((Provider) keyCollectionDetailsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.KeyCollectionViewModel", ((Provider) keyCollectionViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel", ((Provider) manageAccountViewModelProvider)).put("com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel", ((Provider) manageOneTimeInviteViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel", ((Provider) manageRoomsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel", ((Provider) manageScenesViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel", ((Provider) manageSeasonParkingViewModelProvider)).put("com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel", ((Provider) newBookingDetailsViewModelProvider)).put("com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel", ((Provider) newBookingViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel", ((Provider) newFeedbackViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel", ((Provider) newKeyCollectionDetailsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel", ((Provider) newSmartHomeActivationBookingViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel", ((Provider) newSmartHomeActivationDetailsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel", ((Provider) notificationDetailsViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel", ((Provider) oneTimeInviteDetailsViewModelProvider)).put("com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel", ((Provider) oneTimeInviteGuestDetailsViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel", ((Provider) otpViewModelProvider)).put("com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel", ((Provider) profileDetailsViewModelProvider)).put("com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel", ((Provider) roomsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel", ((Provider) routineDetailsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel", ((Provider) routineDeviceViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel", ((Provider) routinesViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel", ((Provider) scenesViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel", ((Provider) seasonParkingViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel", ((Provider) signUpDetailsViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel", ((Provider) smartHomeActivationDetailsViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel", ((Provider) transactionDetailsViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel", ((Provider) transactionListViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel", ((Provider) verifyMainUserViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel", ((Provider) verifySubUserViewModelProvider)).put("com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel", ((Provider) visitorPassViewModelProvider)).put("com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel", ((Provider) visitorViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel", ((Provider) walletTopUpViewModelProvider)).put("com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel", ((Provider) walletViewModelProvider)).build();
  }

  /**
   * One class serves all sixty view model providers. Instead of a separate provider class per view
   * model, each instance carries an id that get() uses to choose which constructor to call. It
   * keeps no cache of what it built, so each get() returns a newly constructed view model, while
   * the dependencies passed in come from whatever the singleton component's providers return.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Passed to the static getters on DaggerApp_HiltComponents_SingletonC$SingletonCImpl inside
     * get(). Each getter returns a provider for one dependency, such as the session store or an
     * API service, taken from this component.
     */
    public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Chooses the switch case in get(). initialize only assigns values from 0 to 59, and the field
     * is final, so a provider's id, and with it the view model type it builds, cannot change after
     * construction.
     */
    public final int id;

    /**
     * Accepts any int without checking it. An id outside 0 to 59 is not rejected here but only
     * later, when get() falls through to its default branch and throws.
     */
    public SwitchingProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    /**
     * Builds the view model for this provider's id. Each case calls a static getter on the
     * singleton component to obtain a Provider and then calls get() on it for each constructor
     * argument. Java evaluates those arguments left to right, so dependencies are fetched in the
     * order written. The result is cast to T without a check. Because of erasure the cast does
     * nothing at run time, so a wrong pairing of id and type surfaces only where the caller uses
     * the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Cases appear in ascending id order and match initialize one for one. The trailing comment
      // on each case names the fully qualified class it builds, the same string used as that
      // class's key in getHiltViewModelMap.
      switch (id) {
        // Trace: the map entry for AccessInfoViewModel holds accessInfoViewModelProvider, which
        // initialize created with id 0. Calling get() on it lands here and builds a new
        // AccessInfoViewModel from the session store and the mobile access manager instance.
        // Neither an API service nor a build config is passed.
        case 0: // com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel 
        return (T) new AccessInfoViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getMobileAccessManagerInstanceProvider(singletonCImpl).get());

        // Takes four dependencies, one more than most cases in this switch: the session store, the
        // access API service, the access build config, and the same mobile access manager instance
        // that case 0 receives.
        case 1: // com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel 
        return (T) new AccessViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getAccessApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getAccessBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getMobileAccessManagerInstanceProvider(singletonCImpl).get());

        // Receives only the login API service and the login build config, with no session store.
        // The login view models in cases 24, 40, 49, 50, 54 and 55 all take the session store as
        // their first argument.
        case 2: // com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel 
        return (T) new AccountCreatedViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());

        case 3: // com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel 
        return (T) new AddDevicesViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        // Gets a single argument, the base activity API service. Of all sixty cases, only this one
        // and case 16 pass exactly one dependency.
        case 4: // com.jalletia.resi_common.ui.base.BaseActivityViewModel 
        return (T) new BaseActivityViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBaseActivityApiServiceProvider(singletonCImpl).get());

        case 5: // com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel 
        return (T) new BookingDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingBuildConfigProvider(singletonCImpl).get());

        // BookingViewModel takes the booking API service and booking build config but no session
        // store. BookingDetailsViewModel in case 5 and NewBookingDetailsViewModel in case 30
        // receive the same two dependencies with the session store placed before them.
        case 6: // com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel 
        return (T) new BookingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingBuildConfigProvider(singletonCImpl).get());

        case 7: // com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel 
        return (T) new ChangePasswordViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileBuildConfigProvider(singletonCImpl).get());

        case 8: // com.jalletia.residential.ui.main.viewmodel.CommunityViewModel 
        return (T) new CommunityViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCommunityApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        // Beyond the session store, smart controls API service and smart controls build config
        // shared by the whole smart controls group, this view model also receives the value of the
        // smart controls database provider as a fourth argument.
        case 9: // com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel 
        return (T) new ControlDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsFirebaseDatabaseProvider(singletonCImpl).get());

        // One of only two cases with five arguments; the other is case 11. The order is session
        // store, API service, build config, device utils, then the database, and it must follow
        // the ControlsViewModel constructor's parameter order. The compiler checks only types, so
        // if two parameters shared a type, swapping them here would go unnoticed.
        case 10: // com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel 
        return (T) new ControlsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getDeviceUtilsProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsFirebaseDatabaseProvider(singletonCImpl).get());

        // Combines two API services, notifications and user, with the session store, the build
        // config and device utils. Like every view model from the residential package, it uses
        // getBuildConfigProvider. The view models from the other modules that take a build config
        // receive their module's own build config instead.
        case 11: // com.jalletia.residential.ui.main.viewmodel.DashboardViewModel 
        return (T) new DashboardViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getNotificationsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getUserApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getDeviceUtilsProvider(singletonCImpl).get());

        case 12: // com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel 
        return (T) new DeviceNetworkSettingsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 13: // com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel 
        return (T) new EVChargingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getEVChargingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        // FeedbackDetailsViewModel takes no session store. FeedbackViewModel and
        // NewFeedbackViewModel, in cases 15 and 32, receive the same feedback API service and
        // build config with the session store placed first.
        case 14: // com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel 
        return (T) new FeedbackDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 15: // com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel 
        return (T) new FeedbackViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        // Only the login API service is passed, with no build config and no session store. That
        // makes this the smallest argument list among the login view models.
        case 16: // com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel 
        return (T) new ForgetPasswordViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get());

        // FrequentVisitorDetailsViewModel here and VisitorViewModel in case 57 receive the visitor
        // API service and visitor build config without a session store. The other three visitor
        // view models, in cases 26, 38 and 39, take the session store first.
        case 17: // com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel 
        return (T) new FrequentVisitorDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());

        case 18: // com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel 
        return (T) new HandbookDocumentsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getHandbookApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 19: // com.jalletia.residential.ui.main.viewmodel.HandbookViewModel 
        return (T) new HandbookViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getHandbookApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        // All six wallet view models, in cases 20, 21, 52, 53, 58 and 59, take the same three
        // arguments in the same order: session store, wallet API service, wallet build config.
        case 20: // com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel 
        return (T) new InvoiceDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        case 21: // com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel 
        return (T) new InvoiceViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        case 22: // com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel 
        return (T) new KeyCollectionDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getKeyCollectionApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 23: // com.jalletia.residential.ui.main.viewmodel.KeyCollectionViewModel 
        return (T) new KeyCollectionViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getKeyCollectionApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        // Trace: looking up the LoginViewModel key in the map returns loginViewModelProvider,
        // created with id 24, so its get() arrives here. It passes the session store, login API
        // service, login build config and device utils in that order. Device utils is passed only
        // in this case and in cases 10, 11 and 49.
        case 24: // com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel 
        return (T) new LoginViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getDeviceUtilsProvider(singletonCImpl).get());

        case 25: // com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel 
        return (T) new ManageAccountViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileBuildConfigProvider(singletonCImpl).get());

        case 26: // com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel 
        return (T) new ManageOneTimeInviteViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());

        case 27: // com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel 
        return (T) new ManageRoomsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 28: // com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel 
        return (T) new ManageScenesViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 29: // com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel 
        return (T) new ManageSeasonParkingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSeasonParkingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 30: // com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel 
        return (T) new NewBookingDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingBuildConfigProvider(singletonCImpl).get());

        // The only case where the session store comes last instead of first, after the booking API
        // service, booking build config and wallet API service. It is also the only case that
        // passes a wallet service to a view model outside the wallet module. The argument order
        // here follows the NewBookingViewModel constructor, not the pattern of the neighbouring
        // cases.
        case 31: // com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel 
        return (T) new NewBookingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBookingBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());

        case 32: // com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel 
        return (T) new NewFeedbackViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getFeedbackApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 33: // com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel 
        return (T) new NewKeyCollectionDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getKeyCollectionApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 34: // com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel 
        return (T) new NewSmartHomeActivationBookingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 35: // com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel 
        return (T) new NewSmartHomeActivationDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        // NotificationDetailsViewModel here, NotificationViewModel in case 37 and
        // DashboardViewModel in case 11 are the three view models that receive the notifications
        // API service.
        case 36: // com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel 
        return (T) new NotificationDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getNotificationsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 37: // com.jalletia.residential.ui.main.viewmodel.NotificationViewModel 
        return (T) new NotificationViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getNotificationsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 38: // com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel 
        return (T) new OneTimeInviteDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());

        case 39: // com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel 
        return (T) new OneTimeInviteGuestDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());

        case 40: // com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel 
        return (T) new OtpViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());

        // ProfileDetailsViewModel and ProfileViewModel, in case 42, take only the profile API
        // service and profile build config. The other two profile view models,
        // ChangePasswordViewModel in case 7 and ManageAccountViewModel in case 25, also take the
        // session store first.
        case 41: // com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel 
        return (T) new ProfileDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileBuildConfigProvider(singletonCImpl).get());

        case 42: // com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel 
        return (T) new ProfileViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getProfileBuildConfigProvider(singletonCImpl).get());

        // The fourteen smart controls view models, in cases 3, 9, 10, 12, 27, 28, 34, 35, 43, 44,
        // 45, 46, 47 and 51, all start with the session store, smart controls API service and
        // smart controls build config. Only cases 9 and 10 pass anything after those three.
        case 43: // com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel 
        return (T) new RoomsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 44: // com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel 
        return (T) new RoutineDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 45: // com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel 
        return (T) new RoutineDeviceViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 46: // com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel 
        return (T) new RoutinesViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 47: // com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel 
        return (T) new ScenesViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        // SeasonParkingViewModel here and ManageSeasonParkingViewModel in case 29 receive
        // identical arguments: the session store, the season parking API service and the build
        // config.
        case 48: // com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel 
        return (T) new SeasonParkingViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSeasonParkingApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 49: // com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel 
        return (T) new SignUpDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getDeviceUtilsProvider(singletonCImpl).get());

        case 50: // com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel 
        return (T) new SignUpViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());

        case 51: // com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel 
        return (T) new SmartHomeActivationDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSmartControlsBuildConfigProvider(singletonCImpl).get());

        case 52: // com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel 
        return (T) new TransactionDetailsViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        case 53: // com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel 
        return (T) new TransactionListViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        case 54: // com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel 
        return (T) new VerifyMainUserViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());

        case 55: // com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel 
        return (T) new VerifySubUserViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getLoginBuildConfigProvider(singletonCImpl).get());

        // VisitorPassViewModel is built with the user API service, the same one DashboardViewModel
        // gets in case 11. It does not receive the visitor API service that the resi_visitor view
        // models use.
        case 56: // com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel 
        return (T) new VisitorPassViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getUserApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());

        case 57: // com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel 
        return (T) new VisitorViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getVisitorBuildConfigProvider(singletonCImpl).get());

        case 58: // com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel 
        return (T) new WalletTopUpViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        // The last valid id. It has to stay in step with the final assignment in initialize and
        // the final entry in getHiltViewModelMap.
        case 59: // com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel 
        return (T) new WalletViewModel(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletApiServiceProvider(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getWalletBuildConfigProvider(singletonCImpl).get());

        // Any id outside 0 to 59, for example 60 or -1, ends here and throws an AssertionError
        // carrying that id instead of returning null. initialize assigns only valid ids, so this
        // branch can be reached only through a SwitchingProvider built by other code through its
        // public constructor.
        default: throw new AssertionError(id);
      }
    }
  }
}
