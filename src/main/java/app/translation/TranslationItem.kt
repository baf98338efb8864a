/*
 * Presents one translation pair as a DisplayItem: the translated text is the title, the source
 * text is the subtitle, and the upper label appears only for machine translations. equals,
 * hashCode and toString all cover the same three constructor values.
 */
package app.translation

import display.DisplayItem

class TranslationItem(
    private val sourceText: String,
    private val translation: String,
    private val isMachineTranslation: Boolean
) : DisplayItem {

    override val title: String
        get() = translation

    override val subTitle: String
        get() = sourceText

    override val showUpperLabel: Boolean = isMachineTranslation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationItem) return false

        if (sourceText != other.sourceText) return false
        if (translation != other.translation) return false
        if (isMachineTranslation != other.isMachineTranslation) return false

        return true
    }

    /**
     * This uses the usual 31-multiplier combination over the three fields that equals compares, so
     * equal items get equal hashes; the Boolean adds 1231 for true or 1237 for false in the last
     * step.
     */
    override fun hashCode(): Int {
        var result = sourceText.hashCode()
        result = 31 * result + translation.hashCode()
        result = 31 * result + isMachineTranslation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Translation(sourceText=$sourceText, translation=$translation, isMachineTranslation=$isMachineTranslation)"
    }
}
