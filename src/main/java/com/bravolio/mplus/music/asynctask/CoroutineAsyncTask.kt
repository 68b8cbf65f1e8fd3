package com.bravolio.mplus.music.asynctask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AsyncTask on coroutines: onPreExecute and onPostExecute run on the main thread, doInBackground
 * on the IO dispatcher.
 */
abstract class CoroutineAsyncTask<Params, Progress, Result> {

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params?): Result?

    open fun onPostExecute(result: Result?) {}

    /**
     * Each call starts its own coroutine on a fresh scope with no cancel. onPostExecute runs
     * whenever doInBackground returns.
     */
    fun executeOnExecutor(vararg params: Params?) {
        CoroutineScope(Dispatchers.Main).launch {
            onPreExecute()
            // Only doInBackground leaves the main thread; its result comes back there.
            val result = withContext(Dispatchers.IO) { doInBackground(*params) }
            onPostExecute(result)
        }
    }
}
