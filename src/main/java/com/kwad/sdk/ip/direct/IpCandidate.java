/*
 * Holds one IP address with its probe settings and results: three connection rounds per test, a
 * latency that stays -1 until set, a success flag and a weight. Instances order by ascending
 * latency through compareTo, and toString formats the address, counts, latency and success flag
 * for logging.
 */
package com.kwad.sdk.ip.direct;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

public final class IpCandidate
        implements Comparable {
    private String ip;
    private int roundCount;
    private int sampleCount;
    private StringBuffer log;
    private int weight;
    private float latency = -1;
    private boolean success;

    /**
     * 构造函数
     *
     * @param ip ip
     */
    public IpCandidate(String ip) {
        this.ip = ip;
        roundCount = 3;
        sampleCount = 20;
        log = new StringBuffer();
    }

    /**
     * @return ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @return 返回当前环境服务性能
     */
    public float getLatency() {
        return latency;
    }

    /**
     * 设置延迟
     *
     * @param latency 延迟
     */
    public void setLatency(float latency) {
        this.latency = latency;
    }

    /**
     * 获取每次ip测试启动的连接数( 最多同时启动的连接数 )
     *
     * @return 连接数
     */
    public int getRoundCount() {
        return roundCount;
    }

    /**
     * 比较两个ip候选对象
     *
     * @param node ip候选对象
     * @return 延迟差值
     */
    private int latencyDiff(IpCandidate node) {
        // Subtracts and truncates to int, so differences under 1 ms compare as equal; for example
        // 12.9 against 12.2 gives 0, and an untested -1 sorts before any measured value.
        return (int) (latency - node.latency);
    }

    /**
     * @param candidate ip候选对象
     * @return 本对象与候选对象的延迟差值
     */
    @Override
    public int compareTo(Object candidate) {
        // Casts without a check, so comparing with anything but an IpCandidate throws
        // ClassCastException.
        return latencyDiff((IpCandidate) candidate);
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(new StringBuilder(Base64XorKt.decodeText(new byte[]{},157)).append(ip).append('\'').append(Base64XorKt.decodeText(new byte[]{},160)).append(roundCount).append(
                NativeStringDecoder.decodeString(new byte[]{},194)).append(sampleCount).append( NativeStringDecoder.decodeString(new byte[]{},140)).append(latency).append(
                Base64XorKt.decodeText(new byte[]{},35)).append( NativeStringDecoder.decodeString(new byte[]{},248)), success, '}');
    }
}
