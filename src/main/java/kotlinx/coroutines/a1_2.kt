/*
 * A q0_2 built on a Job whose p returns false for every cause.
 */
package kotlinx.coroutines

class a1_2(job: Job) : q0_2(job) {
    override fun p(cause: Throwable): Boolean = false
}
