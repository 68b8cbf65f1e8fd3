// Stand-in for androidx.work.CoroutineWorker (not served): a worker whose doWork is a suspend function.
package androidx.work

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    /**
     * This blocks the calling thread until doWork returns, unlike androidx, which returns a future
     * at once.
     */
    final override fun startWork(): Result = runBlocking(Dispatchers.Default) { doWork() }

    suspend fun setProgress(data: Data) {
        setProgressAsync(data)
    }

    suspend fun setForeground(foregroundInfo: ForegroundInfo) {
        setForegroundAsync(foregroundInfo)
    }
}
