package app.persistence.user;

import Z1.p_2;
import Z1.s_2;

import androidx.annotation.NonNull;

import com.belriria.student.persistence.BelririaDatabase_Impl;

import app.persistence.converter.TypeConverters;

import app.persistence.entity.UserEntity;

import app.user.NukeUserContinuation;

import xd.l0_2;

/**
 * DAO for the user table. Every write builds one of the Callable classes and passes it, with the
 * database and the continuation, to Z1.f_2.a.
 */
public final class UserDaoImpl implements UserDao {
  private final Z1.n_2 database;

  private final Z1.j_2<UserEntity> insertionAdapter;

  private TypeConverters typeConverters;

  private final Z1.i_2<UserEntity> updateAdapter;

  private final s_2 updateTargetLanguageStatement;

  private final s_2 updateSourceLanguageStatement;

  private final s_2 updateLanguageLevelStatement;

  private final s_2 nukeTableStatement;

  public UserDaoImpl(
      @NonNull BelririaDatabase_Impl __db) {
    // Each adapter and statement is created once per DAO and shared by every call through the
    // static accessors below.
    database = __db;
    insertionAdapter = new UserInsertionAdapter(this, __db);
    updateAdapter = new UserUpdateAdapter(this, __db);
    updateTargetLanguageStatement = new TargetLanguageUpdateStatement(__db);
    updateSourceLanguageStatement = new SourceLanguageUpdateStatement(__db);
    updateLanguageLevelStatement = new LanguageLevelUpdateStatement(__db);
    nukeTableStatement = new NukeUserStatement(__db);
  }

  /**
   * These static accessors let the Callable classes in this package reach the private fields.
   */
  public static Z1.n_2 access$getDatabase$p(UserDaoImpl $this) {
    return $this.database;
  }

  public static Z1.j_2 access$getInsertionAdapter$p(UserDaoImpl $this) {
    return $this.insertionAdapter;
  }

  public static s_2 access$getNukeTableStatement$p(UserDaoImpl $this) {
    return $this.nukeTableStatement;
  }

  public static s_2 access$getUpdateLanguageLevelStatement$p(UserDaoImpl $this) {
    return $this.updateLanguageLevelStatement;
  }

  public static s_2 access$getUpdateSourceLanguageStatement$p(UserDaoImpl $this) {
    return $this.updateSourceLanguageStatement;
  }

  public static s_2 access$getUpdateTargetLanguageStatement$p(UserDaoImpl $this) {
    return $this.updateTargetLanguageStatement;
  }

  public static Z1.i_2 access$getUpdateAdapter$p(UserDaoImpl $this) {
    return $this.updateAdapter;
  }

  // Lazily fetches the type converters from the database on first use.
  public static TypeConverters getTypeConverters(UserDaoImpl $this) {
    TypeConverters typeConverters;
    // Locking on the DAO instance means concurrent first calls fetch the converters only once. A
    // null result is fetched again on the next call.
    synchronized ($this) {
      if ($this.typeConverters == null) {
        $this.typeConverters = (TypeConverters) $this.database.p();
      }
      typeConverters = $this.typeConverters;
    }
    return typeConverters;
  }

  @Override
  public Object insertUser(UserEntity user2, Rb.c_2 $completion) {
    return Z1.f_2.a(database, new InsertUserCallable(this, user2), $completion);
  }

  @Override
  public Object updateUser(UserEntity user2, Rb.c_2 $completion) {
    return Z1.f_2.a(database, new UpdateUserCallable(this, user2), $completion);
  }

  @Override
  public Object updateSourceLanguage(String languageCode, Rb.i_2 $completion) {
    return Z1.f_2.a(database, new SourceLanguageUpdateCallable(this, languageCode), $completion);
  }

  @Override
  public Object updateTargetLanguage(String languageCode, Rb.i_2 $completion) {
    return Z1.f_2.a(database, new TargetLanguageUpdateCallable(this, languageCode), $completion);
  }

  @Override
  public Object updateLanguageLevel(int languageLevel, Rb.i_2 $completion) {
    return Z1.f_2.a(database, new LanguageLevelUpdateCallable(this, languageLevel), $completion);
  }

  @Override
  public Object nukeUserTable(NukeUserContinuation $completion) {
    return Z1.f_2.a(database, new NukeUserCallable(this), $completion);
  }

  @Override
  public l0_2 getUserById(long clientId) {
    // The query text has one placeholder, which index 1 below matches.
    p_2 query = p_2.f(1, "SELECT * FROM user where clientId = ?");
    query.E(1, clientId);
    Z1.n_2 db = database;
    // Names the only table this query reads.
    String[] tableNames = {"user"};
    UserQueryCallable callable = new UserQueryCallable(this, query);
    androidx.room.a_2 source = new androidx.room.a_2(db, tableNames, callable, null);
    return new l0_2<>(source);
  }
}
