/*
 * Room read task that turns the first row of a user query cursor into a UserEntity, or null when
 * the cursor is empty. It looks up all 33 column indexes by name and copies each column into a
 * local using that column's null rule. It converts six text columns into model types through the
 * DAO's lazily cached type converters, then passes the 33 values to the UserEntity constructor.
 * The cursor is closed in a finally block, while the query is released only when this callable is
 * finalized, so the Flow can rerun call() on each table change.
 */
package app.persistence.user;

import app.persistence.entity.UserEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.belriria.student.model.billing.PromotionCodeResult;
import com.belriria.student.model.user.AbInfo;
import com.belriria.student.model.user.LevelNameDetails;
import com.belriria.student.model.user.SubscriptionState;
import com.belriria.student.model.user.UserLevel;
import com.belriria.student.model.user.UserVariables;

import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable {
  public final UserDaoImpl dao;

  /**
   * Bound query owned by this callable; it is reused on every call() and released only in
   * finalize.
   */
  public final RoomSQLiteQuery query;

  public UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    UserDaoImpl userDaoImpl;
    Object tmpResult;
    userDaoImpl = dao;
    // DBUtil.query runs the bound query on the DAO's database with no cancellation signal; false
    // means the cursor is not copied into memory first.
    Cursor _cursor = DBUtil.query(UserDaoImpl.access$getDatabase$p(userDaoImpl), query, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a table
      // lacking any of these 33 names makes every read fail before a row is touched; the finally
      // still closes the cursor.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageCode");
      int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
      int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationDate");
      int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
      int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
      int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      int _cursorIndexOfTocAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "tocAccepted");
      int _cursorIndexOfPpAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "ppAccepted");
      int _cursorIndexOfIsMarketingConsentAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketingConsentAccepted");
      int _cursorIndexOfIsAnalyticalConsentAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnalyticalConsentAccepted");
      int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      int _cursorIndexOfIsDktMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isDktMember");
      int _cursorIndexOfIsPublicAdministrationMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicAdministrationMember");
      int _cursorIndexOfOnboardingLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingLessonId");
      int _cursorIndexOfProfileImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUri");
      int _cursorIndexOfIsClassroomMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isClassroomMember");
      int _cursorIndexOfIsNeptunMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeptunMember");
      int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
      int _cursorIndexOfIsNeedToShowChangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedToShowChangeName");
      // The column named level is separate from userLevel above: userLevel is read as a nullable
      // integer, while level is read as text and handed to a converter.
      int _cursorIndexOfUserLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      int _cursorIndexOfCurrentLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLevel");
      int _cursorIndexOfCurrentLevelNameDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLevelNameDetails");
      int _cursorIndexOfSubscriptionState = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionState");
      int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      int _cursorIndexOfAbInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "abInfo");
      int _cursorIndexOfUserVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "userVariables");
      // Only the first row is mapped; any further rows matching the clientId filter are ignored.
      boolean moveToFirst = _cursor.moveToFirst();
      // Declared before the row check and left null unless the userVariables column holds a value,
      // so its converter receives null for an SQL NULL.
      String _tmpUserVariablesValue = null;
      // Stays null when the cursor has no rows, so the Flow emits null for a missing user rather
      // than throwing.
      tmpResult = null;
      if (moveToFirst) {
        long _tmpId = _cursor.getLong(_cursorIndexOfId);
        long _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        // invitationCode, profileImageUri, fullName and the text for level,
        // currentLevelNameDetails and subscriptionState are read without an isNull check, unlike
        // the optional text columns around them.
        String _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        // For these optional text columns, an SQL NULL becomes a Java null instead of calling
        // getString.
        String _tmpTargetLanguageCode = _cursor.isNull(_cursorIndexOfTargetLanguage) ? null : _cursor.getString(_cursorIndexOfTargetLanguage);
        String _tmpSourceLanguageCode = _cursor.isNull(_cursorIndexOfSourceLanguage) ? null : _cursor.getString(_cursorIndexOfSourceLanguage);
        String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
        String _tmpRegistrationDate = _cursor.isNull(_cursorIndexOfRegistrationDate) ? null : _cursor.getString(_cursorIndexOfRegistrationDate);
        String _tmpAppleId = _cursor.isNull(_cursorIndexOfAppleId) ? null : _cursor.getString(_cursorIndexOfAppleId);
        String _tmpGoogleId = _cursor.isNull(_cursorIndexOfGoogleId) ? null : _cursor.getString(_cursorIndexOfGoogleId);
        String _tmpFacebookId = _cursor.isNull(_cursorIndexOfFacebookId) ? null : _cursor.getString(_cursorIndexOfFacebookId);
        String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
        // Flags are stored as integers and any non-zero value reads as true. For example, 1 gives
        // true, 0 gives false, and a stored 2 would also give true.
        boolean _tmpIsRegistered = _cursor.getInt(_cursorIndexOfIsRegistered) != 0;
        boolean _tmpTocAccepted = _cursor.getInt(_cursorIndexOfTocAccepted) != 0;
        boolean _tmpPpAccepted = _cursor.getInt(_cursorIndexOfPpAccepted) != 0;
        boolean _tmpIsMarketingConsentAccepted = _cursor.getInt(_cursorIndexOfIsMarketingConsentAccepted) != 0;
        boolean _tmpIsAnalyticalConsentAccepted = _cursor.getInt(_cursorIndexOfIsAnalyticalConsentAccepted) != 0;
        // A boxed Integer keeps NULL apart from zero: a stored 0 becomes Integer 0, while NULL
        // becomes null.
        Integer _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = Integer.valueOf(_cursor.getInt(_cursorIndexOfUserLevel));
        }
        boolean _tmpIsDktMember = _cursor.getInt(_cursorIndexOfIsDktMember) != 0;
        boolean _tmpIsPublicAdministrationMember = _cursor.getInt(_cursorIndexOfIsPublicAdministrationMember) != 0;
        // Same boxing rule as userLevel: a stored 0 becomes Long 0, while NULL becomes null.
        Long _tmpOnboardingLessonId;
        if (_cursor.isNull(_cursorIndexOfOnboardingLessonId)) {
          _tmpOnboardingLessonId = null;
        } else {
          _tmpOnboardingLessonId = Long.valueOf(_cursor.getLong(_cursorIndexOfOnboardingLessonId));
        }
        String _tmpProfileImageUri = _cursor.getString(_cursorIndexOfProfileImageUri);
        boolean _tmpIsClassroomMember = _cursor.getInt(_cursorIndexOfIsClassroomMember) != 0;
        boolean _tmpIsNeptunMember = _cursor.getInt(_cursorIndexOfIsNeptunMember) != 0;
        String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        boolean _tmpIsPro = _cursor.getInt(_cursorIndexOfIsPro) != 0;
        boolean _tmpIsNeedToShowChangeName = _cursor.getInt(_cursorIndexOfIsNeedToShowChangeName) != 0;
        String _tmpLevelValue = _cursor.getString(_cursorIndexOfUserLevel_1);
        // Each converter call goes through getTypeConverters, which takes the DAO lock; the very
        // first call in the DAO's life fetches the converter from the database.
        UserLevel _tmpLevel = UserDaoImpl.getTypeConverters(userDaoImpl).toUserLevel(_tmpLevelValue);
        int _tmpCurrentLevel = _cursor.getInt(_cursorIndexOfCurrentLevel);
        String _tmpCurrentLevelNameDetailsValue = _cursor.getString(_cursorIndexOfCurrentLevelNameDetails);
        LevelNameDetails _tmpCurrentLevelNameDetails = UserDaoImpl.getTypeConverters(userDaoImpl).toLevelNameDetails(_tmpCurrentLevelNameDetailsValue);
        String _tmpSubscriptionStateValue = _cursor.getString(_cursorIndexOfSubscriptionState);
        SubscriptionState _tmpSubscriptionState = UserDaoImpl.getTypeConverters(userDaoImpl).toSubscriptionState(_tmpSubscriptionStateValue);
        // promotionCode and abInfo pass null to their converters for an SQL NULL, so those
        // converters decide what a missing value becomes.
        String _tmpPromotionCodeValue = _cursor.isNull(_cursorIndexOfPromotionCode) ? null : _cursor.getString(_cursorIndexOfPromotionCode);
        PromotionCodeResult _tmpPromotionCode = UserDaoImpl.getTypeConverters(userDaoImpl).toPromotionCodeResult(_tmpPromotionCodeValue);
        String _tmpAbInfoValue = _cursor.isNull(_cursorIndexOfAbInfo) ? null : _cursor.getString(_cursorIndexOfAbInfo);
        AbInfo _tmpAbInfo = UserDaoImpl.getTypeConverters(userDaoImpl).toAbInfo(_tmpAbInfoValue);
        if (!_cursor.isNull(_cursorIndexOfUserVariables)) {
          _tmpUserVariablesValue = _cursor.getString(_cursorIndexOfUserVariables);
        }
        UserVariables _tmpUserVariables = UserDaoImpl.getTypeConverters(userDaoImpl).toUserVariables(_tmpUserVariablesValue);
        // The argument order must match the UserEntity constructor exactly. Many neighbouring
        // values share a type, such as strings and booleans, so a swap would still compile but
        // would put values in the wrong fields.
        tmpResult = new UserEntity(_tmpId, _tmpClientId, _tmpInvitationCode, _tmpTargetLanguageCode, _tmpSourceLanguageCode,
            _tmpEmail, _tmpRegistrationDate, _tmpAppleId, _tmpGoogleId, _tmpFacebookId, _tmpToken, _tmpIsRegistered,
            _tmpTocAccepted, _tmpPpAccepted, _tmpIsMarketingConsentAccepted, _tmpIsAnalyticalConsentAccepted, _tmpUserLevel,
            _tmpIsDktMember, _tmpIsPublicAdministrationMember, _tmpOnboardingLessonId, _tmpProfileImageUri,
            _tmpIsClassroomMember, _tmpIsNeptunMember, _tmpFullName, _tmpIsPro, _tmpIsNeedToShowChangeName, _tmpLevel,
            _tmpCurrentLevel, _tmpCurrentLevelNameDetails, _tmpSubscriptionState, _tmpPromotionCode, _tmpAbInfo,
            _tmpUserVariables);
      }
    } finally {
      // Closing here frees the cursor whether mapping succeeds or a read or converter throws.
      _cursor.close();
    }
    return tmpResult;
  }

  /**
   * The query cannot be released at the end of call() because the Flow may run it again, so it is
   * returned to Room's pool once this callable is finalized.
   */
  @Override
  public final void finalize() {
    query.release();
  }
}
