/*
 * Runs a suspend block right away on the caller's thread instead of dispatching it, and then
 * routes its outcome. startCoroutineUndispatched sets up the completion's thread context around
 * the first step and resumes the completion itself when the block does not suspend. The two
 * producer runners use the ScopeCoroutine as the continuation and complete it once with the
 * block's result. They return either the unboxed value or COROUTINE_SUSPENDED to the caller. The
 * suppressions allow access to kotlinx.coroutines internals and the unchecked casts of suspend
 * lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineStarters {

    /**
     * Starts the block without dispatching; the completion is resumed exactly once, either here or
     * later by the suspended block.
     */
    @JvmStatic
    fun <R, T> startCoroutineUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        val continuation = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The returned state must reach restoreThreadContext, which the finally does even when
            // the block throws.
            val contextState = updateThreadContext(context, null)
            try {
                // A suspend lambda with a receiver is a function of receiver and continuation;
                // calling it runs until its first suspension.
                val step = block as Function2<R, Continuation<T>, Any?>
                step(receiver, continuation)
            } finally {
                restoreThreadContext(context, contextState)
            }
        } catch (ex: Throwable) {
            val errorResult = Result.failure<T>(ex)
            // An exception thrown before the first suspension goes to the completion as a failure
            // instead of to the caller.
            continuation.resumeWith(errorResult)
            return
        }
        // A suspended block resumes the continuation itself later, so resuming here too would
        // complete it twice.
        if (result !== COROUTINE_SUSPENDED) {
            continuation.resumeWith(Result.success(result as T))
        }
    }

    @JvmStatic
    fun <T, R> runProducerCoroutine(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            val step = block as Function2<R, ScopeCoroutine<T>, Any?>
            step(receiver, scope)
        } catch (err: Throwable) {
            // Wrapping the exception lets it pass through makeCompletingOnce like any other
            // result.
            CompletedExceptionally(err)
        }
        if (result !== COROUTINE_SUSPENDED) {
            // For example, if the block returns 5 and has no children, state is 5 and unboxState
            // gives 5.
            val state = scope.makeCompletingOnce(result)
            // While children are still running the result is delivered later
            if (state !== COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedExceptionally) {
                    throw state.cause
                }
                return state.unboxState()
            }
        }
        // Reached when the block suspended or children are pending; the scope's completion resumes
        // the caller later.
        return COROUTINE_SUSPENDED
    }

    /**
     * Same as runProducerCoroutine, except that a timeout raised for this scope itself is not
     * rethrown.
     */
    @JvmStatic
    fun <T, R> runProducerCoroutineUnlessCancelled(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val retval = try {
            val step = block as Function2<R, ScopeCoroutine<T>, Any?>
            step(receiver, scope)
        } catch (err: Throwable) {
            CompletedExceptionally(err)
        }
        if (retval !== COROUTINE_SUSPENDED) {
            val state = scope.makeCompletingOnce(retval)
            // While children are still running the result is delivered later
            if (state !== COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedExceptionally) {
                    val cause = state.cause
                    // A timeout of this very coroutine is not rethrown
                    if (cause !is TimeoutCancellationException || cause.coroutine !== scope) {
                        throw cause
                    }

                    // Under this scope's own timeout, the block's own exception still wins;
                    // otherwise its raw return value is handed back.
                    if (retval is CompletedExceptionally) {
                        throw retval.cause
                    }
                    return retval
                }
                return state.unboxState()
            }
        }
        return COROUTINE_SUSPENDED
    }
}
