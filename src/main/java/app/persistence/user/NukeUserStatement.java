package app.persistence.user;

import Z1.s_2;

import androidx.annotation.NonNull;

public final class NukeUserStatement extends s_2 {
  public NukeUserStatement(
      Z1.n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String c() {
    // There is no WHERE clause, so every user row is removed and no parameters are taken.
    return "DELETE FROM user";
  }
}
