// Stand-in for androidx.paging.Pager, PagingConfig and PagingData (not served): a flow with one PagingData per refresh.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * No argument is checked here, unlike the library, which rejects enablePlaceholders false with
 * prefetchDistance 0, and a bounded maxSize below pageSize + 2 × prefetchDistance; jumpThreshold
 * is absent.
 */
class PagingConfig @JvmOverloads constructor(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
    val maxSize: Int = Int.MAX_VALUE
)

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** A new PagingSource and PagingData per generation; a refresh starts the next one at the refresh key. */
    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        while (true) {
            val refreshed = CompletableDeferred<Key?>()
            emit(PagingData(Generation(config, pagingSourceFactory(), key) { refreshed.complete(it) }))
            key = refreshed.await()
        }
    }
}

/** One generation of paged data; an adapter's submitData loads it. */
class PagingData<T : Any> internal constructor(internal val generation: Generation<*, T>)

internal interface PageSink<T> {
    fun replace(items: List<T>)
    fun prepend(items: List<T>)
    fun append(items: List<T>)
    fun states(states: CombinedLoadStates)
}

internal interface PageLoader {
    /** The presenter read this index: loads the next (or previous) page when it is near the end. */
    fun access(index: Int)
    fun refresh()
}

internal class Generation<K : Any, V : Any>(
    private val config: PagingConfig,
    private val source: PagingSource<K, V>,
    private val initialKey: K?,
    private val onRefresh: (K?) -> Unit
) {
    fun start(scope: CoroutineScope, sink: PageSink<V>): PageLoader = Loader(scope, sink).also { it.load(null) }

    private inner class Loader(val scope: CoroutineScope, val sink: PageSink<V>) : PageLoader {
        /**
         * Pages are never dropped, so maxSize has no effect, and no placeholders are counted even
         * when enablePlaceholders is true; the library does both.
         */
        private val pages = ArrayList<PagingSource.LoadResult.Page<K, V>>()
        private var refresh: LoadState = LoadState.NotLoading(false)
        private var prepend: LoadState = LoadState.NotLoading(false)
        private var append: LoadState = LoadState.NotLoading(false)
        private var busyPrepend = false
        private var busyAppend = false
        private var lastIndex: Int? = null

        private fun publish() = sink.states(CombinedLoadStates(refresh, prepend, append, LoadStates(refresh, prepend, append)))

        /** Loads the first page (append == null), or the page after the last (true) or before the first (false). */
        fun load(append: Boolean?) {
            val params = when (append) {
                null -> PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
                true -> PagingSource.LoadParams.Append(pages.last().nextKey!!, config.pageSize, config.enablePlaceholders)
                false -> PagingSource.LoadParams.Prepend(pages.first().prevKey!!, config.pageSize, config.enablePlaceholders)
            }
            if (append == true) busyAppend = true else if (append == false) busyPrepend = true
            scope.launch {
                when (append) {
                    null -> refresh = LoadState.Loading
                    true -> this@Loader.append = LoadState.Loading
                    false -> prepend = LoadState.Loading
                }
                publish()
                val result = withContext(Dispatchers.IO) { source.load(params) }
                when (result) {
                    is PagingSource.LoadResult.Page -> {
                        val end = result.data.isEmpty()
                        when (append) {
                            null -> {
                                pages.add(result)
                                sink.replace(result.data)
                                refresh = LoadState.NotLoading(false)
                                prepend = LoadState.NotLoading(result.prevKey == null || end)
                                this@Loader.append = LoadState.NotLoading(result.nextKey == null || end)
                            }
                            true -> {
                                pages.add(result)
                                sink.append(result.data)
                                this@Loader.append = LoadState.NotLoading(result.nextKey == null || end)
                            }
                            false -> {
                                pages.add(0, result)
                                sink.prepend(result.data)
                                prepend = LoadState.NotLoading(result.prevKey == null || end)
                            }
                        }
                    }
                    is PagingSource.LoadResult.Error -> when (append) {
                        null -> refresh = LoadState.Error(result.throwable)
                        true -> this@Loader.append = LoadState.Error(result.throwable)
                        false -> prepend = LoadState.Error(result.throwable)
                    }
                }
                if (append == true) busyAppend = false else if (append == false) busyPrepend = false
                publish()
            }
        }

        override fun access(index: Int) {
            lastIndex = index
            if (pages.isEmpty() || refresh !is LoadState.NotLoading) return
            val loaded = pages.sumOf { it.data.size }
            if (!busyAppend && index >= loaded - config.prefetchDistance && append == LoadState.NotLoading(false)) load(true)
            if (!busyPrepend && index < config.prefetchDistance && prepend == LoadState.NotLoading(false)) load(false)
        }

        override fun refresh() {
            onRefresh(source.getRefreshKey(PagingState(ArrayList(pages), lastIndex, config, 0)))
        }
    }
}
