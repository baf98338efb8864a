package content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One block of lesson content: a header, a paragraph or a table of [rows]. */
@Parcelize
data class ContentItem(
    val type: ContentItemType,
    val title: String?,
    val text: String?,
    val rows: List<List<String>>?
) : Parcelable

enum class ContentItemType { HEADER, TEXT, TABLE }
