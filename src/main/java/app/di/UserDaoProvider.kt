/*
 * Hands out the user DAO of the database its provider supplies, and asks that provider again on
 * every get.
 */
package app.di

import app.persistence.user.UserDao
import com.belriria.student.persistence.BelririaDatabase
import dagger.internal.Factory
import javax.inject.Provider

class UserDaoProvider(
    private val module: DatabaseModule,
    private val databaseProvider: Provider<BelririaDatabase>
) : Factory<UserDao> {
    override fun get(): UserDao = databaseProvider.get().getUserDao()
}
