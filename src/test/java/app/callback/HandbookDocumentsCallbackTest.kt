package app.callback

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.DocumentRepository
import app.permissions.Page
import app.permissions.PagedResult
import app.permissions.SessionStore
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel
import condo.Announcement
import config.AppBuildConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class HandbookDocumentsCallbackTest {
    private val repository = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(DocumentRepository::class.java)
    private val viewModel = HandbookDocumentsViewModel(
        SessionStore(ApplicationProvider.getApplicationContext()), repository, AppBuildConfig())
    private val label = 5L to "House rules"
    private val call = repository.fetchDocument(17, "A", label.first)

    private fun delivered(): HandbookDocumentsViewModel.DocumentItem {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.documents.value!!
    }

    @Test
    fun answersReachTheObserverWithTheirLabel() {
        val callback = HandbookDocumentsCallback(viewModel, label)
        val page = PagedResult(listOf(Announcement(1, "Pool hours")), null, Page(1, true, 1, 1, true, false, 20, false, 1))
        callback.onResponse(call, Response.success(page))
        var item = delivered()
        assertEquals(label, item.documentIdentifier)
        assertEquals(Status.SUCCESS, item.response!!.status)
        assertSame(page, item.response!!.data)

        val body = """{"code":500,"message":"Handbook unavailable"}""".toResponseBody("application/json".toMediaType())
        callback.onResponse(call, Response.error(500, body))
        item = delivered()
        assertEquals(label, item.documentIdentifier)
        assertEquals(Status.SERVER_ERROR, item.response!!.status)
        assertEquals("Handbook unavailable", item.response!!.message)
        assertEquals(500, item.response!!.code)
        assertNull(item.response!!.data)
    }

    @Test
    fun failuresAreToldApartByKind() {
        val callback = HandbookDocumentsCallback(viewModel, label)
        // A timeout is an IOException too, but must be reported as a timeout.
        callback.onFailure(call, SocketTimeoutException("read timed out"))
        var response = delivered().response!!
        assertEquals(ErrorConstants.ERROR_CONNECTION_TIMEOUT.errorMsg, response.message)
        assertEquals(ErrorConstants.ERROR_CONNECTION_TIMEOUT.errorCode, response.code)

        callback.onFailure(call, IOException("no route to host"))
        response = delivered().response!!
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorMsg, response.message)
        assertEquals(ErrorConstants.ERROR_INTERNET_CONNECTION.errorCode, response.code)

        callback.onFailure(call, IllegalStateException("Expected BEGIN_OBJECT"))
        response = delivered().response!!
        assertEquals(ErrorConstants.ERROR_SERVER.errorMsg, response.message)
        assertEquals(Status.SERVER_ERROR, response.status)
    }
}
