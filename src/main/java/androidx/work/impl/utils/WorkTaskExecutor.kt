package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's task executor for WorkManager (under the name it imports): runs WorkManager's own tasks in order on one background thread. */
class WorkTaskExecutor : Executor by Executors.newSingleThreadExecutor()
