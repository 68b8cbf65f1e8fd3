package com.bravolio.mplus.music.util

/**
 * Base of the companions of the app's stores: `getInstance(context)` creates the instance (the
 * Application does it first), `getInstance()` and `instance` return it afterwards. A host that makes
 * the Application again (as Robolectric does for each test) gets a new instance for its context.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {
    /**
     * Volatile so the lock-free getInstance() below sees an instance created under the lock on
     * another thread.
     */
    @Volatile
    private var created: T? = null
    private var argument: A? = null

    fun getInstance(arg: A): T = synchronized(this) {
        // Compared by identity: a different argument object, even an equal one, builds a new
        // instance and drops the old one.
        if (created == null || argument !== arg) {
            created = creator(arg)
            argument = arg
        }
        created!!
    }

    /**
     * Throws until getInstance(arg) has run once in this process.
     */
    fun getInstance(): T = created ?: throw IllegalStateException("not initialised: call getInstance(context) first")

    val instance: T
        @JvmName("instance") get() = getInstance()
}
