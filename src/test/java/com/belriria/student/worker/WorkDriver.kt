package com.belriria.student.worker

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.UUID

/**
 * Meets the constraints of the work [id] with WorkManager's test driver and waits until it has run
 * once: its state then, SUCCEEDED, FAILED, or ENQUEUED again for a retry.
 */
fun runWork(context: Context, id: UUID): WorkInfo.State {
    WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(id)
    val workManager = WorkManager.getInstance(context)
    var info = workManager.getWorkInfoById(id).get()!!
    repeat(200) {
        if (info.state.isFinished || (info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED)) return info.state
        Thread.sleep(25)
        info = workManager.getWorkInfoById(id).get()!!
    }
    return info.state
}
