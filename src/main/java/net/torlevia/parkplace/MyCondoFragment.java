/*
 * Runs the condo home screen. The fragment inflates its layout, binds views with Butter Knife, and
 * shows or hides resident sections by role. Taps either swap another fragment into R.id.container
 * on the back stack or open the web and security activities. The host activity, cast to MainView
 * in onAttach, gets app bar, title, tab and bottom-sheet updates: onResume sets them, and onPause,
 * onStop, onDestroyView, onDetach and onDestroy clear them. The two unlock buttons share onClick,
 * which checks the stored user profile before unlockDevice sends an asynchronous Retrofit call and
 * reports any failure with a toast.
 */
package net.torlevia.parkplace;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.jalletia.parkplace.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.DeviceInfo;
import net.torlevia.parkplace.model.SmartDeviceDTO;
import net.torlevia.parkplace.model.UserProfile;
import net.torlevia.parkplace.model.ViewFormat;
import net.torlevia.parkplace.service.FacilitySyncService;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppLog;
import utils.AppPrefs;

public class MyCondoFragment extends Fragment implements ViewPager.OnPageChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener {
    public static final String TAG = MyCondoFragment.class.getName();

    /**
     * Target type named by MyCondoFragment$SedonaView_ViewBinding; it declares no members.
     */
    class SedonaView {
    }

    /**
     * Host activity as a MainView, set in onAttach. The fragment lifecycle runs onAttach before
     * onCreate, so every later callback here can call into it.
     */
    MainView mainView;
    /**
     * Read from the arguments in onCreate; in this class it is only logged, in onResume.
     */
    boolean showLaureate;
    boolean isResumed = true;

    /**
     * Static, so the handler keeps no hidden link to the fragment. The fragment is held through a
     * WeakReference and can be collected while messages are still queued.
     */
    static class MyCondoHandler extends Handler {

        private final WeakReference<MyCondoFragment> fragmentRef;

        MyCondoHandler(MyCondoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyCondoFragment f = fragmentRef.get();

            // Drops a message that arrives after the fragment was collected, detached or lost its
            // activity, because handling it would reach a context or views that no longer exist.
            if (f == null || f.getActivity() == null || !f.isAdded()) {
                return;
            }

            switch (msg.what) {
            }
        }

    }

    /**
     * onPageSelected walks the first dotCount entries of dotViews, so dotCount must not exceed
     * dotViews.length.
     */
    int dotCount;
    ImageView[] dotViews;

    /**
     * Built when the fragment is constructed. onPause clears its queue and
     * onSharedPreferenceChanged posts to it.
     */
    MyCondoFragment.MyCondoHandler handler = new MyCondoFragment.MyCondoHandler(this);

    /**
     * The flag goes into the arguments Bundle rather than a constructor parameter, so it survives
     * when the framework recreates the fragment through the no-arg constructor. onCreate reads it
     * back under the same "showLaureate" key.
     */
    public static MyCondoFragment newInstance(boolean showLaureate) {
        MyCondoFragment f = new MyCondoFragment();
        Bundle args = new Bundle();
        args.putBoolean("showLaureate", showLaureate);
        f.setArguments(args);
        return f;
    }

