package com.jalletia.resi_common.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import app.fragments.FragmentCallback
import app.permissions.Resource
import app.permissions.SessionStore
import app.ui.base.BaseFragment
import callback.ButtonCallback
import callback.FileCallback
import callback.ImageCallback
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.jalletia.resi_common.R
import com.jalletia.resi_common.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging

/**
 * Host of every screen (BaseFragment calls these members on its activity): it sets the main
 * layout (app bar with its toolbar, the nav host, a progress overlay and the bottom bar) and shows
 * the title, the app bar's right and extra buttons, the error dialog and the snackbar; it takes a
 * photo or picks an image or a file for a screen, and when the app comes back to the front it asks
 * the server whether the session still stands (a refused one goes to sign-in).
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var navigation: FragmentCallback

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var sessionStore: SessionStore

    val logger: KLogger = KotlinLogging.logger(BaseActivity::class.java.name)

    private val viewModel: BaseActivityViewModel by viewModels()

    /** Where the picked image or file goes, and the file the camera writes. */
    private var onPicked: ((File, Uri) -> Unit)? = null
    private var photo: Pair<File, Uri>? = null

    private val pickContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onPicked?.invoke(copyToCache(uri), uri)
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val (file, uri) = photo ?: return@registerForActivityResult
        if (taken) onPicked?.invoke(file, uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the background: the screen shown gets the server's answer on the session.
        if (sessionStore.userData?.unit == null) return
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
            ?.childFragmentManager?.primaryNavigationFragment as? BaseFragment ?: return
        if (!viewModel.result.hasObservers()) {
            viewModel.result.observe(this) { (result, screen) -> onSessionChecked(result, screen) }
        }
        viewModel.checkSession(fragment)
    }

    private fun onSessionChecked(result: Resource<JsonObject>, fragment: BaseFragment) {
        when {
            result.status == Status.SUCCESS -> Unit
            result.code == 401 -> fragment.findNavController().navigate(R.id.nav_login)
            else -> fragment.showErrorMessage(result.code, message = result.message ?: "")
        }
    }

    private fun copyToCache(uri: Uri): File {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        val file = File(File(cacheDir, "picked").apply { mkdirs() }, "${System.currentTimeMillis()}.${extension ?: "jpg"}")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /**
     * The screen's app bar: [titleRes] 0 hides the title, [title] (when not blank) replaces the
     * destination's label, [callback] shows the right button with the word of [drawableRes] (see
     * [word]) and [isCloseIcon] shows a close icon instead of the back arrow.
     */
    open fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
        // The collapsing layout keeps the title (the destination's label, or the screen's) and shows
        // it large over a top-level screen's header; below the top level (no header, so no room for
        // it) the toolbar shows it beside the back arrow, clear of the bar's buttons.
        val collapsing = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        collapsing?.isTitleEnabled = true
        if (title.isNotBlank()) collapsing?.title = title
        val label = collapsing?.title ?: title
        collapsing?.isTitleEnabled = titleRes != 0 && findViewById<View>(R.id.enable_collapsing_view)?.visibility == View.VISIBLE
        supportActionBar?.setDisplayShowTitleEnabled(titleRes != 0)
        supportActionBar?.title = if (collapsing?.isTitleEnabled == true) "" else label
        findViewById<TextView>(R.id.btn_top_nav_right)?.apply {
            visibility = if (callback == null) View.GONE else View.VISIBLE
            text = word(drawableRes, titleRes)
            setOnClickListener { callback?.onButtonClick() }
        }
        // The main activity clears the navigation icon on each new destination; below the top level
        // the screen's back (or close) icon comes back here.
        supportActionBar?.takeIf { it.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0 }
            ?.setHomeAsUpIndicator(if (isCloseIcon) R.drawable.ic_dialog_close else 0)
    }

    /**
     * What a bar button does, in a word: the small codes screens pass (1 profile, 2 new, 3 mark all
     * read, 4 save, 10 help), the meaning of an icon, a word's own string, or, with nothing passed,
     * edit on an invite's details (title code 6) and save on the forms.
     */
    private fun word(res: Int, titleRes: Int = 0): String = getString(when (res) {
        0 -> if (titleRes == 6) R.string.main_top_nav_edit else R.string.main_top_nav_save
        1 -> R.string.profile_title_my_profile
        2 -> R.string.main_top_nav_new
        3 -> R.string.main_top_nav_read_all
        4 -> R.string.main_top_nav_save
        10 -> R.string.need_help
        R.drawable.ic_action_add -> R.string.invite_no_record_add
        R.drawable.system_edit_22x22_4x -> R.string.main_top_nav_rename
        else -> res
    })

    open fun showExtraIcon(extraIconRes: Int, btnCallback: ButtonCallback, extraIconTitleRes: Int) {
        findViewById<TextView>(R.id.btn_top_nav_extra)?.apply {
            visibility = View.VISIBLE
            text = if (extraIconTitleRes != 0) getString(extraIconTitleRes) else word(extraIconRes)
            setOnClickListener { btnCallback.onButtonClick() }
        }
    }

    open fun hideExtraIcon() {
        findViewById<View>(R.id.btn_top_nav_extra)?.visibility = View.GONE
    }

    open fun showAppBar(visible: Boolean) {
        findViewById<View>(R.id.app_bar_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showBottomNavBar(visible: Boolean) {
        findViewById<View>(R.id.bottom_nav_view)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showProgressBar(visible: Boolean) {
        findViewById<View>(R.id.progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun enableTopNavRight(visible: Boolean) {
        findViewById<View>(R.id.btn_top_nav_right)?.isEnabled = visible
    }

    open fun showErrorMessage(fragment: Fragment, errorIcon: Int?, alertTitle: String, errorMsg: String) {
        AlertDialog.Builder(this)
            .setTitle(alertTitle)
            .setMessage(errorMsg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorMessage(errorMessage: String) {
        AlertDialog.Builder(this).setMessage(errorMessage).setPositiveButton(android.R.string.ok, null).show()
    }

    open fun showSnackBar(title: String, msg: String, actionText: String, duration: Int) {
        val content = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(content, msg, duration)
        if (actionText.isNotEmpty()) {
            snackbar.setAction(actionText) { snackbar.dismiss() }
        }
        snackbar.show()
    }

    open fun launchCamera(imgCallback: ImageCallback) {
        val file = File(File(cacheDir, "picked").apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        photo = file to uri
        onPicked = imgCallback::onImageReady
        takePicture.launch(uri)
    }

    open fun launchGallery(imgCallback: ImageCallback, onlyAllowImages: Boolean) {
        onPicked = imgCallback::onImageReady
        pickContent.launch(if (onlyAllowImages) "image/*" else "*/*")
    }

    open fun launchFilePicker(fileCallback: FileCallback) {
        onPicked = fileCallback::onFileReady
        pickContent.launch("*/*")
    }
}
