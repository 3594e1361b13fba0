/*
 * Hilt entry point in the service component for MyFirebaseMessagingService; calling its one method
 * with the service instance injects that service's dependencies.
 */
package app.inject;

import com.jalletia.residential.data.service.MyFirebaseMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
@GeneratedEntryPoint
public interface MessagingServiceInjector {
    void injectMyFirebaseMessagingService(final MyFirebaseMessagingService myFirebaseMessagingService);
}
