package app.persistence.user;

import Z1.s_2;

import androidx.annotation.NonNull;

public final class SourceLanguageUpdateStatement extends s_2 {
  public SourceLanguageUpdateStatement(
      Z1.n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String c() {
    // Parameter 1 is the new code and parameter 2 is the clientId to match.
    return "UPDATE user SET sourceLanguageCode = ? WHERE clientId = ?";
  }
}
