/*
 * Holds typed references to the dialog_message layout: its FrameLayout root and six child views,
 * including the edit text, title, message, the OK and cancel text views and viewDeli. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. All
 * fields are final and set once in the constructor, so a binding keeps pointing at the tree it was
 * bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalletia.parkplace.R;

/**
 * View binding of res/layout/dialog_message.xml, written by hand in the form the view-binding
 * generator gives.
 */
public final class DialogMessageBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which is the view a caller places into a dialog
     * or parent.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatEditText etInputText;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDeli;

    public DialogMessageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etInputText,
            @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOK,
            @NonNull TextView tvTitle, @NonNull View viewDeli) {
        this.rootView = rootView;
        this.etInputText = etInputText;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOK = tvOK;
        this.tvTitle = tvTitle;
        this.viewDeli = viewDeli;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached. This suits callers that attach the view themselves.
     */
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root. The parent, when given, still supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.et_input_text;
            AppCompatEditText etInputText = ViewBindings.findChildViewById(rootView, id);
            if (etInputText == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvOK;
            TextView tvOK = ViewBindings.findChildViewById(rootView, id);
            if (tvOK == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewDeli;
            View viewDeli = ViewBindings.findChildViewById(rootView, id);
            if (viewDeli == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new DialogMessageBinding((FrameLayout) rootView, etInputText, tvCancel, tvMessage,
                    tvOK, tvTitle, viewDeli);
        }
        // Example: if tvCancel is absent, the block exits with id equal to R.id.tvCancel, and no
        // later lookups are attempted. The message then ends with that id's full resource name, in
        // the form package:id/tvCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
