/*
 * Shared Room statement that deletes every row of the user table; its SQL has no placeholders, so
 * callers bind nothing before running it.
 */
package app.persistence.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class NukeUserStatement extends SharedSQLiteStatement {
  public NukeUserStatement(
      RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM user";
  }
}
