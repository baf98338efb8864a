package com.belriria.student.persistence

import androidx.room.RoomDatabase
import app.persistence.user.UserDao

/**
 * BelririaDatabase_Impl supplies the tables and the DAO instance behind this contract.
 */
abstract class BelririaDatabase : RoomDatabase(){
    abstract fun getUserDao() : UserDao
}
