/*
 * Room database "component" holding the feed and componentItem tables, exposing one DAO for each.
 * The companion keeps a single instance for the process. The Context overload must run once to
 * build it. After that, the no-argument overload can return it to code that has no Context.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bravolio.mplus.music.newsfeed.test.Converters
import com.bravolio.mplus.music.newsfeed.test.FeedComponent
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem

/**
 * Bumping the version without a migration recreates the tables, since the builder below registers none.
 */
@Database(entities = [FeedComponent::class, NewComponentItem::class], version = 2)
@TypeConverters(Converters::class)
abstract class ComponentDatabase : RoomDatabase() {

    abstract fun componentDao(): ComponentDao
    abstract fun feedDao(): FeedDao

    companion object {
        private var instance: ComponentDatabase? = null

        fun getInstance(context: Context): ComponentDatabase {
            synchronized(this) {
                if (instance == null) {
                    synchronized(this) {
                        // Built from the application context, so the cached instance does not hold
                        // on to an Activity or other short-lived context.
                        instance = Room.databaseBuilder(
                                context.applicationContext,
                                ComponentDatabase::class.java,
                                "component"
                        )
                                .fallbackToDestructiveMigration()
                                .build()
                    }
                }
                return instance!!
            }
        }

        /**
         * Throws instead of building, since there is no Context here to build from.
         */
        fun getInstance(): ComponentDatabase =
                instance ?: throw IllegalArgumentException("Should use getInstance(Context) at least once before using this method.")

    }
}
