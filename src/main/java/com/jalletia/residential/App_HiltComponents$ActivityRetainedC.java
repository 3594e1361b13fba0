/*
 * Abstract type for the component that survives an activity's configuration changes and sits
 * between the singleton and activity components.
 */
package com.jalletia.residential;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/** The activity-retained component (App_HiltComponents.ActivityRetainedC). */
@ActivityRetainedScoped
public abstract class App_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  /**
   * Obtained through the singleton component's builder entry point; its
   * ActivityComponentBuilderEntryPoint then gives each activity its own component builder.
   */
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
