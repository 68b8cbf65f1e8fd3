/*
 * Builds the paged profile stream and forwards OTP generation to the shared Retrofit service.
 */
package com.bravolio.mplus.music.profile

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bravolio.mplus.music.GenerateOtpData
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.newsfeed.test.RetrofitService
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class ProfileRepository {

    companion object {
        private const val PAGE_SIZE = 15
        private const val MAX_SIZE = 100
    }

    private val retrofit = RetrofitService.instance

    fun getProfileResult(): Flow<PagingData<NewComponent>> {
        // The Pager calls the factory again on every refresh, because an invalidated PagingSource
        // cannot be reused. Once more than 100 items are loaded, whole pages are dropped, which
        // comes to about six or seven pages of 15.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = { ProfilePagingSource() }
        ).flow

    }

    /**
     * Network exceptions are not caught here and reach the caller.
     */
    suspend fun otpGenerate(): Response<GenerateOtpData> = retrofit.postOptGenerate()

}
