package di;

import com.jalletia.residential.ui.main.view.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component's injector for MainActivity (Hilt_MainActivity casts its component to it).
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityComponent {
  void injectMainActivity(MainActivity mainActivity);
}
