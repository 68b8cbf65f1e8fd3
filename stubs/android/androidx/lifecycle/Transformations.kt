// Stand-in for androidx.lifecycle Transformations (lifecycle-livedata, not served): switchMap over MediatorLiveData.
@file:JvmName("Transformations")
package androidx.lifecycle

public fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this, object : Observer<X> {
        var source: LiveData<Y>? = null
        override fun onChanged(value: X) {
            val next = transform(value)
            if (source === next) return
            source?.let { result.removeSource(it) }
            source = next
            next?.let { result.addSource(it) { y -> result.value = y } }
        }
    })
    return result
}
