/*
 * Room data-access object for the user table. Its six writes run as separate Callable objects that
 * reach this object's private database, adapters and shared statements through the static access$
 * methods, and each passes true to CoroutinesRoom.execute. The single read, getUserById, returns a
 * Flow from createFlow that reruns UserQueryCallable when the user table changes. The type
 * converters used by that read are fetched lazily and cached under this object's monitor.
 */
package app.persistence.user;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

import com.belriria.student.persistence.BelririaDatabase_Impl;

import converters.TypeConverters;

import app.persistence.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the user table. Every write builds one of the Callable classes and passes it, with the
 * database and the continuation, to CoroutinesRoom.execute.
 */
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserEntity> insertionAdapter;

  /**
   * Null until getTypeConverters first runs; it is read and written only inside the synchronized
   * block there.
   */
  private TypeConverters typeConverters;

  private final UserUpdateAdapter updateAdapter;

  /**
   * Each shared statement is built once per DAO. Callers acquire() a compiled statement and must
   * release() it afterwards so it can be reused.
   */
  private final SharedSQLiteStatement updateTargetLanguageStatement;

  private final SharedSQLiteStatement updateSourceLanguageStatement;

  private final SharedSQLiteStatement updateLanguageLevelStatement;

  private final SharedSQLiteStatement nukeTableStatement;

  /**
   * Every adapter and statement is built against the same database passed in here; the two
   * adapters also receive this DAO.
   */
  public UserDaoImpl(
      @NonNull BelririaDatabase_Impl __db) {
    database = __db;
    insertionAdapter = new UserInsertionAdapter(this, __db);
    updateAdapter = new UserUpdateAdapter(this, __db);
    updateTargetLanguageStatement = new TargetLanguageUpdateStatement(__db);
    updateSourceLanguageStatement = new SourceLanguageUpdateStatement(__db);
    updateLanguageLevelStatement = new LanguageLevelUpdateStatement(__db);
    nukeTableStatement = new NukeUserStatement(__db);
  }

  /**
   * These static accessors let the Callable classes in this package read the private fields; each
   * returns its field as is.
   */
  public static RoomDatabase access$getDatabase$p(UserDaoImpl $this) {
    return $this.database;
  }

  public static EntityInsertionAdapter access$getInsertionAdapter$p(UserDaoImpl $this) {
    return $this.insertionAdapter;
  }

  public static SharedSQLiteStatement access$getNukeTableStatement$p(UserDaoImpl $this) {
    return $this.nukeTableStatement;
  }

  public static SharedSQLiteStatement access$getUpdateLanguageLevelStatement$p(UserDaoImpl $this) {
    return $this.updateLanguageLevelStatement;
  }

  public static SharedSQLiteStatement access$getUpdateSourceLanguageStatement$p(UserDaoImpl $this) {
    return $this.updateSourceLanguageStatement;
  }

  public static SharedSQLiteStatement access$getUpdateTargetLanguageStatement$p(UserDaoImpl $this) {
    return $this.updateTargetLanguageStatement;
  }

  public static UserUpdateAdapter access$getUpdateAdapter$p(UserDaoImpl $this) {
    return $this.updateAdapter;
  }

  // Lazily fetches the type converters from the database on first use.
  public static TypeConverters getTypeConverters(UserDaoImpl $this) {
    TypeConverters typeConverters;
    // Locking the DAO makes concurrent first calls fetch the converter only once; later calls
    // still take the lock before returning the cached value.
    synchronized ($this) {
      if ($this.typeConverters == null) {
        $this.typeConverters = $this.database.getTypeConverter(TypeConverters.class);
      }
      typeConverters = $this.typeConverters;
    }
    return typeConverters;
  }

  @Override
  public Object insertUser(UserEntity user2, Continuation<? super Unit> $completion) {
    // true asks Room to run the callable in a transaction context. The returned Object follows
    // Kotlin's continuation-passing convention: either the result or a suspension marker.
    return CoroutinesRoom.execute(database, true, new InsertUserCallable(this, user2), $completion);
  }

  @Override
  public Object updateUser(UserEntity user2, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new UpdateUserCallable(this, user2), $completion);
  }

  @Override
  public Object updateSourceLanguage(String languageCode, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new SourceLanguageUpdateCallable(this, languageCode), $completion);
  }

  @Override
  public Object updateTargetLanguage(String languageCode, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new TargetLanguageUpdateCallable(this, languageCode), $completion);
  }

  @Override
  public Object updateLanguageLevel(int languageLevel, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new LanguageLevelUpdateCallable(this, languageLevel), $completion);
  }

  @Override
  public Object nukeUserTable(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new NukeUserCallable(this), $completion);
  }

  @Override
  public Flow<UserEntity> getUserById(long clientId) {
    // Acquires a pooled query with one argument slot. UserQueryCallable keeps it and releases it
    // in its finalize, not here, because the Flow may run it many times.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user where clientId = ?", 1);
    query.bindLong(1, clientId);
    RoomDatabase db = database;
    String[] tableNames = {"user"};
    UserQueryCallable callable = new UserQueryCallable(this, query);
    // false means the read itself runs outside a transaction. The table list makes Room rerun the
    // query when the user table is invalidated, and each emission is the first matching row or
    // null.
    return CoroutinesRoom.createFlow(db, false, tableNames, callable);
  }
}
