/*
 * Writes a whole UserEntity as one INSERT OR REPLACE row through Room. createQuery lists the 33
 * columns in table order, and bindColumns fills placeholders 1 to 33 in that same order. While
 * binding, it turns nullable fields into SQL NULL, booleans into 1 or 0, and the structured fields
 * into strings through the DAO's type converters. UserUpdateAdapter reuses bindColumns, so both
 * statements depend on this one column order.
 */
package app.persistence.user;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.persistence.entity.UserEntity;

import converters.TypeConverters;

/**
 * Writes every column of a UserEntity. A row with the same clientId is replaced.
 */
public final class UserInsertionAdapter extends EntityInsertionAdapter<UserEntity> {
  /**
   * Kept only so that bind can reach the DAO's type converters.
   */
  private final UserDaoImpl dao;

  /**
   * The database goes to Room's base adapter, which prepares and runs the statement.
   */
  public UserInsertionAdapter(UserDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  protected String createQuery() {
    // The column names and placeholders must stay in step with bindColumns, so adding a column
    // means adding a placeholder here and a bind at the matching index.
    return "INSERT OR REPLACE INTO `user` (`id`, `clientId`, `invitationCode`, `targetLanguageCode`, `sourceLanguageCode`, `email`, `registrationDate`, `appleId`, `googleId`, `facebookId`, `token`, `isRegistered`, `tocAccepted`, `ppAccepted`, `isMarketingConsentAccepted`, `isAnalyticalConsentAccepted`, `userLevel`, `isDktMember`, `isPublicAdministrationMember`, `onboardingLessonId`, `profileImageUri`, `isClassroomMember`, `isNeptunMember`, `fullName`, `isPro`, `isNeedToShowChangeName`, `level`, `currentLevel`, `currentLevelNameDetails`, `subscriptionState`, `promotionCode`, `abInfo`, `userVariables`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull UserEntity entity) {
    // The converters are fetched from the DAO on each bind rather than stored in this adapter.
    bindColumns(UserDaoImpl.getTypeConverters(dao), statement, entity);
  }

  /** Binds the 33 columns in table order; the update adapter binds its WHERE clause after them. */
  static void bindColumns(TypeConverters converters, SupportSQLiteStatement statement, UserEntity entity) {
    // Indexes start at 1 and follow createQuery's column list, and id and clientId are non-null
    // longs bound directly.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getClientId());
    // Non-null String fields like this one are bound without a null check.
    statement.bindString(3, entity.getInvitationCode());
    String targetLanguageCode = entity.getTargetLanguageCode();
    // Each nullable string follows this pattern: null becomes SQL NULL in its column, and any
    // other value is bound as text.
    if (targetLanguageCode == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, targetLanguageCode);
    }
    String sourceLanguageCode = entity.getSourceLanguageCode();
    if (sourceLanguageCode == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, sourceLanguageCode);
    }
    String email = entity.getEmail();
    if (email == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, email);
    }
    String registrationDate = entity.getRegistrationDate();
    if (registrationDate == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, registrationDate);
    }
    String appleId = entity.getAppleId();
    if (appleId == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, appleId);
    }
    String googleId = entity.getGoogleId();
    if (googleId == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, googleId);
    }
    String facebookId = entity.getFacebookId();
    if (facebookId == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, facebookId);
    }
    String token = entity.getToken();
    if (token == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, token);
    }
    // Booleans are stored as integers, so true binds 1 and false binds 0.
    statement.bindLong(12, entity.isRegistered() ? 1L : 0L);
    statement.bindLong(13, entity.getTocAccepted() ? 1L : 0L);
    statement.bindLong(14, entity.getPpAccepted() ? 1L : 0L);
    statement.bindLong(15, entity.isMarketingConsentAccepted() ? 1L : 0L);
    statement.bindLong(16, entity.isAnalyticalConsentAccepted() ? 1L : 0L);
    Integer userLevel = entity.getUserLevel();
    if (userLevel == null) {
      statement.bindNull(17);
    } else {
      // The Integer is unboxed to a long here, so a userLevel of 3 binds 3.
      statement.bindLong(17, userLevel);
    }
    statement.bindLong(18, entity.isDktMember() ? 1L : 0L);
    statement.bindLong(19, entity.isPublicAdministrationMember() ? 1L : 0L);
    Long onboardingLessonId = entity.getOnboardingLessonId();
    if (onboardingLessonId == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, onboardingLessonId);
    }
    statement.bindString(21, entity.getProfileImageUri());
    statement.bindLong(22, entity.isClassroomMember() ? 1L : 0L);
    statement.bindLong(23, entity.isNeptunMember() ? 1L : 0L);
    statement.bindString(24, entity.getFullName());
    statement.bindLong(25, entity.isPro() ? 1L : 0L);
    statement.bindLong(26, entity.isNeedToShowChangeName() ? 1L : 0L);
    // The type converters turn structured fields into strings, and the results for these three
    // non-null fields are bound directly.
    statement.bindString(27, converters.fromUserLevel(entity.getLevel()));
    statement.bindLong(28, entity.getCurrentLevel());
    statement.bindString(29, converters.fromLevelNameDetails(entity.getCurrentLevelNameDetails()));
    statement.bindString(30, converters.fromSubscriptionState(entity.getSubscriptionState()));
    // A null result from the converter is bound as SQL NULL.
    String promotionCode = converters.fromPromotionCodeResult(entity.getPromotionCode());
    if (promotionCode == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, promotionCode);
    }
    String abInfo = converters.fromAbInfo(entity.getAbInfo());
    if (abInfo == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, abInfo);
    }
    String userVariables = converters.fromUserVariables(entity.getUserVariables());
    if (userVariables == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, userVariables);
    }
  }
}
