/*
 * Inflates the season parking form and collects its applicant and vehicle fields, two dropdowns,
 * the image upload controls, the terms checkbox, and the submit and cancel controls. inflate
 * builds the view tree and passes its root to bind, which requires twenty children and looks them
 * up in the listed order. The first absent child ends the lookups and is reported by resource name
 * in a NullPointerException. Otherwise the binding is returned with every child reference set, and
 * it keeps no other state.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_manage_season_parking (written by hand in the form view binding generates). */
public final class FragmentManageSeasonParkingBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Each dropdown is an AutoCompleteTextView paired in the field list with an EditText, such as
     * etApplicationType, and bind requires both.
     */
    public final AutoCompleteTextView spinnerApplicationType;
    public final EditText etApplicationType;
    public final EditText etCompany;
    public final EditText etName;
    public final EditText etContactNoResidence;
    public final EditText etContactNoHandPhone;
    public final AutoCompleteTextView spinnerVehicleType;
    public final EditText etVehicleType;
    public final EditText etVehicleRegNo;
    public final EditText etVehicleIuNo;
    public final EditText etVehicleMakeModel;
    public final EditText etVehicleColor;
    public final LinearLayout uploadImageLayout;
    public final TextView cameraLayout;
    public final TextView galleryLayout;
    public final RecyclerView rvUploaded;
    public final CheckBox checkboxTAndC;
    public final TextView tvTermsOfUse;
    public final TextView tvSubmit;
    public final TextView btnCancel;

    /**
     * Private; bind calls it only after all twenty lookups returned a view, so none of these child
     * fields is null in a returned binding.
     */
    private FragmentManageSeasonParkingBinding(FrameLayout rootView, AutoCompleteTextView spinnerApplicationType, EditText etApplicationType, EditText etCompany, EditText etName, EditText etContactNoResidence, EditText etContactNoHandPhone, AutoCompleteTextView spinnerVehicleType, EditText etVehicleType, EditText etVehicleRegNo, EditText etVehicleIuNo, EditText etVehicleMakeModel, EditText etVehicleColor, LinearLayout uploadImageLayout, TextView cameraLayout, TextView galleryLayout, RecyclerView rvUploaded, CheckBox checkboxTAndC, TextView tvTermsOfUse, TextView tvSubmit, TextView btnCancel) {
        this.rootView = rootView;
        this.spinnerApplicationType = spinnerApplicationType;
        this.etApplicationType = etApplicationType;
        this.etCompany = etCompany;
        this.etName = etName;
        this.etContactNoResidence = etContactNoResidence;
        this.etContactNoHandPhone = etContactNoHandPhone;
        this.spinnerVehicleType = spinnerVehicleType;
        this.etVehicleType = etVehicleType;
        this.etVehicleRegNo = etVehicleRegNo;
        this.etVehicleIuNo = etVehicleIuNo;
        this.etVehicleMakeModel = etVehicleMakeModel;
        this.etVehicleColor = etVehicleColor;
        this.uploadImageLayout = uploadImageLayout;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.rvUploaded = rvUploaded;
        this.checkboxTAndC = checkboxTAndC;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvSubmit = tvSubmit;
        this.btnCancel = btnCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it. With
     * false, parent may be null and the root is returned detached.
     */
    public static FragmentManageSeasonParkingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the form's root rather than parent, so bind receives
        // the view it later casts to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_manage_season_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root view can be passed, not only one from inflate, as long as all twenty ids are found
     * beneath it.
     */
    public static FragmentManageSeasonParkingBinding bind(View rootView) {
        int id;
        // The block labelled missingId is left either by the return at its end or by a break.
        // After a break, id still holds the value set just before the failing lookup.
        missingId: {
            // Worked case: a layout without et_vehicle_iu_no passes the first nine lookups and
            // breaks on the tenth, and the exception names et_vehicle_iu_no. Later checks, such as
            // checkbox_t_and_c, are not run.
            id = R.id.spinner_application_type;
            // The generic lookup is cast on assignment, so a view under this id that is not an
            // AutoCompleteTextView throws ClassCastException instead of reaching the null check.
            AutoCompleteTextView spinnerApplicationType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerApplicationType == null) break missingId;
            id = R.id.et_application_type;
            EditText etApplicationType = ViewBindings.findChildViewById(rootView, id);
            if (etApplicationType == null) break missingId;
            id = R.id.et_company;
            EditText etCompany = ViewBindings.findChildViewById(rootView, id);
            if (etCompany == null) break missingId;
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) break missingId;
            id = R.id.et_contact_no_residence;
            EditText etContactNoResidence = ViewBindings.findChildViewById(rootView, id);
            if (etContactNoResidence == null) break missingId;
            id = R.id.et_contact_no_hand_phone;
            EditText etContactNoHandPhone = ViewBindings.findChildViewById(rootView, id);
            if (etContactNoHandPhone == null) break missingId;
            id = R.id.spinner_vehicle_type;
            AutoCompleteTextView spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerVehicleType == null) break missingId;
            id = R.id.et_vehicle_type;
            EditText etVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleType == null) break missingId;
            id = R.id.et_vehicle_reg_no;
            EditText etVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleRegNo == null) break missingId;
            id = R.id.et_vehicle_iu_no;
            EditText etVehicleIuNo = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleIuNo == null) break missingId;
            id = R.id.et_vehicle_make_model;
            EditText etVehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleMakeModel == null) break missingId;
            id = R.id.et_vehicle_color;
            EditText etVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (etVehicleColor == null) break missingId;
            id = R.id.upload_image_layout;
            LinearLayout uploadImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadImageLayout == null) break missingId;
            id = R.id.camera_layout;
            TextView cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) break missingId;
            id = R.id.gallery_layout;
            TextView galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) break missingId;
            // The upload list is required even before any image exists; only the view must be
            // present, not its content.
            id = R.id.rv_uploaded;
            RecyclerView rvUploaded = ViewBindings.findChildViewById(rootView, id);
            if (rvUploaded == null) break missingId;
            id = R.id.checkbox_t_and_c;
            CheckBox checkboxTAndC = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTAndC == null) break missingId;
            id = R.id.tv_terms_of_use;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) break missingId;
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) break missingId;
            // Last of the twenty lookups; if it succeeds, every required child is present.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            // The root is cast to FrameLayout only here, so a root of another type reports
            // ClassCastException, and only once all children were found.
            return new FragmentManageSeasonParkingBinding((FrameLayout) rootView, spinnerApplicationType, etApplicationType, etCompany, etName, etContactNoResidence, etContactNoHandPhone, spinnerVehicleType, etVehicleType, etVehicleRegNo, etVehicleIuNo, etVehicleMakeModel, etVehicleColor, uploadImageLayout, cameraLayout, galleryLayout, rvUploaded, checkboxTAndC, tvTermsOfUse, tvSubmit, btnCancel);
        }
        // getResourceName converts the saved id into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
