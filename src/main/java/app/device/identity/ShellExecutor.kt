package app.device.identity

import java.util.concurrent.TimeUnit

/** Runs a shell command and hands back what it printed. */
object ShellExecutor {

    /** What a command printed on its standard output and error, and its exit code. */
    class Output(val exitCode: Int, val stdoutText: String, val stderrText: String)

    /** Runs [command] (split on spaces) and waits for it up to 30 seconds; null when it can't be started. */
    @JvmStatic
    fun execute(command: String): Output? = try {
        val process = Runtime.getRuntime().exec(command.trim().split(Regex("\\s+")).toTypedArray())
        val stdout = process.inputStream.bufferedReader().readText()
        val stderr = process.errorStream.bufferedReader().readText()
        if (!process.waitFor(30, TimeUnit.SECONDS)) process.destroy()
        Output(process.exitValue(), stdout, stderr)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
