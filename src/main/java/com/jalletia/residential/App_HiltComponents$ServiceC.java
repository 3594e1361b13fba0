/*
 * Abstract type for the component injected into the push-message service, combining its two
 * injectors; the singleton component's service builder entry point creates it, so it is a direct
 * child of the singleton component.
 */
package com.jalletia.residential;

import app.inject.BaseMessagingInjector;
import app.inject.MessagingServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

/** The service component (App_HiltComponents.ServiceC): the injector of the push-message service. */
@ServiceScoped
public abstract class App_HiltComponents$ServiceC implements BaseMessagingInjector,
    MessagingServiceInjector,
    ServiceComponent,
    GeneratedComponent {
  interface Builder extends ServiceComponentBuilder {
  }
}
