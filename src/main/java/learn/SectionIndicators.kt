package learn

import app.dashboard.learn.SectionIndicator
import skeleton.SkeletonItem

/** One indicator per section of [skeleton], with the index of the section's first lesson as its id. */
fun createSectionIndicators(skeleton: List<SkeletonItem>): List<SectionIndicator> =
    skeleton.mapIndexedNotNull { index, item ->
        if (index == 0 || skeleton[index - 1].section != item.section) SectionIndicator(index, item.section) else null
    }
