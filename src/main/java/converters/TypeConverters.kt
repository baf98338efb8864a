/*
 * Converts user-related model objects to and from JSON text for Room columns, with one pair of
 * methods per type, all through the single Gson passed in. Because of @ProvidedTypeConverter, Room
 * does not create this class itself, so the database builder must be given an instance.
 */
package converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.AbInfo
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.belriria.student.model.user.UserVariables
import com.google.gson.Gson

/**
 * Stores the structured user columns as Gson JSON. SQL NULL and null map to each other for the
 * nullable columns.
 */
@ProvidedTypeConverter
class TypeConverters(private val gson: Gson) {
    /**
     * The parameter is non-null, so a NULL column reaching this converter makes Kotlin's parameter
     * check throw. The level, level name and subscription columns rely on holding values.
     */
    @TypeConverter
    fun toUserLevel(value: String): UserLevel = gson.fromJson(value, UserLevel::class.java)

    @TypeConverter
    fun fromUserLevel(value: UserLevel): String = gson.toJson(value)

    @TypeConverter
    fun toLevelNameDetails(value: String): LevelNameDetails =
        gson.fromJson(value, LevelNameDetails::class.java)

    @TypeConverter
    fun fromLevelNameDetails(value: LevelNameDetails): String = gson.toJson(value)

    @TypeConverter
    fun toSubscriptionState(value: String): SubscriptionState =
        gson.fromJson(value, SubscriptionState::class.java)

    @TypeConverter
    fun fromSubscriptionState(value: SubscriptionState): String = gson.toJson(value)

    /**
     * The ?.let skips Gson for null and returns null, so a missing value stays SQL NULL instead of
     * the text "null" that gson.toJson(null) would write.
     */
    @TypeConverter
    fun toPromotionCodeResult(value: String?): PromotionCodeResult? =
        value?.let { gson.fromJson(it, PromotionCodeResult::class.java) }

    @TypeConverter
    fun fromPromotionCodeResult(value: PromotionCodeResult?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAbInfo(value: String?): AbInfo? = value?.let { gson.fromJson(it, AbInfo::class.java) }

    @TypeConverter
    fun fromAbInfo(value: AbInfo?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toUserVariables(value: String?): UserVariables? =
        value?.let { gson.fromJson(it, UserVariables::class.java) }

    @TypeConverter
    fun fromUserVariables(value: UserVariables?): String? = value?.let { gson.toJson(it) }
}
