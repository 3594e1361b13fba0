/*
 * Delivers one page of handbook announcements, or the error that replaced it, to the handbook
 * documents view model. Every outcome is wrapped in a DocumentItem that carries the label pair
 * given at construction. Because of that, several requests for different labels can share
 * mutableDocuments and still be told apart. Transport failures are mapped to one of three fixed
 * error constants rather than passed on as the exception.
 */
package app.callback

import app.permissions.ErrorBodyParser.parse
import app.permissions.PagedResult
import app.permissions.Resource
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_SERVER
import com.jalletia.resi_common.utils.Status.SUCCESS
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel
import condo.Announcement
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HandbookDocumentsCallback(private val viewModel: HandbookDocumentsViewModel,
                                private val labelPair: Pair<Long, String>)
    : Callback<PagedResult<Announcement>> {

    override fun onResponse(call: Call<PagedResult<Announcement>>, response: Response<PagedResult<Announcement>>) {
        if (response.isSuccessful) {
            viewModel.mutableDocuments.postValue(
                HandbookDocumentsViewModel.DocumentItem(labelPair,
                    Resource(SUCCESS, response.body())))
        } else {
            viewModel.mutableDocuments.postValue(
                HandbookDocumentsViewModel.DocumentItem(labelPair,
                    Resource.factory.errorFor(
                        response.errorBody()?.let { parse(it, response.raw().code) },
                        response.raw().code
                    )))
        }
    }

    override fun onFailure(call: Call<PagedResult<Announcement>>, t: Throwable) {
        // SocketTimeoutException is itself an IOException, so it must be tested first. Swapping
        // the branches would report every timeout as a lost internet connection. Any other
        // throwable falls to ERROR_SERVER.
        val errorConstants = when (t) {
            is SocketTimeoutException -> ERROR_CONNECTION_TIMEOUT
            is IOException -> ERROR_INTERNET_CONNECTION
            else -> ERROR_SERVER
        }

        viewModel.mutableDocuments.postValue(
            HandbookDocumentsViewModel.DocumentItem(labelPair,
                Resource.factory.errorFor(
                    errorConstants.errorMsg,
                    errorConstants.errorCode
                )))
    }

}
