/*
 * Attaching runs super.onAttach first, then builds the component-backed context, then injects; the
 * wrapper needs the attached base context, and injection comes last. The component manager is made
 * lazily on first use and shared by generatedComponent and inject. The injected flag keeps
 * injection to a single pass per instance.
 */
package com.jalletia.resi_visitor.ui.main.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for FrequentVisitorDetailsFragment (written by hand in the form Hilt generates): once attached, the fragment is
 * injected by the fragment component, its context and inflater carry that component, and its view
 * models come from the Hilt view-model factory.
 */
public abstract class Hilt_FrequentVisitorDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context to wrap, so null is passed through and no wrapper is
    // built.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, so views this fragment inflates get a context that
    // reaches the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This is checked again under the lock, so two threads that both saw null still create
        // only one manager; the volatile field lets other threads see it fully built.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a later onAttach on the same instance skips
      // injection.
      injected = true;
      ((FrequentVisitorDetailsFragment_GeneratedInjector) this.generatedComponent()).injectFrequentVisitorDetailsFragment(UnsafeCasts.<FrequentVisitorDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the fallback for view models that the Hilt map does not hold.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
