/*
 * Runs an external command from an argument array and treats exit status 0 as success. The
 * command's stderr and stdout are each read line by line on TaskExecutor and logged, so runCommand
 * can block in waitFor while the output keeps draining.
 */
package com.bytedance.pangle.dexopt;

import com.bytedance.pangle.env.TaskExecutor;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.StreamUtils;
import com.x.q.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import app.util.crypto.Base64XorKt;

/**
 * 外部命令执行器。通过 Runtime 执行命令，
 * 并将子进程的 stdout/stderr 分别交给后台任务读取。
 */
public final class ShellCommandRunner {

    /**
     * 通过 Runtime 执行命令参数数组。
     * 子进程的 stdout 和 stderr 分别由后台任务读取并输出到日志。
     *
     * @param commandArgs 命令参数数组
     * @return exit code == 0 视为成功，否则失败
     */
    public static boolean runCommand(String[] commandArgs) {
        // An empty array returns false without starting a process.
        if (commandArgs.length <= 0) {
            return false;
        } else {
            Process dexoptProcess = null;
            try {
                // exec with an array passes each element as a separate argument, with no shell
                // parsing of spaces or quotes.
                dexoptProcess = Runtime.getRuntime().exec(commandArgs);
                InputStream errStream = dexoptProcess.getErrorStream();
                InputStream outStream = dexoptProcess.getInputStream();
                // 分别在后台任务中消费 stderr 和 stdout
                drainStream(errStream);
                drainStream(outStream);
                // Both pipes are drained before waiting, because a child whose unread pipe buffer
                // fills can block forever, and waitFor would then never return.
                if (dexoptProcess.waitFor() != 0) {
                    ZeusLogger.errReport(Base64XorKt.decode(new byte[]{}, 198),
                            Base64XorKt.decode(new byte[]{}, 171) + Arrays.toString(commandArgs));
                    return false;
                } else {
                    return true;
                }
            } catch (IOException e) {
                // IOException here means the process could not start or its streams failed, and
                // either case counts as failure.
                e.printStackTrace();
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 在后台任务中逐行读取指定输入流并输出到日志，结束后关闭读取器。
     */
    private static void drainStream(final InputStream inputStream) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // InputStreamReader uses the platform default charset; closing the reader in
                // finally also closes the process stream.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        ZeusLogger.d(Base64XorKt.decode(new byte[]{}, 220),
                                NativeStringDecoder.decode(new byte[]{}, 237).concat(line));
                    }
                } catch (IOException e) {
                    ZeusLogger.errReport(NativeStringDecoder.decode(new byte[]{}, 0),
                            Base64XorKt.decode(new byte[]{}, 182).concat(String.valueOf(e)));
                } finally {
                    StreamUtils.closeQuietly(reader);
                }
            }
        });
    }
}
