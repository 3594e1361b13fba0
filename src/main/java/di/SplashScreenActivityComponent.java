package di;

import com.jalletia.residential.ui.main.view.SplashScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component's injector for SplashScreenActivity (Hilt_SplashScreenActivity casts its
 * component to it).
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashScreenActivityComponent {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
