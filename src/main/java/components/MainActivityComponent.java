package components;

import com.jalletia.residential.ui.base.BaseMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component's injector for BaseMainActivity (Hilt_BaseMainActivity casts its
 * component to it).
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityComponent {
  void injectBaseMainActivity(BaseMainActivity baseMainActivity);
}
