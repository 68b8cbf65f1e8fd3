// Stand-in for androidx.lifecycle asLiveData (lifecycle-livedata-ktx, not served): collects the Flow on Main while the LiveData is active.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L
): LiveData<T> = FlowLiveData(this, context, timeoutInMs)

private class FlowLiveData<T>(
    private val flow: Flow<T>,
    context: CoroutineContext,
    private val timeoutInMs: Long
) : MediatorLiveData<T>() {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job]))
    private var running: Job? = null
    private var cancelling: Job? = null
    private var done = false

    override fun onActive() {
        super.onActive()
        cancelling?.cancel()
        cancelling = null
        if (running != null || done) return
        running = scope.launch {
            // This runs on any dispatcher named in context, since it follows Main.immediate. The
            // library's emit switches to Main.immediate first, so with such a context this stub's
            // setValue throws off the main thread.
            flow.collect { value = it }
            done = true
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (cancelling != null || running == null) return
        cancelling = scope.launch {
            delay(timeoutInMs)
            if (!hasActiveObservers()) {
                running?.cancel()
                running = null
            }
            cancelling = null
        }
    }
}
