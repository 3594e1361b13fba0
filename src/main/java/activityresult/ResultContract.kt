package activityresult

import android.content.Context
import android.content.Intent

/**
 * Turns an input into a launch Intent, and a result code plus Intent into a typed output. A
 * non-null synchronous result means no activity is launched.
 */
abstract class ResultContract<I, O> {
    /** Create an intent for this contract. */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Optionally, returns a synchronous result for this input, or `null` when an activity
     * has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * Convert a result code and the returned intent to an output value that you can use.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Holds a result for an [ResultContract] to provide a synchronous result processing paths.
     *
     * This has to wrap result object as the result itself is allowed to be `null`.
     */
    class SynchronousResult<T>(val value: T)
}
