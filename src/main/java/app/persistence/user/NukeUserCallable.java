/*
 * Room write task that empties the user table within a transaction and returns Unit. It borrows
 * the DAO's shared delete statement, runs it with no bound values, and releases it in the outer
 * finally.
 */
package app.persistence.user;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NukeUserCallable implements Callable {
  public final UserDaoImpl dao;

  public NukeUserCallable(UserDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    // The statement is acquired before the outer try, so if acquire() itself throws, release() is
    // not reached and there is nothing to hand back.
    SupportSQLiteStatement stmt = UserDaoImpl.access$getNukeTableStatement$p(userDaoImpl).acquire();
    Unit unit;
    // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped, but
    // endTransaction() and release(stmt) both still run.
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
      UserDaoImpl.access$getNukeTableStatement$p(userDaoImpl).release(stmt);
    }
    return unit;
  }
}
