/*
 * Tells DiffUtil how to match rows in the language chooser list: language items by equality, and
 * all course-type items as one row.
 */
package com.belriria.student.feature.dashboard.language_chooser

import androidx.recyclerview.widget.DiffUtil
import items.ChooserListItem
import items.CourseTypeItem
import items.LanguageItem

class LanguageChooserItemDiffCallback : DiffUtil.ItemCallback<ChooserListItem>() {
    override fun areItemsTheSame(oldItem: ChooserListItem, newItem: ChooserListItem): Boolean {
        // Whole-object equality is the identity test here, so a language item whose fields change
        // counts as a different item.
        return if (oldItem is LanguageItem && newItem is LanguageItem) {
            oldItem == newItem
        } else {
            // Any two course-type items match each other; a language item never matches a
            // course-type item.
            oldItem is CourseTypeItem && newItem is CourseTypeItem
        }
    }

    override fun areContentsTheSame(oldItem: ChooserListItem, newItem: ChooserListItem): Boolean {
        return if (oldItem is LanguageItem && newItem is LanguageItem) {
            when {
                // Compares language codes when both items carry a language; otherwise it falls
                // back to the course resource codes.
                oldItem.language != null && newItem.language != null -> {
                    oldItem.language?.code == newItem.language?.code
                }
                oldItem.course != null && newItem.course != null -> {
                    oldItem.course?.courseRes?.code == newItem.course?.courseRes?.code
                }
                else -> {
                    throw IllegalArgumentException("Field language or course must be not null!")
                }
            }
        } else {
            // A pair of course-type items always has the same contents, so those rows never rebind
            // from a diff.
            oldItem is CourseTypeItem && newItem is CourseTypeItem
        }
    }
}
