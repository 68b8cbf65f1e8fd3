/*
 * Exposes the profile paging stream as LiveData and wraps OTP generation in a LiveData that
 * reports any failure as null.
 */
package com.bravolio.mplus.music.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import com.bravolio.mplus.music.GenerateOtp
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import kotlinx.coroutines.flow.flow
import java.io.IOException

class ProfileViewModel: ViewModel() {

    private val repository = ProfileRepository()

    /**
     * Built once per ViewModel, so every observer shares one paging stream.
     */
    val components: LiveData<PagingData<NewComponent>> = repository.getProfileResult().asLiveData()

    /**
     * Each call creates a new LiveData, and the request runs only once that LiveData is observed.
     */
    fun generateOtp(): LiveData<GenerateOtp?> = flow {
        val result = try {
            repository.otpGenerate()
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions are not handled here.
            emit(null)
            return@flow
        }
        if (result.isSuccessful) {
            val body = result.body()
            // A null body or null data also comes out as null.
            emit(body?.data)
        } else
            emit(null)
    }.asLiveData()
}
