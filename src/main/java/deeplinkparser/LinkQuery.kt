package deeplinkparser

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The query of [intent]'s link of kind [host], read by Gson into [type], whose properties are named
 * as the link's parameters. Null for another link, or when one of the [required] values is blank.
 */
internal fun <T> Gson.fromLink(intent: Intent, host: String, type: Class<T>, vararg required: String): T? {
    val link = intent.data?.takeIf { it.host == host } ?: return null
    if (required.any { link.getQueryParameter(it).isNullOrBlank() }) return null
    val query = JsonObject()
    link.queryParameterNames.forEach { query.addProperty(it, link.getQueryParameter(it)) }
    return fromJson(query, type)
}
