/*
 * Defines the Room database that holds one `user` table and hands out its DAO. Room calls
 * `createOpenHelper` to get an open helper whose delegate creates, drops, checks and opens the
 * schema at version 4. After opening, the invalidation tracker watches the `user` table for
 * changes. `getAutoMigrations` and `getRequiredTypeConverters` tell Room which migrations and
 * converters to wire in. `clearAllTables` empties the table in place without dropping it.
 */
package com.belriria.student.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.persistence.user.UserDao
import app.persistence.user.UserDaoImpl
import schema.Migration1To2
import schema.Migration3To4
import converters.TypeConverters
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BelririaDatabase_Impl : BelririaDatabase() {
  /**
   * Created on the first `getUserDao` call, and then the same `UserDaoImpl` is reused for the life
   * of this database object.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDaoImpl(this)
  }

  /**
   * Wraps the schema delegate in a `RoomOpenHelper`, then builds the platform helper from the
   * configured factory under the configured database name.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built with version 4, so an older file on disk goes through the migration
    // path rather than `createAllTables`.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The primary key is `clientId`, not `id`; `id` is only NOT NULL and may repeat. Boolean
        // flags are stored as INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `invitationCode` TEXT NOT NULL, `targetLanguageCode` TEXT, `sourceLanguageCode` TEXT, `email` TEXT, `registrationDate` TEXT, `appleId` TEXT, `googleId` TEXT, `facebookId` TEXT, `token` TEXT, `isRegistered` INTEGER NOT NULL, `tocAccepted` INTEGER NOT NULL, `ppAccepted` INTEGER NOT NULL, `isMarketingConsentAccepted` INTEGER NOT NULL, `isAnalyticalConsentAccepted` INTEGER NOT NULL, `userLevel` INTEGER, `isDktMember` INTEGER NOT NULL, `isPublicAdministrationMember` INTEGER NOT NULL, `onboardingLessonId` INTEGER, `profileImageUri` TEXT NOT NULL, `isClassroomMember` INTEGER NOT NULL, `isNeptunMember` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `isNeedToShowChangeName` INTEGER NOT NULL, `level` TEXT NOT NULL, `currentLevel` INTEGER NOT NULL, `currentLevelNameDetails` TEXT NOT NULL, `subscriptionState` TEXT NOT NULL, `promotionCode` TEXT, `abInfo` TEXT, `userVariables` TEXT, PRIMARY KEY(`clientId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The string written here must equal the first hash passed to `RoomOpenHelper` below,
        // because that is how the helper recognises this schema on later opens. INSERT OR REPLACE
        // on id 42 keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '761034e94d375daab503fd874b9ac80b')")
      }

      // Used for destructive rebuilds: only `user` is dropped, then every registered callback is
      // told about the destructive migration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user`")
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Only forwards to the callbacks; table creation itself happens in `createAllTables`.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // `mDatabase` is set before the tracker is initialised and before the callbacks run, so both
      // see an open database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes any full-text sync triggers before migrations run; this database registers no
      // shadow tables with its tracker.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected layout of `user` and compares it with what `TableInfo.read` finds on
      // disk. The Column arguments are name, type, not-null, primary-key position and default. For
      // example, `clientId` has position 1 and every other column has 0.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 33 equals the number of columns put below.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(33)
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("invitationCode", TableInfo.Column("invitationCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("targetLanguageCode", TableInfo.Column("targetLanguageCode", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("sourceLanguageCode", TableInfo.Column("sourceLanguageCode", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("registrationDate", TableInfo.Column("registrationDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("appleId", TableInfo.Column("appleId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("googleId", TableInfo.Column("googleId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("facebookId", TableInfo.Column("facebookId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("token", TableInfo.Column("token", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isRegistered", TableInfo.Column("isRegistered", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("tocAccepted", TableInfo.Column("tocAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ppAccepted", TableInfo.Column("ppAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isMarketingConsentAccepted",
            TableInfo.Column("isMarketingConsentAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isAnalyticalConsentAccepted",
            TableInfo.Column("isAnalyticalConsentAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("userLevel", TableInfo.Column("userLevel", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isDktMember", TableInfo.Column("isDktMember", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPublicAdministrationMember",
            TableInfo.Column("isPublicAdministrationMember", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("onboardingLessonId", TableInfo.Column("onboardingLessonId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profileImageUri", TableInfo.Column("profileImageUri", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isClassroomMember", TableInfo.Column("isClassroomMember", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isNeptunMember", TableInfo.Column("isNeptunMember", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isNeedToShowChangeName", TableInfo.Column("isNeedToShowChangeName",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("level", TableInfo.Column("level", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currentLevel", TableInfo.Column("currentLevel", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currentLevelNameDetails", TableInfo.Column("currentLevelNameDetails",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("subscriptionState", TableInfo.Column("subscriptionState", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promotionCode", TableInfo.Column("promotionCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("abInfo", TableInfo.Column("abInfo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("userVariables", TableInfo.Column("userVariables", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected, so an index found on disk makes the
        // comparison fail.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        // On mismatch the message prints the expected layout and then the found layout, for
        // diagnosing a schema that differs from version 4.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user(com.belriria.student.persistence.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "761034e94d375daab503fd874b9ac80b", "5c7811e9ff3b121fcffd6e8ba035818e")
    // The open callback and the database name are the only settings passed to the platform helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the configuration, so the caller chooses the SQLite implementation.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Only `user` is tracked; the empty maps mean there are no shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user")
  }

  /**
   * Returns migrations for 1→2 and 3→4 only. The spec map passed in is not read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(Migration1To2(1, 2))
    _autoMigrations.add(Migration3To4(3, 4))
    return _autoMigrations
  }

  /**
   * The set is empty, so no `AutoMigrationSpec` instance has to be supplied when building the
   * database.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Declares that `UserDao` needs `TypeConverters`, so that converter class must be available
    // when the DAO is created.
    _typeConvertersMap.put(UserDao::class.java, Arrays.asList<Class<*>>(TypeConverters::class.java))
    return _typeConvertersMap
  }

  /**
   * Must run off the main thread. It deletes every row but keeps the table and the stored hash.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user`")
      super.setTransactionSuccessful()
    } finally {
      // `endTransaction` runs in `finally`, so a failed DELETE is rolled back and the cleanup
      // below still runs.
      super.endTransaction()
      // A full WAL checkpoint writes the deletions into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns the lazily created DAO.
   */
  public override fun getUserDao(): UserDao = _userDao.value
}
