/*
 * Hilt entry point in the service component through which BaseMyFirebaseMessagingService gets its
 * dependencies; its single method takes the service instance whose fields are filled.
 */
package app.inject;

import com.jalletia.residential.data.service.BaseMyFirebaseMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = BaseMyFirebaseMessagingService.class)
@GeneratedEntryPoint
public interface BaseMessagingInjector {
    void injectBaseMyFirebaseMessagingService(final BaseMyFirebaseMessagingService baseMyFirebaseMessagingService);
}
