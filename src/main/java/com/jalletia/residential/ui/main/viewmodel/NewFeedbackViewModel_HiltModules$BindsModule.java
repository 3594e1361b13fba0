/*
 * Places NewFeedbackViewModel in Hilt's ViewModel map for ViewModelComponent, so it can be created
 * through Hilt's ViewModel factory by class name.
 */
package com.jalletia.residential.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class NewFeedbackViewModel_HiltModules$BindsModule {
    // Abstract with a private constructor, so nothing can create it; Dagger uses only the
    // annotations.
    private NewFeedbackViewModel_HiltModules$BindsModule() {}

    // The map key is the ViewModel's fully qualified class name and must track any rename or move.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel")
    public abstract ViewModel binds(NewFeedbackViewModel vm);
}
