/*
 * Room write task that sets currentLevel to the stored level on the user row whose clientId is
 * 100, inside a transaction, and returns Unit. It borrows the DAO's shared statement, binds both
 * placeholders, runs it, then hands the statement back.
 */
package app.persistence.user;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LanguageLevelUpdateCallable implements Callable {
  public final UserDaoImpl dao;

  public final int languageLevel;

  public LanguageLevelUpdateCallable(UserDaoImpl dao, int languageLevel) {
    this.dao = dao;
    this.languageLevel = languageLevel;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    SupportSQLiteStatement stmt = UserDaoImpl.access$getUpdateLanguageLevelStatement$p(userDaoImpl).acquire();
    stmt.bindLong(1, languageLevel);
    // Index 2 is the clientId placeholder, fixed at 100, so rows with any other clientId are
    // untouched. If no row has clientId 100, the update changes nothing and the transaction still
    // commits.
    stmt.bindLong(2, 100L);
    Unit unit;
    // The outer finally calls release(stmt) even if the inner block throws. If
    // executeUpdateDelete() throws, setTransactionSuccessful() is skipped but endTransaction() runs.
    try {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).beginTransaction();
      try {
        stmt.executeUpdateDelete();
        UserDaoImpl.access$getDatabase$p(userDaoImpl).setTransactionSuccessful();
        unit = Unit.INSTANCE;
      } finally {
        UserDaoImpl.access$getDatabase$p(userDaoImpl).endTransaction();
      }
    } finally {
      UserDaoImpl.access$getUpdateLanguageLevelStatement$p(userDaoImpl).release(stmt);
    }
    return unit;
  }
}
