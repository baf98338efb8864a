/*
 * Shared Room statement whose SQL writes a new sourceLanguageCode to user rows matching a
 * clientId; placeholder 1 is the code, placeholder 2 the clientId.
 */
package app.persistence.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class SourceLanguageUpdateStatement extends SharedSQLiteStatement {
  public SourceLanguageUpdateStatement(
      RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE user SET sourceLanguageCode = ? WHERE clientId = ?";
  }
}
