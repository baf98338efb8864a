/*
 * Overwrites all 33 columns of an existing user row through Room, finding the row by its clientId.
 * bind reuses the insertion adapter's column binding for the SET list and then binds the WHERE
 * key.
 */
package app.persistence.user;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.persistence.entity.UserEntity;

/**
 * Rewrites every column of the row whose clientId matches the entity's (parameter 34).
 */
public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserEntity> {
  private final UserDaoImpl dao;

  public UserUpdateAdapter(UserDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  protected String createQuery() {
    // OR ABORT makes a constraint conflict abort the statement, and clientId is set to the same
    // value it is matched on, so the key itself does not change.
    return "UPDATE OR ABORT `user` SET `id` = ?,`clientId` = ?,`invitationCode` = ?,`targetLanguageCode` = ?,`sourceLanguageCode` = ?,`email` = ?,`registrationDate` = ?,`appleId` = ?,`googleId` = ?,`facebookId` = ?,`token` = ?,`isRegistered` = ?,`tocAccepted` = ?,`ppAccepted` = ?,`isMarketingConsentAccepted` = ?,`isAnalyticalConsentAccepted` = ?,`userLevel` = ?,`isDktMember` = ?,`isPublicAdministrationMember` = ?,`onboardingLessonId` = ?,`profileImageUri` = ?,`isClassroomMember` = ?,`isNeptunMember` = ?,`fullName` = ?,`isPro` = ?,`isNeedToShowChangeName` = ?,`level` = ?,`currentLevel` = ?,`currentLevelNameDetails` = ?,`subscriptionState` = ?,`promotionCode` = ?,`abInfo` = ?,`userVariables` = ? WHERE `clientId` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull UserEntity entity) {
    UserInsertionAdapter.bindColumns(UserDaoImpl.getTypeConverters(dao), statement, entity);
    // Index 34 is the WHERE placeholder after the 33 SET values, and if no row has this clientId,
    // nothing is updated.
    statement.bindLong(34, entity.getClientId());
  }
}
