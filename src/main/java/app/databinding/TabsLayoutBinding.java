/*
 * View binding of the tabs_layout layout: it holds the root LinearLayout, its TabLayout and its
 * ViewPager2. inflate() inflates the layout and hands the view to bind(). bind() looks up each
 * required child by id, in a fixed order. At the first child it can't find, it throws, naming that
 * child's resource id.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout tabs_layout (written by hand in the form view binding generates). */
public final class TabsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsLayoutBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false means the parent only supplies layout params, so the caller must attach
        // the returned root itself.
        return bind(inflater.inflate(R.layout.tabs_layout, parent, false));
    }

    public static TabsLayoutBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break reaches the throw with the missing
        // view's id. For example, if tabLayout is found but viewPager isn't, the message names
        // R.id.viewPager.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            return new TabsLayoutBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
