/*
 * Wraps the login and user requests of RetrofitService.instance as LiveData. Each emits the
 * response body once on an HTTP success, or null on an error status or an IOException, and
 * rethrows any other exception. A request only runs once the returned LiveData has an active
 * observer, and every call builds a new one.
 */
package com.bravolio.mplus.music.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.JsonObject
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.IOException

class AuthViewModel : ViewModel() {
    private val retrofit = RetrofitService.instance

    fun login(map: HashMap<String, String>): LiveData<JsonObject?> {
        return flow<JsonObject?> {
            val response = retrofit.postLoginRequest(map)
            if (response.isSuccessful) {
                // A successful response can still carry a null body, so observers get null for
                // that case as well as for failure.
                val json = response.body()
                emit(json)
            } else {
                emit(null)
            }
        }.catch { if (it is IOException) emit(null) else throw it }.asLiveData()
    }

    fun getUser(): LiveData<JsonObject?> {
        return flow<JsonObject?> {
            val response = retrofit.getUser()
            if (response.isSuccessful) {
                val json = response.body()
                emit(json)
            } else {
                emit(null)
            }
        }.catch { if (it is IOException) emit(null) else throw it }.asLiveData()
    }
}
