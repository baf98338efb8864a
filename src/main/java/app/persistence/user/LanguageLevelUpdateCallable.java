package app.persistence.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared UPDATE statement on currentLevel, with the given level bound as its first
 * parameter.
 */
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
    d2.h_2 stmt = UserDaoImpl.access$getUpdateLanguageLevelStatement$p(userDaoImpl).a();
    stmt.E(1, languageLevel);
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
      UserDaoImpl.access$getUpdateLanguageLevelStatement$p(userDaoImpl).d(stmt);
    }
    return unit;
  }
}
