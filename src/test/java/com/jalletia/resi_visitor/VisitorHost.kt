package com.jalletia.resi_visitor

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import app.config2.AppConfig
import app.permissions.SessionStore
import android.net.Uri
import callback.ButtonCallback
import callback.ImageCallback
import java.io.File
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_visitor.ui.main.view.*
import com.jalletia.resi_visitor.ui.main.viewmodel.*
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Provider

/**
 * Host of the visitor screens in tests, until the app's DI graph is in the build: its component
 * ([VisitorGraph]) injects the screens and makes their view models the way the program's Hilt
 * component does. It keeps the menu-bar button a screen sets, so a test can press it.
 */
class VisitorHost : BaseActivity() {
    lateinit var graph: VisitorGraph
    var menuCallback: ButtonCallback? = null
    /** What the gallery hands back when a screen opens it. */
    var galleryImage: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.jalletia.parkplace.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
        super.setMenuBar(titleRes, drawableRes, title, callback, isCloseIcon)
        menuCallback = callback
    }

    override fun launchGallery(imgCallback: ImageCallback, onlyAllowImages: Boolean) {
        galleryImage?.let { imgCallback.onImageReady(it, Uri.fromFile(it)) }
    }

    // No app graph here: the activity injects nothing and hands the screens this component.
    override fun inject() {}

    override fun createComponentManager() = object : ActivityComponentManager(this) {
        override fun generatedComponent(): Any = graph
    }
}

class VisitorGraph(private val app: Application, private val store: SessionStore, private val api: ApiService) :
    GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewModelComponentBuilder, ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, VisitorListFragment_GeneratedInjector,
    ManageOneTimeInviteFragment_GeneratedInjector, OneTimeInviteDetailsFragment_GeneratedInjector,
    FrequentVisitorDetailsFragment_GeneratedInjector, OneTimeInviteGuestDetailsFragment_GeneratedInjector,
    VisitorFragment_GeneratedInjector {
    private val config = AppConfig()
    private val viewModels: Map<String, () -> ViewModel> = mapOf(
        VisitorViewModel::class.java.name to { VisitorViewModel(api, config) },
        ManageOneTimeInviteViewModel::class.java.name to { ManageOneTimeInviteViewModel(store, api, config) },
        OneTimeInviteDetailsViewModel::class.java.name to { OneTimeInviteDetailsViewModel(store, api, config) },
        FrequentVisitorDetailsViewModel::class.java.name to { FrequentVisitorDetailsViewModel(api, config) },
        OneTimeInviteGuestDetailsViewModel::class.java.name to { OneTimeInviteGuestDetailsViewModel(store, api, config) }
    )

    override fun fragmentComponentBuilder() = this
    override fun fragment(fragment: Fragment) = this
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun build() = this

    // The factory's constructor is Hilt-internal; the program's component calls it from Hilt's package.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories.InternalFactoryFactory::class.java.getDeclaredConstructor(
            Application::class.java, Set::class.java, ViewModelComponentBuilder::class.java
        ).apply { isAccessible = true }.newInstance(app, viewModels.keys, this)

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        viewModels.mapValues { (_, make) -> Provider { make() } }

    override fun injectVisitorListFragment(fragment: VisitorListFragment) {
        VisitorListFragment_MembersInjector.injectSessionStore(fragment, store)
        VisitorListFragment_MembersInjector.injectConfig(fragment, config)
    }

    override fun injectManageOneTimeInviteFragment(fragment: ManageOneTimeInviteFragment) =
        ManageOneTimeInviteFragment_MembersInjector.injectSessionStore(fragment, store)

    override fun injectOneTimeInviteDetailsFragment(fragment: OneTimeInviteDetailsFragment) =
        OneTimeInviteDetailsFragment_MembersInjector.injectSessionStore(fragment, store)

    override fun injectVisitorFragment(fragment: VisitorFragment) = Unit

    override fun injectOneTimeInviteGuestDetailsFragment(fragment: OneTimeInviteGuestDetailsFragment) =
        OneTimeInviteGuestDetailsFragment_MembersInjector.injectConfig(fragment, config)

    override fun injectFrequentVisitorDetailsFragment(fragment: FrequentVisitorDetailsFragment) {
        FrequentVisitorDetailsFragment_MembersInjector.injectSessionStore(fragment, store)
        FrequentVisitorDetailsFragment_MembersInjector.injectConfig(fragment, config)
    }
}
