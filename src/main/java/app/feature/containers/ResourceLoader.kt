/*
 * Acts both as a download callback and as an insets callback. On download it turns a packed weight
 * file into a WeightModel, then fetches or reads one rule file per preset task. readRules parses
 * the file into named RuleWeights, and remap renames the entries through the model's key mapping.
 * The per-task loop runs only when a model was built; a disabled store, a parse error, an unmapped
 * key or a failed model construction ends the path with no further work. For insets, it either
 * delegates to the lesson container or pads a view's top.
 */
package app.feature.containers

import android.view.View
import com.facebook.login.LoginClient
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import download.RuleTask
import ml.ModelConfig
import ml.RuleFileHandler
import ml.RuleStore
import ml.RuleWeights
import ml.WeightModel
import org.json.JSONObject
import pipeline.Stage
import safety.FailureGuard
import viewcompat.InsetsCallback
import viewcompat.WindowInsetsState
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/** Loads downloaded rule weights and applies window insets, selected by [type]. */
class ResourceLoader(
    val target: Any?,
    val type: Int
) : InsetsCallback,
    RuleTask.Callback, Stage.Listener, LoginClient.d_2 {

    override fun onDownloaded(output: File) {
        val presets = target as ArrayList<ModelConfig.Task>

        // When FailureGuard has RuleStore disabled, the file is not parsed at all. Ordinary
        // exceptions while parsing become null. Other throwables are reported to FailureGuard
        // first, then also become null.
        val jsonRules = if (!FailureGuard.isDisabled(RuleStore::class.java)) {
            try {
                readRules(output)
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                FailureGuard.handle(RuleStore::class.java, e)
                null
            }
        } else {
            null
        }

        // A null from readRules or from remap leaves model null, which stops the method at the
        // early return.
        val remappedRules = jsonRules?.let { remap(it, WeightModel.getKeyMapping()) }
        val model = remappedRules?.let {
            try {
                WeightModel(it)
            } catch (e: Exception) {
                null
            }
        }

        if (model == null) return
        for (col in presets) {
            // The local name joins name, version and a _rule suffix. For example, name greet and
            // version 3 give greet_3_rule, so a new version gets a new file.
            val idx = col.name() + "_" + col.version() + "_rule"
            val key = col.ruleUrl()
            val ruleTask = RuleFileHandler(col, model)
            val localRuleFile = File(RuleStore.directory(), idx)
            // A task is downloaded only when it has a rule URL and no local copy. Otherwise the
            // handler is called at once with the local path, whether or not that file exists.
            if (key != null && !localRuleFile.exists()) {
                // execute gets an empty argument array, because the URL and the destination travel
                // through the constructor.
                RuleTask(key, localRuleFile, ruleTask).execute(*arrayOf<String>())
            } else {
                ruleTask.onDownloaded(localRuleFile)
            }
        }
    }

    override fun onApplyInsets(view: View, windowInsets: WindowInsetsState): WindowInsetsState =
        windowInsets.also {
            // Because of also, both branches return the incoming insets unchanged.
            when (type) {
                0 -> {
                    LessonItemContainerFragment.applyWindowInsets(
                        target as LessonItemContainerFragment,
                        view,
                        windowInsets
                    )
                }
                else -> {
                    // Only the top padding takes the inset value. Left, right and bottom are read
                    // from the target view, yet applied to view.
                    val insets = windowInsets.insetsOf(1)
                    val binding = target as View
                    with(binding) {
                        view.setPadding(
                            paddingLeft,
                            insets.top, /* sets the top padding */
                            paddingRight,
                            paddingBottom,
                        )
                    }
                }
            }
        }

    // File layout: 4-byte little-endian JSON length, JSON of name -> shape, then float data per name in sorted order.
    private fun readRules(file: File): HashMap<String, RuleWeights>? {
        val inputStream = FileInputStream(file)
        val size = inputStream.available()
        val dataInputStream = DataInputStream(inputStream)
        val buffer = ByteArray(size)

        dataInputStream.readFully(buffer)
        dataInputStream.close()

        // A file shorter than the 4-byte header yields null, though the check comes after the
        // read.
        if (size < 4) {
            return null
        }

        val headBuffer = ByteBuffer.wrap(buffer, 0, 4)
        headBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // Example: header bytes 10 00 00 00 read little-endian give jsonSize 16. The JSON then
        // occupies bytes 4 to 19, and the weights start at byte 20.
        val jsonSize = headBuffer.int
        if (size < 4 + jsonSize) {
            return null
        }

        val jsonString = String(buffer, 4, jsonSize, Charsets.UTF_8)
        val json = JSONObject(jsonString)
        val names = json.names()
        val count = names.length()
        val keys = arrayOfNulls<String>(count)
        for (i in 0 until count) {
            keys[i] = names.getString(i)
        }

        // Sorting the names fixes the order in which the weight blocks are consumed, matching the
        // layout note. The JSON key order plays no part.
        if (keys.size > 1) {
            Arrays.sort(keys)
        }

        var bufferIndex = 4 + jsonSize
        val rules = HashMap<String, RuleWeights>()

        for (key in keys) {
            if (key == null) {
                continue
            }

            val arr = json.getJSONArray(key)
            val dims = IntArray(arr.length())
            // count is the product of the shape. For example, [3, 4] gives 12 floats, which is 48
            // bytes; an empty shape gives 1.
            var count = 1
            for (i in dims.indices) {
                dims[i] = arr.getInt(i)
                count *= dims[i]
            }

            // A block that would run past the end makes the whole result null rather than a
            // partial map.
            if (bufferIndex + count * 4 > size) {
                return null
            }

            val floatBuffer = ByteBuffer.wrap(buffer, bufferIndex, count * 4)
            floatBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val w = RuleWeights(dims)
            // Copies count floats into the RuleWeights' own array, which must hold at least count
            // values.
            floatBuffer.asFloatBuffer().get(w.values(), 0, count)
            rules[key] = w
            bufferIndex += count * 4
        }

        return rules
    }

    private fun remap(
        weights: HashMap<String, RuleWeights>,
        mapping: Map<String, String>
    ): HashMap<String, RuleWeights>? {
        val remappedWeights = HashMap<String, RuleWeights>()
        for ((key, value) in weights) {
            var newKey = key
            // Keys absent from the mapping keep their name, and a key mapped to null makes remap
            // return null. If two keys end with the same new name, the one iterated later replaces
            // the other.
            if (mapping.containsKey(key)) {
                newKey = mapping[key] ?: return null
            }
            remappedWeights[newKey] = value
        }

        return remappedWeights
    }
}
