/*
 * Holds small helpers that share no state. They cover registering a back-press callback, checks
 * for negative numbers and null map entries, XmlPullParser tag and attribute lookups, and the last
 * element of an integer progression. There is also a helper for a view's screen position as a
 * Point, and a Kotlin reflection Name rewrite that strips a prefix.
 */
package practice

import kotlin.reflect.jvm.internal.impl.name.Name
import android.graphics.Point
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Registers a callback that is enabled at once and runs onBackPressed with the dispatcher as
 * receiver. With an activity, the callback follows that activity's lifecycle; otherwise it stays
 * until removed. addCallback returns nothing, so the caller gets no handle to the callback.
 */
fun OnBackPressedDispatcher.addOnBackPressedCallback(
    lifecycleOwner: FragmentActivity? = null,
    onBackPressed: OnBackPressedDispatcher.() -> Unit
) = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = onBackPressed.invoke(this@addOnBackPressedCallback) }.let {
    if (lifecycleOwner != null) {
        addCallback(lifecycleOwner, it)
    } else {
        addCallback(it)
    }
}

/**
 * Zero passes; a negative value throws IllegalArgumentException naming the parameter.
 */
fun checkNonNegative(value: Int, paramName: String) {
    require(value >= 0) { "$paramName cannot be negative but was: $value" }
}

@Throws(XmlPullParserException::class)
internal fun XmlPullParser.isStartTagNamed(tagName: String): Boolean {
    // Only compares the current event and does not move the parser forward.
    return eventType == XmlPullParser.START_TAG && name == tagName
}

@Throws(XmlPullParserException::class)
internal fun XmlPullParser.isEndTagNamed(tagName: String): Boolean {
    return eventType == XmlPullParser.END_TAG && name == tagName
}

internal fun XmlPullParser.findAttributeValue(attribute: String): String? {
    // Scans the attributes in order, so the first matching name wins; if none matches, the result
    // is null.
    for (i in 0 until attributeCount) {
        if (getAttributeName(i) == attribute) {
            return getAttributeValue(i)
        }
    }
    return null
}

/**
 * Finds the last value reached from start in steps of step without passing endInclusive. Each %
 * result is shifted into the range 0 until step so that negative operands keep the arithmetic
 * correct. Example: start 1, end 9, step 3 gives endMod 0, startMod 1 and diff -1, which becomes
 * 2, so the result is 7.
 */
public fun progressionLastElement(start: Int, endInclusive: Int, step: Int): Int {
    if (step > 0) {
        if (start < endInclusive) {
            val endMod = (endInclusive % step).let { if (it < 0) it + step else it }
            val startMod = (start % step).let { if (it < 0) it + step else it }
            val diff = (endMod - startMod) % step
            return endInclusive - if (diff < 0) diff + step else diff
        }
        // When start is equal to or past the end, the end is returned unchanged.
        return endInclusive
    } else if (step < 0) {
        if (start > endInclusive) {
            val negStep = -step
            val startMod = (start % negStep).let { if (it < 0) it + negStep else it }
            val endMod = (endInclusive % negStep).let { if (it < 0) it + negStep else it }
            val diff = (startMod - endMod) % negStep
            // Mirror case: start 10, end 1, step -3 gives startMod 1, endMod 1 and diff 0, so the
            // result is 1 (10, 7, 4, 1).
            return endInclusive + if (diff < 0) diff + negStep else diff
        }
        return endInclusive
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

internal fun View.getLocationOnScreen() = Point().also {
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)
    // Copies the on-screen x and y that the view reports for its top-left corner into a new Point.
    it.set(location[0], location[1])
}

internal fun checkKeyValueNotNull(key: Any?, value: Any?) {
    // The key is checked first, so when both are null the message is the one for a null key.
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

/**
 * Removes [prefix] from this name and either prepends [separator] or, without one, decapitalizes the rest.
 * Returns null when the name does not start with [prefix] followed by a character other than a lowercase
 * letter, or when the result is not a valid identifier.
 */
fun Name.normalizeIdentifier(
    prefix: String,
    forceLowerCaseIfNoSeparator: Boolean = true,
    separator: String? = null,
): Name? {
    // A special name always gives null.
    if (!isSpecial) {
        val identifier = this.identifier
        // A name equal to the prefix, or one not starting with it, falls through to null.
        if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
            val afterPrefix = identifier[prefix.length]
            // With prefix "get", this rejects "getter" but accepts "getURL" or "get_x".
            if (afterPrefix !in 'a'..'z') {
                if (separator != null) {
                    // The separator form is returned without the isValidIdentifier check.
                    return Name.identifier(separator + identifier.removePrefix(prefix))
                }
                if (!forceLowerCaseIfNoSeparator) {
                    // Returns the original name with the prefix still on it.
                    return this
                }
                var suffix = identifier.removePrefix(prefix)
                if (suffix.isNotEmpty() && suffix[0] in 'A'..'Z') {
                    if (suffix.length != 1 && suffix[1] in 'A'..'Z') {
                        // Lowercase the leading run of upper case characters, keeping the last of them
                        val index = suffix.indices.firstOrNull { suffix[it] !in 'A'..'Z' }
                        // Example: "URLValue" becomes "urlValue", and an all-capitals suffix such
                        // as "URL" becomes "url".
                        suffix =
                            if (index != null) {
                                // index is at least 2 here because the first two characters passed
                                // as upper case, so end is at least 1.
                                val end = index - 1
                                CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(suffix.substring(0, end)) + suffix.substring(end)
                            } else {
                                CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(suffix)
                            }
                    } else {
                        if (suffix.isNotEmpty()) {
                            val first = suffix[0]
                            if (first in 'A'..'Z') {
                                // A single leading capital is lowercased, so "Name" becomes
                                // "name".
                                suffix = first.lowercaseChar() + suffix.substring(1)
                            }
                        }
                    }
                }
                // A suffix that fails this check falls through to null.
                if (Name.isValidIdentifier(suffix)) {
                    return Name.identifier(suffix)
                }
            }
        }
    }
    return null
}
