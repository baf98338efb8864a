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
    // beginTransaction() sits outside the try, so endTransaction() runs only if it returned. An
    // insert failure skips setTransactionSuccessful() but still reaches endTransaction().
    UserDaoImpl.access$getDatabase$p(userDaoImpl).beginTransaction();
    try {
      UserDaoImpl.access$getInsertionAdapter$p(userDaoImpl).insert(user);
      UserDaoImpl.access$getDatabase$p(userDaoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).endTransaction();
    }
  }
}
