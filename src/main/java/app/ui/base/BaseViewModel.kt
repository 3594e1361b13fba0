package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import app.permissions.ErrorBodyParser
import app.permissions.PagedResult
import app.permissions.Resource
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants
import com.jalletia.resi_common.utils.Status
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseViewModel : ViewModel() {
    protected val logger: ye.a_2

    init {
        // The logger is named after the class that encloses the anchor object
        var name = UnitSupplier.javaClass.name
        // "Kt$" is checked before a plain "$" so a file-level class name loses its "Kt" suffix as
        // well. Here the anchor is always nested, so "app.ui.base.BaseViewModel$UnitSupplier"
        // becomes "app.ui.base.BaseViewModel", and every subclass shares that one logger name.
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val baseLogger = ei.d_2.c(name)
        logger = if (baseLogger is ii.a_2) ze.a_2(baseLogger) else ze.b_2(baseLogger)
    }

    fun <T> processException(t: Throwable, data: t_2<Resource<T>>) {
        logger.s(this@BaseViewModel::class.java.simpleName, "processException in UserViewModel", t)
        // SocketTimeoutException is a subclass of IOException, so it must be matched first or
        // every timeout would be reported as a connection error.
        val error = when (t) {
            is SocketTimeoutException -> ErrorConstants.ERROR_CONNECTION_TIMEOUT
            is IOException -> ErrorConstants.ERROR_INTERNET_CONNECTION
            else -> ErrorConstants.ERROR_SERVER
        }
        data.k(Resource.error(error.errorMsg, error.errorCode))
    }

    fun <T> handleCall(
        data: t_2<Resource<PagedResult<T>>>,
        returnObject: pi.b_2<PagedResult<T>>
    ) {
        returnObject.s(object : pi.d_2<PagedResult<T>> {
            override fun onResponse(call: pi.b_2<PagedResult<T>>, response: Response<PagedResult<T>>) {
                if (response.isSuccessful) {
                    logger.q("Response Successful")
                    // A successful response can still carry a null body, and it is passed on
                    // unchanged.
                    data.k(Resource(Status.SUCCESS, response.body()))
                } else {
                    logger.f("Response Error")
                    // Without an error body the message is null, but the HTTP code is still
                    // delivered.
                    response.errorBody()?.let {
                        data.k(
                                Resource.error(
                                        ErrorBodyParser.parseError(
                                                it,
                                                response.code()
                                        ), response.code()
                                )
                        )
                    } ?: {
                        data.k(
                                Resource.error(null, response.code())
                        )
                    }()
                }
            }

            override fun onFailure(call: pi.b_2<PagedResult<T>>, t: Throwable) {
                processException(t, data)
            }
        })
    }

    /**
     * Exists only so init has a nested class whose name can be cut down to the enclosing class
     * name.
     */
    private object UnitSupplier : () -> Unit {
        override fun invoke() = Unit
    }
}
