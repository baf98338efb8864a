/*
 * Room write task that sets sourceLanguageCode to the stored code on the user row whose clientId
 * is 100, inside a transaction, and returns Unit. It borrows the DAO's shared statement, binds
 * both placeholders, runs it, then hands the statement back.
 */
package app.persistence.user;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SourceLanguageUpdateCallable implements Callable {
  public final UserDaoImpl dao;

  public final String languageCode;

  public SourceLanguageUpdateCallable(UserDaoImpl dao, String languageCode) {
    this.dao = dao;
    this.languageCode = languageCode;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    SupportSQLiteStatement stmt = UserDaoImpl.access$getUpdateSourceLanguageStatement$p(userDaoImpl).acquire();
    stmt.bindString(1, languageCode);
    // Index 2 is the clientId placeholder, fixed at 100, so rows with any other clientId keep
    // their code. If no row has clientId 100, nothing changes and the transaction still commits.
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
      UserDaoImpl.access$getUpdateSourceLanguageStatement$p(userDaoImpl).release(stmt);
    }
    return unit;
  }
}
