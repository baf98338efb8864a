package app.persistence.user;

import app.persistence.entity.UserEntity;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateUserCallable implements Callable {
  public final UserDaoImpl dao;

  public final UserEntity user;

  public UpdateUserCallable(UserDaoImpl dao, UserEntity user) {
    this.dao = dao;
    this.user = user;
  }

  @Override
  @NonNull
  public Object call() {
    UserDaoImpl userDaoImpl;
    userDaoImpl = dao;
    UserDaoImpl.access$getDatabase$p(userDaoImpl).beginTransaction();
    try {
      // The statement is acquired inside the outer try, and its own finally calls release(acquire)
      // before setTransactionSuccessful(). An update failure therefore skips it but still runs
      // release() and endTransaction().
      UserUpdateAdapter updateAdapter = UserDaoImpl.access$getUpdateAdapter$p(userDaoImpl);
      UserEntity userEntity = user;
      SupportSQLiteStatement acquire = updateAdapter.acquire();
      try {
        updateAdapter.bind(acquire, userEntity);
        acquire.executeUpdateDelete();
      } finally {
        updateAdapter.release(acquire);
      }
      UserDaoImpl.access$getDatabase$p(userDaoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).endTransaction();
    }
  }
}
