/*
 * Reads `classroom-join` links into a class-join action through the shared Gson query reader; the
 * factory below builds each parser with the Gson its provider gives.
 */
package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

/** Parses a class's join code: `classroom-join?joinCode=`. */
class ClassroomJoinParser(private val gson: Gson) : ParserStrategy {

    /**
     * A blank or missing joinCode gives null.
     */
    override fun parse(intent: Intent): DeeplinkAction? =
        gson.fromLink(intent, "classroom-join", DeeplinkAction.ClassJoin::class.java, "joinCode")
}

class ClassroomJoinParserImpl(private val gsonProvider: Provider<Gson>) : Factory<ClassroomJoinParser> {
    override fun get() = ClassroomJoinParser(gsonProvider.get())
}
