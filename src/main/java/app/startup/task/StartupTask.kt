package app.startup.task

import android.app.Application

/** A task the launch delegate runs once the Application is set up; registered as a service. */
interface StartupTask {
    fun start(application: Application)
}
