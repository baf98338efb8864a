package app.persistence.user;

import app.persistence.entity.UserEntity;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertUserCallable implements Callable {
  public final UserDaoImpl dao;

  public final UserEntity user;

  public InsertUserCallable(UserDaoImpl dao, UserEntity user) {
    this.dao = dao;
    this.user = user;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    // c() sits outside the try, so f() runs only if c() returned. An insert failure skips w() but
    // still reaches f().
    UserDaoImpl.access$getDatabase$p(userDaoImpl).c();
    try {
      UserDaoImpl.access$getInsertionAdapter$p(userDaoImpl).f(user);
      UserDaoImpl.access$getDatabase$p(userDaoImpl).w();
      return Unit.INSTANCE;
    } finally {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).f();
    }
  }
}
