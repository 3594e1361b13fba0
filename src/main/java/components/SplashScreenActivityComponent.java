package components;

import com.jalletia.residential.ui.base.BaseSplashScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component's injector for BaseSplashScreenActivity (Hilt_BaseSplashScreenActivity
 * casts its component to it).
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashScreenActivityComponent {
  void injectBaseSplashScreenActivity(BaseSplashScreenActivity baseSplashScreenActivity);
}
