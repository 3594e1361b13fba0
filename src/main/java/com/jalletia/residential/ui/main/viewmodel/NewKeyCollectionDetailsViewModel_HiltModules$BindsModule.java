/*
 * Registers NewKeyCollectionDetailsViewModel in Hilt's ViewModel map within ViewModelComponent, so
 * Hilt's ViewModel factory can build it when it is requested by class name.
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
public abstract class NewKeyCollectionDetailsViewModel_HiltModules$BindsModule {
    // The class is abstract and its constructor is private, so it cannot be instantiated; Dagger
    // reads only its annotations.
    private NewKeyCollectionDetailsViewModel_HiltModules$BindsModule() {}

    // The key string is the ViewModel's fully qualified class name, so it has to change whenever
    // the class is renamed or moved.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel")
    public abstract ViewModel binds(NewKeyCollectionDetailsViewModel vm);
}
