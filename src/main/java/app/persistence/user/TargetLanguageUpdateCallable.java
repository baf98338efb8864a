package app.persistence.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared target-language UPDATE statement, with the given code bound as its first
 * parameter.
 */
public final class TargetLanguageUpdateCallable implements Callable {
  public final UserDaoImpl dao;

  public final String languageCode;

  public TargetLanguageUpdateCallable(UserDaoImpl dao, String languageCode) {
    this.dao = dao;
    this.languageCode = languageCode;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    d2.h_2 stmt = UserDaoImpl.access$getUpdateTargetLanguageStatement$p(userDaoImpl).a();
    stmt.p(1, languageCode);
    stmt.E(2, 100L);
    Unit unit;
    // The outer finally calls d(stmt) even if the inner block throws. If t() throws, w() is
    // skipped but f() still runs.
    try {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).c();
      try {
        stmt.t();
        UserDaoImpl.access$getDatabase$p(userDaoImpl).w();
        unit = Unit.INSTANCE;
      } finally {
        UserDaoImpl.access$getDatabase$p(userDaoImpl).f();
      }
    } finally {
      UserDaoImpl.access$getUpdateTargetLanguageStatement$p(userDaoImpl).d(stmt);
    }
    return unit;
  }
}