    @BindView(R.id.tvAppManual)
    TextView tvAppManual;
    @BindView(R.id.tvHotline)
    TextView tvHotline;
    @BindView(R.id.tvDepositBalance)
    TextView tvDepositBalance;
    @BindView(R.id.tvUsefulInfo)
    TextView tvUsefulInfo;
    @BindView(R.id.tvSendInvites)
    TextView tvSendInvites;
    @BindView(R.id.tvManageInvites)
    TextView tvManageInvites;
    @BindView(R.id.tvManageBookings)
    TextView tvManageBookings;
    @BindView(R.id.tvManageBicycleRack)
    TextView tvManageBicycleRack;
    @BindView(R.id.tvToggleCommonAreaSection)
    TextView tvToggleCommonAreaSection;
    @BindView(R.id.commonAccessLayout)
    RelativeLayout commonAccessLayout;
    @BindView(R.id.commonAccessContentLayout)
    LinearLayout commonAccessContentLayout;
    @BindView(R.id.tvUnlockCommonAccessArea)
    TextView tvUnlockCommonAccessArea;
    @BindView(R.id.spCommonAccess)
    Spinner spCommonAccess;
    @BindView(R.id.imgLockCommonArea)
    ImageView imgLockCommonArea;
    @BindView(R.id.tvToggleLockInBlock)
    TextView tvToggleLockInBlock;
    @BindView(R.id.blockLockLayout)
    RelativeLayout blockLockLayout;
    @BindView(R.id.blockLockContentLayout)
    LinearLayout blockLockContentLayout;
    @BindView(R.id.tvUnlockInBlock)
    TextView tvUnlockInBlock;
    @BindView(R.id.spLocksInBlock)
    Spinner spLocksInBlock;
    @BindView(R.id.imgLockInBlock)
    ImageView imgLockInBlock;
    @BindView(R.id.tvBookFacilities)
    TextView tvBookFacilities;
    @BindView(R.id.tvTitleBlockLock)
    TextView tvTitleBlockLock;
    @BindView(R.id.tvSmartLockSupport)
    TextView tvSmartLockSupport;
    @BindView(R.id.tvGuardHouse)
    TextView tvGuardHouse;
    @BindView(R.id.devicesInFacilityBookingLayout)
    LinearLayout devicesInFacilityBookingLayout;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.myVisitorsLayout)
    RelativeLayout myVisitorsLayout;
    @BindView(R.id.myFacilitiesLayout)
    RelativeLayout myFacilitiesLayout;
    @BindView(R.id.myCommonAreaLayout)
    RelativeLayout myCommonAreaLayout;

    /**
     * Both adapters are created empty in onCreateView and attached to spCommonAccess and
     * spLocksInBlock.
     */
    private ArrayAdapter commonAreaAdapter;
    private ArrayAdapter blockLocksAdapter;
    /**
     * Devices the two unlock buttons act on. While one is null, its button shows an error dialog
     * instead of calling the API.
     */
    private DeviceInfo selectedCommonAreaDevice;
    private DeviceInfo selectedBlockDevice;

    APIService apiService;

    /**
     * Each fragment instance creates its own APIService, and unlockDevice uses it.
     */
    public MyCondoFragment() {
        apiService = ApiClient.create(APIService.class);
    }

    /**
     * Does nothing when no profile is stored. Otherwise it passes the unit's condo id and
     * ViewFormat.EXTPUB as extras to FacilitySyncService. It requires the stored profile to have a
     * unit, since getUnit() is dereferenced directly.
     */
    private void syncFacilities() {
        UserProfile userProfile = AppPrefs.getUserProfile(getActivity());
        if (userProfile != null) {
            Intent serviceIntent = new Intent(getActivity(), FacilitySyncService.class);
            serviceIntent.putExtra("net.torlevia.keppelapp.CONDO_ID ", userProfile.getUnit().getCondoId());
            serviceIntent.putExtra("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());

            FacilitySyncService.start(getContext(), serviceIntent);

        }
    }

    @Override
    public void onClick(View view) {
        // Only the two unlock buttons have cases. The toggle texts and lock images also send taps
        // here, but they match no case and nothing happens.
        switch (view.getId()) {
            case R.id.tvUnlockCommonAccessArea:

                // Gate for a profile with a smart device. If the user is authorized and has a
                // trusted device, a non-tenant gets a no-permission dialog and stops, while a
                // tenant falls through to the unlock. If not, the security screen opens and the
                // unlock is dropped. A profile without a smart device goes straight to the unlock
                // check.
                UserProfile userProfile = AppPrefs.getUserProfile(getContext());
                if (userProfile.hasSmartThingsDevice()) {
                    if (AppPrefs.isAuthorized(getActivity()) && userProfile.getTrustedDevice() != null) {

                        if (!((MainActivity) getActivity()).isTenantUser()) {
                            ((MainActivity) getActivity()).showDialog(getString(R.string.unauthorized), getString(R.string.msg_no_permission), false, getString(R.string.ok), null, null, null);
                            return;
                        }
                    } else {
                        // Opens SecurityActivity with DEVICE set to SMART_CONTROL and a fade
                        // transition. The return ends the click, so the user has to tap unlock
                        // again afterwards.
                        Intent intent = new Intent(getContext(), SecurityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("DEVICE", "SMART_CONTROL");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return;
                    }
                }

                // Unlocks only once a common-area device is chosen; otherwise it shows an error
                // dialog through the host activity.
                if (selectedCommonAreaDevice != null) {
                    unlockDevice(selectedCommonAreaDevice);
                } else {
                    ((MainActivity) getContext()).showDialog(getString(R.string.error), "Please select the lock you want to open", false, getString(R.string.ok), null, null, null);
                }
                break;
            case R.id.tvUnlockInBlock:
                // Same gate and branches as the common-area case, but the result acts on
                // selectedBlockDevice.
                userProfile = AppPrefs.getUserProfile(getContext());
                if (userProfile.hasSmartThingsDevice()) {
                    if (AppPrefs.isAuthorized(getActivity()) && userProfile.getTrustedDevice() != null) {

                        if (!((MainActivity) getActivity()).isTenantUser()) {
                            ((MainActivity) getActivity()).showDialog(getString(R.string.unauthorized), getString(R.string.msg_no_permission), false, getString(R.string.ok), null, null, null);
                            return;
                        }
                    } else {
                        Intent intent = new Intent(getContext(), SecurityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("DEVICE", "SMART_CONTROL");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return;
                    }
                }

                if (selectedBlockDevice != null) {
                    unlockDevice(selectedBlockDevice);
                } else {
                    ((MainActivity) getContext()).showDialog(getString(R.string.error), "Please select that lock you want to open", false, getString(R.string.ok), null, null, null);
                }
                break;

        }
    }

    /**
     * Shows a blocking progress dialog, then sends apiService.putUnlockDevice with the profile
     * unit's condo id, the device id and a JSON body holding only sessionId. On Android, Retrofit
     * runs enqueue callbacks on the main thread, so they can touch the dialog and show toasts
     * directly. Every callback path dismisses the dialog.
     */
    private void unlockDevice(DeviceInfo deviceInfo) {
        // final so the anonymous callback can dismiss it when the request ends.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.loading_api));
        dialog.show();

        UserProfile userProfile = AppPrefs.getUserProfile(getContext());
        JsonObject request = new JsonObject();
        request.addProperty("sessionId", "-");
        Call<SmartDeviceDTO> call = apiService.putUnlockDevice(userProfile.getUnit().getCondoId(), deviceInfo.getId(), request);
        call.enqueue(new retrofit2.Callback<SmartDeviceDTO>() {
            @Override
            public void onFailure(Call<SmartDeviceDTO> call, Throwable t) {
                // Network or conversion failure: ApiErrorParser turns the Throwable into a
                // message. The toast is skipped if the fragment has detached by then.
                dialog.dismiss();
                ApiError error = ApiErrorParser.parse(t);
                if (getContext() != null) {
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(Call<SmartDeviceDTO> call, Response<SmartDeviceDTO> response) {
                try {
                    new GsonBuilder().create();

                    // Any 2xx response only dismisses the dialog; the response body is not read.
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        return;
                    } else {
                        // Non-2xx response: ApiErrorParser reads the error body, and its message
                        // is shown before the dialog is dismissed.
                        ApiError error = ApiErrorParser.parseResponse(response);
                        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    dialog.dismiss();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as newInstance does; getArguments() is used without a null
        // check.
        showLaureate = getArguments().getBoolean("showLaureate", false);

        // mainView is already set here because onAttach runs before onCreate.
        mainView.setAppBarVisible(true);

        // Only tenant users start the facility sync.
        if (mainView.isTenantUser()) {
            syncFacilities();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // bind must come before any use of the @BindView fields below.
        View view = inflater.inflate(R.layout.fragment_my_condo, container, false);
        ButterKnife.bind(this, view);
        UserProfile userProfile = AppPrefs.getUserProfile(getActivity());
        // Every role rewrites all three visibilities, so the last role in the list decides. For
        // example, ["principal", "owner"] leaves the sections VISIBLE and ["owner", "PRINCIPAL"]
        // leaves them GONE, since the comparison lowercases first. With an empty role list the
        // layout's own visibilities stay.
        for (int i = 0; i < userProfile.getRoles().size(); i++) {
            if (userProfile.getRoles().get(i).toLowerCase().equals("principal")) {
                myCommonAreaLayout.setVisibility(View.GONE);
                myVisitorsLayout.setVisibility(View.GONE);
                myFacilitiesLayout.setVisibility(View.GONE);
            } else {
                myCommonAreaLayout.setVisibility(View.VISIBLE);
                myVisitorsLayout.setVisibility(View.VISIBLE);
                myFacilitiesLayout.setVisibility(View.VISIBLE);
            }
        }

        // Sets the title only when both the unit and its block number exist; a block number of
        // "12" gives "MY BLOCK 12".
        if (userProfile.getUnit() != null && userProfile.getUnit().getBlockNo() != null) {
            tvTitleBlockLock.setText("MY BLOCK " + userProfile.getUnit().getBlockNo());
        }
        commonAreaAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, new ArrayList());
        spCommonAccess.setAdapter(commonAreaAdapter);

        blockLocksAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, new ArrayList());
        spLocksInBlock.setAdapter(blockLocksAdapter);

        // All six views share this fragment's onClick, which acts only on the two unlock ids.
        tvToggleCommonAreaSection.setOnClickListener(this);
        tvToggleLockInBlock.setOnClickListener(this);
        tvUnlockCommonAccessArea.setOnClickListener(this);
        tvUnlockInBlock.setOnClickListener(this);

        imgLockCommonArea.setOnClickListener(this);
        imgLockInBlock.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 904 is handled, and only by logging its result code.
        if (requestCode == 904) {
            AppLog.log(TAG, "result code : " + resultCode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement MainView fails here, when the fragment attaches, with a
        // message naming the context, not later at the first mainView call.
        try {
            mainView = (MainView) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentCallback");
        }
    }

    /**
     * Opens the FeedbackListFactory fragment but tags it and its back-stack entry with
     * FeedbackFragment's name, the same names sendFeedBack uses.
     */
    @OnClick
    void seeFeedBackList() {
        getFragmentManager().beginTransaction().replace(R.id.container, FeedbackListFactory.newInstance(null, false), FeedbackFragment.class.getName()).addToBackStack(FeedbackFragment.class.getName()).commit();
    }


    /**
     * After destruction the host's app bar is hidden and its bottom sheet is emptied and
     * collapsed.
     */
    @Override
    public void onDestroy() {
        AppLog.log(TAG, "onDestroy");
        super.onDestroy();

        mainView.setAppBarVisible(false);
        mainView.setBottomSheetContent(null, null);
        mainView.setBottomSheetVisible(false, false);
    }

    /**
     * The view is gone, so the host's app bar, title and bottom-sheet content are reset. The
     * fragment instance may still be reused for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mainView.setAppBarVisible(false);
        mainView.setTitle(null);
        mainView.setBottomSheetContent(null, null);

    }

    /**
     * Final reset of host state. mainView still points at the activity after this call.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mainView.setBottomSheetContent(null, null);
        mainView.setAppBarVisible(false);
        mainView.setTitle(null);
    }

    /**
     * removeCallbacksAndMessages(null) clears every queued message, so a profile-change message
     * posted before the pause is not handled after it.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLog.log(TAG, "onPause " + isResumed);
        handler.removeCallbacksAndMessages(null);

        if (isResumed) {
            mainView.setTitle(null);
            mainView.setAppBarVisible(false);
            mainView.setBottomSheetVisible(false, false);
        }

        // Pairs with the registration in onResume, so preference changes are not heard while the
        // fragment is paused.
        AppPrefs.getPrefs().unregisterOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Resets all dotCount dots to the unselected drawable, then marks index i. i must be a valid
     * index into dotViews.
     */
    @Override
    public void onPageSelected(int i) {

        for (int j = 0; j < dotCount; j++) {
            dotViews[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));

    }

    /**
     * Sets up the host's app bar, title, header, back button and tab on every resume, because
     * onPause and onStop clear them. isResumed is set before the super call.
     */
    @Override
    public void onResume() {
        AppLog.log(TAG, "showLaureateExpandedView = " + showLaureate);
        isResumed = true;
        super.onResume();

        mainView.setAppBarVisible(true);
        mainView.setSwipeRefreshEnabled(false);
        mainView.setTitle(getString(R.string.my_corals));
        mainView.setBackButtonVisible(false);
        mainView.setHeaderImage(R.drawable.mycondo_header);
        mainView.selectTab(2);
        // Registered here and unregistered in onPause, so the listener is active only while the
        // fragment is resumed.
        AppPrefs.getPrefs().registerOnSharedPreferenceChangeListener(this);
        ((App) getActivity().getApplication()).getTracker().setCurrentScreen(getActivity(), getString(R.string.menu_my_coral), getString(R.string.menu_my_coral));

    }

    /**
     * Reacts only to the "user_profile" key, compared without case, by posting message 100. The
     * handler's guard drops it if the fragment is gone by then.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        AppLog.log(TAG, "onSharedPreferenceChanged : " + key);
        AppLog.log(TAG, "onSharedPreferenceChanged : update laureate view");

        if ("user_profile".equalsIgnoreCase(key)) {
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * Hides the host's app bar and clears its title once the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        mainView.setAppBarVisible(false);
        mainView.setTitle(null);
    }

    /**
     * Each navigation method below replaces whatever is in R.id.container and adds the transaction
     * to the back stack under a class name, so Back returns to this screen.
     */
    @OnClick
    void twentyFourHotLine() {
        getFragmentManager().beginTransaction().replace(R.id.container, TwentyFourHotLineFragment.newInstance(), TwentyFourHotLineFragment.class.getName()).addToBackStack(TwentyFourHotLineFragment.class.getName()).commit();
    }

    @OnClick
    void ManageHotLine() {
        getFragmentManager().beginTransaction().replace(R.id.container, HotLineFragment.newInstance(), HotLineFragment.class.getName()).addToBackStack(HotLineFragment.class.getName()).commit();
    }

    @OnClick
    void ManageTVGuardHouse() {
        getFragmentManager().beginTransaction().replace(R.id.container, GuardHouseFragment.newInstance(), GuardHouseFragment.class.getName()).addToBackStack(GuardHouseFragment.class.getName()).commit();
    }

    @OnClick
    void sendFeedBack() {
        getFragmentManager().beginTransaction().replace(R.id.container, FeedbackFragment.newInstance(null, false), FeedbackFragment.class.getName()).addToBackStack(FeedbackFragment.class.getName()).commit();
    }


    /**
     * The back-stack entry is named after CreditBalanceHistoryScreen while the tag uses
     * CreditBalanceHistoryFragment, so popping by name needs the Screen name.
     */
    @OnClick
    void processCheckCreditBalanceHistory() {
        getFragmentManager().beginTransaction().replace(R.id.container, CreditBalanceHistoryFragment.newInstance(), CreditBalanceHistoryFragment.class.getName()).addToBackStack(CreditBalanceHistoryScreen.class.getName()).commit();
    }

    /**
     * As with credit balance, the back-stack entry name (BicycleRackScreen) differs from the
     * fragment tag (BicycleRackFragment).
     */
    @OnClick
    void processManageBicycleRack() {
        getFragmentManager().beginTransaction().replace(R.id.container, BicycleRackFragment.newInstance(), BicycleRackFragment.class.getName()).addToBackStack(BicycleRackScreen.class.getName()).commit();
    }

    @OnClick
    void sentVisistor() {
        getFragmentManager().beginTransaction().replace(R.id.container, VisitorFragment.newInstance(), VisitorFragment.class.getName()).addToBackStack(VisitorFragment.class.getName()).commit();
    }

    @OnClick
    void sentManageOffice() {
        getFragmentManager().beginTransaction().replace(R.id.container, ManageOfficeFragment.newInstance(), ManageOfficeFragment.class.getName()).addToBackStack(ManageOfficeFragment.class.getName()).commit();
    }

    /**
     * Opens WebViewActivity on the user-manual URL from resources, with an empty title extra.
     */
    @OnClick
    void setTvAppManual() {
        String url = getString(R.string.app_user_manual_url);

        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_TITLE", "");
        i.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URL", url);
        startActivity(i);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick
    void setTvSendInvites() {
        getFragmentManager().beginTransaction().replace(R.id.container, SendInvitesFragment.newInstance(null, false), SendInvitesFragment.class.getName()).addToBackStack(SendInvitesFragment.class.getName()).commit();
    }

    @OnClick
    void sentManageInvites() {
        getFragmentManager().beginTransaction().replace(R.id.container, ManageInvitesFragment.newInstance(), ManageInvitesFragment.class.getName()).addToBackStack(ManageInvitesFragment.class.getName()).commit();
    }

    @OnClick
    void sentManageBooking() {
        getFragmentManager().beginTransaction().replace(R.id.container, ManageBookingFragment.newInstance(), ManageBookingFragment.class.getName()).addToBackStack(ManageBookingFragment.class.getName()).commit();
    }

    @OnClick
    void sentBookingFacilities() {
        getFragmentManager().beginTransaction().replace(R.id.container, BookFacilitiesFragment.newInstance(), BookFacilitiesFragment.class.getName()).addToBackStack(BookFacilitiesFragment.class.getName()).commit();
    }

    @OnClick
    void sentCongerige() {
        getFragmentManager().beginTransaction().replace(R.id.container, CongerigeFragment.newInstance(), CongerigeFragment.class.getName()).addToBackStack(CongerigeFragment.class.getName()).commit();
    }

    @OnClick
    void manageUserIno() {
        getFragmentManager().beginTransaction().replace(R.id.container, UserInfoFragment.newInstance(), UserInfoFragment.class.getName()).addToBackStack(UserInfoFragment.class.getName()).commit();
    }

    /**
     * Opens WebViewActivity on the FAQ URL from resources, titled with the app_faqs string.
     */
    @OnClick
    void manageFaq() {
        String url = getString(R.string.app_faqs_url);

        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_TITLE", getString(R.string.app_faqs));
        i.putExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URL", url);
        startActivity(i);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @OnClick
    void manageCustomerFocus() {
        getFragmentManager().beginTransaction().replace(R.id.container, CustomerFocusFragment.newInstance(), CustomerFocusFragment.class.getName()).addToBackStack(CustomerFocusFragment.class.getName()).commit();
    }

    @OnClick
    void manageBulletin() {
        getFragmentManager().beginTransaction().replace(R.id.container, BulletinFragment.newInstance(), BulletinFragment.class.getName()).addToBackStack(BulletinFragment.class.getName()).commit();
    }

}
