/*
 * Hilt entry point installed in the fragment component; Hilt_NotificationDialogFragment.inject()
 * casts the component to it once per instance to fill NotificationDialogFragment's @Inject
 * members.
 */
package com.jalletia.residential.ui.main.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationDialogFragment_GeneratedInjector {
  void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment);
}
