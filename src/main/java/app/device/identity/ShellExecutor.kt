package app.device.identity

/** Runs a shell command and hands back what it printed. */
object ShellExecutor {

    /** What a command printed on its standard output. */
    class Output(val stdoutText: String)

    /** Runs [command] (split on spaces) to its end; null when it can't be run. */
    @JvmStatic
    fun execute(command: String): Output? = try {
        val process = Runtime.getRuntime().exec(command.trim().split(Regex("\\s+")).toTypedArray())
        try {
            process.outputStream.close()
            Thread { process.errorStream.use { it.readBytes() } }.start()
            val stdout = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            Output(stdout)
        } finally {
            process.destroy()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
