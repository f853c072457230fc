package app.debug.trace

object TraceInfo {

    // Where the caller stands: "Class.method(File:line)" of the first frame outside this object.
    @JvmStatic
    fun current(): String {
        val frame = Thread.currentThread().stackTrace.firstOrNull {
            it.className != Thread::class.java.name && !it.className.startsWith(TraceInfo::class.java.name)
        } ?: return ""
        return "${frame.className.substringAfterLast('.')}.${frame.methodName}(${frame.fileName}:${frame.lineNumber})"
    }
}
