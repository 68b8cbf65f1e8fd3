/*
 * Serves feed components per category by fetching them through a Retrofit call and caching them in
 * Room DAOs. A per-category key lookup decides whether the cache is used.
 */
package com.bravolio.mplus.music.newsfeed.test

import android.content.Context
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.newsfeed.test.tesst_db.ComponentDatabase
import com.bravolio.mplus.music.util.SingletonHolder
import retrofit2.Response

class ComponentRepository(private val context:Context)  {

  companion object :SingletonHolder<ComponentRepository, Context>(::ComponentRepository)


  private val retrofitInstance = RetrofitService.instance


  private val database = ComponentDatabase.getInstance()


  suspend fun getDataLinkResult(link:String?):Response<DataLink>{
    return retrofitInstance.getDataLink(link)
  }

  suspend fun isDataRecorded(categoryId: Int?):Boolean{
    // A null key counts as zero. When the key is not null, the DAO is queried a second time for
    // the same value.
    val x = if(database.feedDao().getKey(categoryId)==null){
      val key = 0
      key
    }else database.feedDao().getKey(categoryId)
    return (x ?: 0) > 0
  }
  suspend fun getComponents(categoryId: Int?)= ArrayList(database.feedDao().getComponent(categoryId))
  suspend fun insertRecord(key:String?,categoryId: Int?, components: List<NewComponentItem>?){
    // Rows are written only when the key equals the key_feed string resource, so any other tab is
    // never cached.
    if(key == context.resources.getString(R.string.key_feed)){
      components?.let {
        // Each item is tagged with the category id before the insert. Then one FeedComponent row
        // with hasData 1 links each item to that category.
        database.componentDao().insert(it.onEach { item -> item.idComponent = categoryId })
        it.forEach { componentItem ->
          database.feedDao().insert(FeedComponent(dataId = categoryId, componentId = componentItem.id, hasData = 1))
        }
      }
    }
  }
}
