package specialcharacter

/** The letters of each language that a plain keyboard lacks, offered above text inputs. */
class SpecialCharacterProviderManager {
    fun getSpecialCharacters(languageCode: String): List<Char> = when (languageCode) {
        "de" -> listOf('ä', 'ö', 'ü', 'ß')
        "es" -> listOf('á', 'é', 'í', 'ó', 'ú', 'ñ', 'ü', '¿', '¡')
        "fr" -> listOf('à', 'â', 'ç', 'é', 'è', 'ê', 'ë', 'î', 'ï', 'ô', 'û', 'ù', 'ü', 'ÿ', 'œ')
        "hu" -> listOf('á', 'é', 'í', 'ó', 'ö', 'ő', 'ú', 'ü', 'ű')
        else -> emptyList()
    }
}
