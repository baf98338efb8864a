package app.persistence.user;

import app.persistence.entity.UserEntity;

import androidx.annotation.NonNull;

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
    UserDaoImpl.access$getDatabase$p(userDaoImpl).c();
    try {
      // The statement is acquired inside the outer try, and its own finally calls d(acquire)
      // before w(). An update failure therefore skips w() but still runs d() and f().
      Z1.i_2 updateAdapter = UserDaoImpl.access$getUpdateAdapter$p(userDaoImpl);
      UserEntity userEntity = user;
      d2.h_2 acquire = updateAdapter.a();
      try {
        updateAdapter.e(acquire, userEntity);
        acquire.t();
      } finally {
        updateAdapter.d(acquire);
      }
      UserDaoImpl.access$getDatabase$p(userDaoImpl).w();
      return Unit.INSTANCE;
    } finally {
      UserDaoImpl.access$getDatabase$p(userDaoImpl).f();
    }
  }
}
