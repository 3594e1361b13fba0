/*
 * Gives view models one path for running Retrofit calls and posting each outcome to a LiveData as
 * a Resource. execute and handleCall narrow executeRequest to paged results and choose how
 * refusals are wrapped. executeRequest enqueues the call, posts a successful body as SUCCESS, and
 * hands a non-2xx answer with its parsed error body to the refusal builder. Transport failures go
 * to processException, which maps the exception type to a fixed error. The suppression lets the
 * logger be built from kotlin-logging's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.permissions.ErrorBodyParser
import app.permissions.PagedResult
import app.permissions.Resource
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants
import com.jalletia.resi_common.utils.Status
import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseViewModel : ViewModel() {
    val logger: KLogger

    init {
        // The logger is named after the class that encloses the anchor object
        var name = UnitSupplier.javaClass.name
        // For app.ui.base.BaseViewModel$UnitSupplier, cutting at the first $ leaves
        // app.ui.base.BaseViewModel, so every subclass shares this logger name. Kt$ is tested
        // first because such a name also contains $, and cutting at $ alone would keep the Kt
        // suffix.
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val baseLogger = LoggerFactory.getLogger(name)
        // The location-aware wrapper is used only when the SLF4J backend supports it, so log lines
        // can report the caller's position.
        logger = if (baseLogger is LocationAwareLogger) LocationAwareKLogger(baseLogger) else LocationIgnorantKLogger(baseLogger)
    }

    fun <T> processException(t: Throwable, data: MutableLiveData<Resource<T>>) {
        logger.error(this@BaseViewModel::class.java.simpleName, "processException in UserViewModel", t)
        // SocketTimeoutException is itself an IOException, so it must be matched first, or
        // timeouts would be reported as a lost internet connection.
        val error = when (t) {
            is SocketTimeoutException -> ErrorConstants.ERROR_CONNECTION_TIMEOUT
            is IOException -> ErrorConstants.ERROR_INTERNET_CONNECTION
            else -> ErrorConstants.ERROR_SERVER
        }
        data.postValue(Resource.error(error.errorMsg, error.errorCode))
    }

    /**
     * handleCall whose refusals carry the status Resource.errorFor gives their HTTP code
     * (NO_MAIN_ACCOUNT for 400, NEW_DEVICE for 452 ...), for screens that route by it.
     */
    fun <T> execute(data: MutableLiveData<Resource<PagedResult<T>>>, returnObject: Call<PagedResult<T>>) =
        handleCall(data, returnObject) { message, code -> Resource.errorFor(message, code) }

    /**
     * By default a refusal keeps the HTTP code under the plain error status; execute passes
     * errorFor instead.
     */
    fun <T> handleCall(
        data: MutableLiveData<Resource<PagedResult<T>>>,
        returnObject: Call<PagedResult<T>>,
        refusal: (String?, Int) -> Resource<PagedResult<T>> = { message, code -> Resource.error(message, code) }
    ) = executeRequest(data, returnObject, refusal)

    /** handleCall for an answer of any type (one item, a JSON object). */
    fun <T> executeRequest(
        data: MutableLiveData<Resource<T>>,
        returnObject: Call<T>,
        refusal: (String?, Int) -> Resource<T> = { message, code -> Resource.error(message, code) }
    ) {
        returnObject.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful covers codes 200 to 299. A success with an empty body still posts
                // SUCCESS, with null data.
                if (response.isSuccessful) {
                    logger.info("Response Successful")
                    data.postValue(Resource(Status.SUCCESS, response.body()))
                } else {
                    logger.warn("Response Error")
                    // The elvis branch builds a lambda and calls it at once. When there is no
                    // error body, the refusal gets a null message along with the code.
                    response.errorBody()?.let {
                        data.postValue(
                                refusal(
                                        ErrorBodyParser.parseError(
                                                it,
                                                response.code()
                                        ), response.code()
                                )
                        )
                    } ?: {
                        data.postValue(
                                refusal(null, response.code())
                        )
                    }()
                }
            }

            // Reached when no response arrived or it could not be processed, so there is no HTTP
            // code to report.
            override fun onFailure(call: Call<T>, t: Throwable) {
                processException(t, data)
            }
        })
    }

    /**
     * Anchor object whose class name the init block trims to get the logger name.
     */
    private object UnitSupplier : () -> Unit {
        override fun invoke() = Unit
    }
}
