package app.persistence.user;

import Z1.s_2;

import androidx.annotation.NonNull;

public final class LanguageLevelUpdateStatement extends s_2 {
  public LanguageLevelUpdateStatement(
      Z1.n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String c() {
    // Parameter 1 is the new currentLevel and parameter 2 is the clientId to match.
    return "UPDATE user SET currentLevel = ? WHERE clientId = ?";
  }
}
