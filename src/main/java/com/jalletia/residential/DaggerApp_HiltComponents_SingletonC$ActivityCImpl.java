/*
 * Acts as the activity-level injection component: it fills the fields of the splash, main and base
 * activities from providers held by the singleton component, and hands out builders for the
 * ViewModel, fragment and view components beneath it. Each public inject method delegates to a
 * private helper that writes fields through the members injectors in superclass-first order and
 * returns the same instance. The singleton and activity-retained components given to the
 * constructor are passed to every child builder, and the fragment and view builders also receive
 * this component. getHiltInternalFactoryFactory combines the application, the ViewModel key set
 * and a fresh ViewModel builder into the object from which ViewModel factories are made.
 */
package com.jalletia.residential;

import android.app.Activity;

import com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_common.ui.base.BaseActivity;
import com.jalletia.resi_common.ui.base.BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_common.ui.base.BaseActivity_MembersInjector;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.base.BaseMainActivity;
import com.jalletia.residential.ui.base.BaseMainActivity_MembersInjector;
import com.jalletia.residential.ui.base.BaseSplashScreenActivity;
import com.jalletia.residential.ui.base.BaseSplashScreenActivity_MembersInjector;
import com.jalletia.residential.ui.main.view.MainActivity;
import com.jalletia.residential.ui.main.view.MainActivity_MembersInjector;
import com.jalletia.residential.ui.main.view.SplashScreenActivity;
import com.jalletia.residential.ui.main.viewmodel.CommunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.HandbookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.SetBuilder;

import navigation.CommonNavigator;

import java.util.Set;

/**
 * Keeps no activity-level state beyond its parent references; every value injected below is either
 * fetched from a singleton-component provider at the moment of injection or freshly constructed.
 */
final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl extends App_HiltComponents$ActivityC {
  /**
   * Source of every provider used by the inject helpers and of the Application handed to the
   * ViewModel factory.
   */
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Not read directly here; it is only forwarded to each child builder so those components share
   * the same retained parent.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference handed to the fragment and view builders so those child components are tied to
   * this activity component; the ViewModel builder does not receive it.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  /**
   * Created by the activity builder's build() once an activity has been supplied and null-checked.
   */
  DaggerApp_HiltComponents_SingletonC$ActivityCImpl(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Each of the five public inject overrides forwards to a private helper with a 2 suffix; the
   * helper's return value is ignored, because injection works by writing fields into the instance
   * passed in.
   */
  @Override
  public void injectBaseSplashScreenActivity(BaseSplashScreenActivity baseSplashScreenActivity) {
    injectBaseSplashScreenActivity2(baseSplashScreenActivity);
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity2(splashScreenActivity);
  }

  @Override
  public void injectBaseMainActivity(BaseMainActivity baseMainActivity) {
    injectBaseMainActivity2(baseMainActivity);
  }

  /**
   * Among the activities this component injects, MainActivity is the one that also receives an
   * access manager.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  /**
   * A new object is built on every call, bundling the Application, the full ViewModel key set and
   * a new ViewModel component builder; Hilt's default factories use the key set to tell which
   * ViewModel classes are created through the ViewModel component.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The Application comes from the singleton component's application-context module, so the
    // factory is tied to the application rather than to this activity.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)), getViewModelKeys(), new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, null));
  }

  /**
   * Returns one string key per injectable ViewModel, each taken from that ViewModel's key module;
   * a new set is built on every call, and because the result is a Set, two identical keys would
   * leave a single entry.
   */
  @Override
  public Set<String> getViewModelKeys() {
    // The builder is sized for 60 entries, which equals the number of add calls below, listed
    // alphabetically by ViewModel name. That size is only a capacity hint, so adding a call
    // without changing it still works. A ViewModel whose key is not added here is absent from the
    // set passed to the factory above.
    return SetBuilder.<String>newSetBuilder(60).add(AccessInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AccountCreatedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddDevicesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommunityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EVChargingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FrequentVisitorDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HandbookDocumentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HandbookViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvoiceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KeyCollectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KeyCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageOneTimeInviteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageSeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewKeyCollectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewSmartHomeActivationBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewSmartHomeActivationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OneTimeInviteDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OneTimeInviteGuestDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OtpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutinesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScenesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SmartHomeActivationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyMainUserViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VisitorPassViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VisitorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WalletTopUpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
  }

  /**
   * Each call returns a new builder wired only to the singleton and retained parents, so ViewModel
   * components built from it are not linked to this activity component.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, null);
  }

  /**
   * Each call creates a new fragment builder and passes it all three enclosing components, this
   * one included.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
  }

  /**
   * Mirrors the fragment builder: a new view builder on each call, given the singleton, retained
   * and this activity component.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
  }

  /**
   * Sets the session store and build config exactly as injectBaseSplashScreenActivity2 does. Each
   * value is taken from its provider when this runs, so whether two activities receive the same
   * object depends on how the singleton component scopes that provider.
   */
  private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
    BaseSplashScreenActivity_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    // This build config comes from the same provider that BaseMainActivity uses, not from the
    // common build config provider behind BaseActivity's config field.
    BaseSplashScreenActivity_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Writes fields level by level: the three BaseActivity members, then BaseMainActivity's build
   * config, then MainActivity's access manager, repeating what injectBaseActivity2 and
   * injectBaseMainActivity2 write for the upper levels.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    // A new CommonNavigator is created for every injection, so two activities never share one
    // navigation object.
    BaseActivity_MembersInjector.injectNavigation(instance, new CommonNavigator());
    // BaseActivity's config field comes from the common build config provider, while
    // BaseMainActivity's build config below comes from a separate provider; the two are distinct
    // bindings.
    BaseActivity_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCommonBuildConfigProvider(singletonCImpl).get());
    // The session store is written for both the main and the splash activity families, always from
    // the same singleton provider.
    BaseActivity_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    BaseMainActivity_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    // The access manager is the one field set only for MainActivity, taken from the singleton
    // component's provider at injection time.
    MainActivity_MembersInjector.injectAccessManager(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getAccessManagerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Runs when the injected type is the base splash class itself, and sets the same two fields as
   * the SplashScreenActivity helper.
   */
  private BaseSplashScreenActivity injectBaseSplashScreenActivity2(BaseSplashScreenActivity instance) {
    BaseSplashScreenActivity_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    BaseSplashScreenActivity_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Performs the same first three writes as injectBaseActivity2, plus the BaseMainActivity build
   * config. The BaseActivity writes are repeated in three helpers rather than shared, so a change
   * at that level touches each of them.
   */
  private BaseMainActivity injectBaseMainActivity2(BaseMainActivity instance) {
    // Navigation is constructed directly rather than fetched from the singleton component, unlike
    // every other field set in this helper.
    BaseActivity_MembersInjector.injectNavigation(instance, new CommonNavigator());
    BaseActivity_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCommonBuildConfigProvider(singletonCImpl).get());
    BaseActivity_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    // The build config write is what separates this level from plain BaseActivity injection.
    BaseMainActivity_MembersInjector.injectBuildConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getBuildConfigProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * Covers only the BaseActivity level: navigation, common build config and session store, with no
   * build config and no access manager.
   */
  private BaseActivity injectBaseActivity2(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNavigation(instance, new CommonNavigator());
    BaseActivity_MembersInjector.injectConfig(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getCommonBuildConfigProvider(singletonCImpl).get());
    // The session store is read from the same singleton provider that both splash helpers use.
    BaseActivity_MembersInjector.injectSessionStore(instance, DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(singletonCImpl).get());
    return instance;
  }
}
