/*
 * Produces one category's component list. It comes from the cache when a key is recorded, and
 * otherwise it is fetched, stored and emitted from the network. isLoading turns false once any
 * result or failure arrives.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ComponentViewModel:ViewModel() {

  private val repo = ComponentRepository.getInstance()
  companion object{
    private const val FEED = "feed"
  }
  val isLoading = MutableLiveData<Boolean>(true)

  /**
   * Emits exactly one value: the cached items, the fetched items after they are stored, or null
   * for an unsuccessful response.
   */
  fun components(tab:String = FEED,categoryId: Int?,link:String?) :Flow<ArrayList<NewComponentItem>?> = flow {
    if(repo.isDataRecorded(categoryId)){
      isLoading.value = false
      emit(repo.getComponents(categoryId))
    }else {
      // The network is asked only when nothing is cached for the category.
      val result = repo.getDataLinkResult(link)
      if (result.isSuccessful) {
        isLoading.value = false
        repo.insertRecord(tab,categoryId,result.body()?.componentItem)
        emit(result.body()?.componentItem)
      } else {
        isLoading.value = false
        emit(null)
      }
    }
  }.catch {
    isLoading.value = false
    emit(null)
  }

  /**
   * Follows the same steps as components, exposed as LiveData that collects while observed.
   */
  fun componentsData(tab:String = FEED,categoryId: Int?, link:String?) :LiveData<ArrayList<NewComponentItem>?> = flow {
  if(repo.isDataRecorded(categoryId)){
    isLoading.value = false
    emit(repo.getComponents(categoryId))
  }else {
    val result = repo.getDataLinkResult(link)
    if (result.isSuccessful) {
      isLoading.value = false
      repo.insertRecord(tab,categoryId,result.body()?.componentItem)
      emit(result.body()?.componentItem)
    } else {
      isLoading.value = false
      emit(null)
    }
  }
  }.catch {
    isLoading.value = false
    emit(null)
  }.asLiveData()

}
