/*
 * Looks up the required view with id sedona_value_service in the source view through Butter
 * Knife's Utils helper, cast to TextView, and keeps it in a local variable. unbind() releases
 * nothing.
 */
package net.torlevia.parkplace;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalletia.parkplace.R;

public class MyCondoFragment$SedonaView_ViewBinding implements Unbinder {
  public MyCondoFragment$SedonaView_ViewBinding(MyCondoFragment.SedonaView target, View source) {
    TextView sedona_value_service;
    sedona_value_service = Utils.findRequiredViewAsType(source, R.id.sedona_value_service, "field 'sedona_value_service'", TextView.class);
    throw null;
  }
  @Override
  public void unbind() {
  }
}
