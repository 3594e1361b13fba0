/*
 * Turns the outcome of a Retrofit SessionProfile call into a Resource in the dashboard view
 * model's session holder. Success, HTTP error and transport failure all land in that one holder,
 * so observers watch a single field.
 */
package app.callback

import app.permissions.ErrorBodyParser.parse
import app.permissions.Resource
import app.model.SessionProfile
import com.jalletia.resi_common.utils.Status.SUCCESS
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardCallback(private val viewModel: DashboardViewModel) :
    Callback<SessionProfile> {

    override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
        if (response.isSuccessful) {
            viewModel.mutableSession.value = Resource(
                SUCCESS,
                response.body()
            )
        } else {
            // A missing error body skips parsing, so errorFor gets null plus the HTTP status, such
            // as 503.
            viewModel.mutableSession.postValue(
                Resource.factory.errorFor(
                    response.errorBody()?.let { parse(it, response.raw().code) },
                    response.raw().code
                )
            )
        }
    }

    override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableSession)
    }
}
