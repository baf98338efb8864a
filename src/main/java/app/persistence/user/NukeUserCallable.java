package app.persistence.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared statement that deletes every user row. No parameters are bound.
 */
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
    d2.h_2 stmt = UserDaoImpl.access$getNukeTableStatement$p(userDaoImpl).a();
    Unit unit;
    // If t() throws, w() is skipped, but f() and d(stmt) both still run.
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
      UserDaoImpl.access$getNukeTableStatement$p(userDaoImpl).d(stmt);
    }
    return unit;
  }
}
