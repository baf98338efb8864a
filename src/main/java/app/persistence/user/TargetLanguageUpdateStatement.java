package app.persistence.user;

import Z1.s_2;

import androidx.annotation.NonNull;

public final class TargetLanguageUpdateStatement extends s_2 {
  public TargetLanguageUpdateStatement(
      Z1.n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String c() {
    // Parameter 1 is the new code and parameter 2 is the clientId to match.
    return "UPDATE user SET targetLanguageCode = ? WHERE clientId = ?";
  }
}
