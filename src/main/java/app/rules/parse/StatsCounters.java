/*
 * A mutable holder of int and long counters and times. Other code fills them through setters and
 * reads them back through getters, some of them under second names. Every field starts at zero,
 * the Java default, and no setter checks range, so negative or out-of-order values are kept as
 * given. Two getters compute sums instead of reading one field, and three setters write a field
 * whose name differs from their own. toString renders a fixed subset of the fields. No method
 * synchronizes, so nothing here orders access from several threads.
 */
package app.rules.parse;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * Holds a set of counters and timestamps with getters and setters.
 */
public final class StatsCounters {
    /**
     * tempCount through overflowCount are int counters. skipCount counts toward getTotalCount,
     * abortCount toward getTotalBuffered, and cancelCount and overflowCount appear in toString.
     */
    private int tempCount;
    private int skipCount;
    private int cancelCount;

    private int abortCount;

    /**
     * Written by both setFailCount and setTodayPeriodCount; the last call wins, and either one
     * changes getTotalCount.
     */
    private int failCount;

    private int overflowCount;

    /**
     * lastSuccess is a long placed among the int counters, and like every time field here it holds
     * whatever the caller stored.
     */
    private long lastSuccess;
    private int errorCount;

    /**
     * lastFailTime and lastCallTime are read and written only through their own accessors.
     */
    private long lastFailTime;
    private long lastCallTime;
    /**
     * tickCount is the first value toString prints.
     */
    private long tickCount;
    private int pendingCount;
    private int doneCount;
    private int maxAttempts;
    /**
     * sampleTime is the second value toString prints, after tickCount.
     */
    private long sampleTime;
    private int batchSize;
    private int retryBudget;

    /**
     * warnCount has accessors but is left out of getTotalCount, while okCount is included.
     */
    private int warnCount;
    private int okCount;

    /**
     * Written by both setStartTime and setFirstSeen; the last call wins.
     */
    private long startTime;
    private long endTime;
    private long totalTime;
    /**
     * bufferSize and pendingLimit make up getTotalBuffered together with abortCount and
     * extraCount.
     */
    private int bufferSize;
    private long requestTime;
    private long windowStart;
    /**
     * createTime, requestTime, expireTime and windowStart are printed by toString in that order,
     * after elapsedTime.
     */
    private long createTime;
    private long recordTime;
    private long updateTime;
    private long expireTime;
    private int pendingLimit;
    private long minTime;
    private long elapsedTime;
    private int hitCount;
    /**
     * Written by both setMaxRetry and setTodayWindowMisses; the last call wins.
     */
    private int maxRetry;
    private int queueSize;
    private long flushTime;
    private long idleStart;
    private long idleTime;
    private long deadline;
    private int extraCount;
    private long snapshotTime;
    /**
     * idleCount is the first int counter toString prints, right after the long times.
     */
    private int idleCount;

    /**
     * Fields from here to maxCount are longs. Several also back alias getters further down, such
     * as totalBytes for getSize, maxCount for getLimit and clockDrift for getOffset.
     */
    private long lastEventTime;
    private long clockDrift;
    private long totalDuration;
    private long averageDuration;
    private long peakDuration;
    private long startCount;
    private long totalTraffic;
    private long receivedBytes;
    private long totalBytes;
    private long sentBytes;
    private long mobileTraffic;
    private long wifiTraffic;
    private long wifiBytes;
    private long mobileBytes;
    private long maxTraffic;
    private long maxBytes;
    private long maxSpan;
    private long maxDuration;
    private long maxRate;
    private long maxCount;
    /**
     * callCount, retryCount and activeCount are also returned by getCount, getRetries and
     * getDepth.
     */
    private int callCount;
    private int missCount;
    private int retryCount;
    private int activeCount;
    /**
     * lastStatus, flags and mode are plain ints with no meaning enforced here; flags is stored
     * whole, and no method here tests its bits.
     */
    private int lastStatus;
    private int flags;
    private int mode;
    /**
     * Day counters. Ten of the twelve are also read by the Primary, Secondary, Tertiary and
     * Quaternary alias getters; todayPeak is read by getScore, and todaySum only by its own
     * getter.
     */
    private int todaySkipCount;
    private int todayDropCount;
    private int todaySlotCount;
    private int todayTickCount;
    private int todayPendingEnds;
    private int todayWindowCount;
    private int todayWindowHits;
    private int todayPeriodMisses;
    private int todayPeriodMaxCount;
    private int todayPeriodHits;
    private int todaySum;
    private int todayPeak;

    /**
     * The accessors copy a value in or out unchanged. The exceptions are the two sum getters and
     * the setFirstSeen, setTodayPeriodCount and setTodayWindowMisses setters, which write other
     * fields.
     */
    public long getTickCount() {
        return tickCount;
    }

    public void setTickCount(long tickCount) {
        this.tickCount = tickCount;
    }

    public long getLastSuccess() {
        return lastSuccess;
    }

    public void setLastSuccess(long lastSuccess) {
        this.lastSuccess = lastSuccess;
    }

    public long getLastFailTime() {
        return lastFailTime;
    }

    public void setLastFailTime(long lastFailTime) {
        this.lastFailTime = lastFailTime;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    /**
     * Sums four outcome counters in int arithmetic: with errorCount 2, failCount 3, skipCount 1
     * and okCount 4 it returns 10. warnCount, tempCount, cancelCount and abortCount are not
     * included. A sum past Integer.MAX_VALUE wraps to a negative number, as int addition does in
     * Java.
     */
    public int getTotalCount() {
        return errorCount + failCount + skipCount + okCount;
    }


    public int getSkipCount() {
        return skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }


    public int getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public int getOkCount() {
        return okCount;
    }

    public void setOkCount(int okCount) {
        this.okCount = okCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public int getAbortCount() {
        return abortCount;
    }

    public void setAbortCount(int abortCount) {
        this.abortCount = abortCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getRetryBudget() {
        return retryBudget;
    }

    public void setRetryBudget(int retryBudget) {
        this.retryBudget = retryBudget;
    }

    public long getSampleTime() {
        return sampleTime;
    }

    public void setSampleTime(long sampleTime) {
        this.sampleTime = sampleTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPendingLimit() {
        return pendingLimit;
    }

    public void setPendingLimit(int pendingLimit) {
        this.pendingLimit = pendingLimit;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getSnapshotTime() {
        return snapshotTime;
    }

    public void setSnapshotTime(long snapshotTime) {
        this.snapshotTime = snapshotTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getLastCallTime() {
        return lastCallTime;
    }

    public void setLastCallTime(long lastCallTime) {
        this.lastCallTime = lastCallTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getIdleStart() {
        return idleStart;
    }

    public void setIdleStart(long idleStart) {
        this.idleStart = idleStart;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    public int getIdleCount() {
        return idleCount;
    }

    public void setIdleCount(int idleCount) {
        this.idleCount = idleCount;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public void setWindowStart(long windowStart) {
        this.windowStart = windowStart;
    }

    public long getFlushTime() {
        return flushTime;
    }

    public void setFlushTime(long flushTime) {
        this.flushTime = flushTime;
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public int getOverflowCount() {
        return overflowCount;
    }

    public void setOverflowCount(int overflowCount) {
        this.overflowCount = overflowCount;
    }

    /**
     * Adds abortCount, bufferSize, pendingLimit and extraCount as ints, so 1, 8, 4 and 2 give 15.
     * It reads the fields at call time, so any of the four setters changes it, and it wraps on int
     * overflow like getTotalCount.
     */
    public int getTotalBuffered() {
        return abortCount + bufferSize + pendingLimit + extraCount;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public long getClockDrift() {
        return clockDrift;
    }

    public void setClockDrift(long clockDrift) {
        this.clockDrift = clockDrift;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getAverageDuration() {
        return averageDuration;
    }

    public void setAverageDuration(long averageDuration) {
        this.averageDuration = averageDuration;
    }

    public long getPeakDuration() {
        return peakDuration;
    }

    public void setPeakDuration(long peakDuration) {
        this.peakDuration = peakDuration;
    }

    public long getStartCount() {
        return startCount;
    }

    public void setStartCount(long startCount) {
        this.startCount = startCount;
    }

    public long getTotalTraffic() {
        return totalTraffic;
    }

    public void setTotalTraffic(long totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    public void setReceivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public long getMobileTraffic() {
        return mobileTraffic;
    }

    public void setMobileTraffic(long mobileTraffic) {
        this.mobileTraffic = mobileTraffic;
    }

    public long getWifiTraffic() {
        return wifiTraffic;
    }

    public void setWifiTraffic(long wifiTraffic) {
        this.wifiTraffic = wifiTraffic;
    }

    public long getWifiBytes() {
        return wifiBytes;
    }

    public void setWifiBytes(long wifiBytes) {
        this.wifiBytes = wifiBytes;
    }

    public long getMobileBytes() {
        return mobileBytes;
    }

    public void setMobileBytes(long mobileBytes) {
        this.mobileBytes = mobileBytes;
    }

    public long getMaxTraffic() {
        return maxTraffic;
    }

    public void setMaxTraffic(long maxTraffic) {
        this.maxTraffic = maxTraffic;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public long getMaxSpan() {
        return maxSpan;
    }

    public void setMaxSpan(long maxSpan) {
        this.maxSpan = maxSpan;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public long getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(long maxRate) {
        this.maxRate = maxRate;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public int getMissCount() {
        return missCount;
    }

    public void setMissCount(int missCount) {
        this.missCount = missCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTodaySkipCount() {
        return todaySkipCount;
    }

    public void setTodaySkipCount(int todaySkipCount) {
        this.todaySkipCount = todaySkipCount;
    }

    public int getTodayDropCount() {
        return todayDropCount;
    }

    public void setTodayDropCount(int todayDropCount) {
        this.todayDropCount = todayDropCount;
    }

    public int getTodaySlotCount() {
        return todaySlotCount;
    }

    public void setTodaySlotCount(int todaySlotCount) {
        this.todaySlotCount = todaySlotCount;
    }

    public int getTodayTickCount() {
        return todayTickCount;
    }

    public void setTodayTickCount(int todayTickCount) {
        this.todayTickCount = todayTickCount;
    }

    public int getTodayPendingEnds() {
        return todayPendingEnds;
    }

    public void setTodayPendingEnds(int todayPendingEnds) {
        this.todayPendingEnds = todayPendingEnds;
    }

    public int getTodayWindowCount() {
        return todayWindowCount;
    }

    public void setTodayWindowCount(int todayWindowCount) {
        this.todayWindowCount = todayWindowCount;
    }

    public int getTodayWindowHits() {
        return todayWindowHits;
    }

    public void setTodayWindowHits(int todayWindowHits) {
        this.todayWindowHits = todayWindowHits;
    }

    public int getTodayPeriodMisses() {
        return todayPeriodMisses;
    }

    public void setTodayPeriodMisses(int todayPeriodMisses) {
        this.todayPeriodMisses = todayPeriodMisses;
    }

    public int getTodayPeriodMaxCount() {
        return todayPeriodMaxCount;
    }

    public void setTodayPeriodMaxCount(int todayPeriodMaxCount) {
        this.todayPeriodMaxCount = todayPeriodMaxCount;
    }

    public int getTodayPeriodHits() {
        return todayPeriodHits;
    }

    public void setTodayPeriodHits(int todayPeriodHits) {
        this.todayPeriodHits = todayPeriodHits;
    }

    public int getTodaySum() {
        return todaySum;
    }

    public void setTodaySum(int todaySum) {
        this.todaySum = todaySum;
    }

    public int getTodayPeak() {
        return todayPeak;
    }

    public void setTodayPeak(int todayPeak) {
        this.todayPeak = todayPeak;
    }

    /**
     * Has no field of its own: the value lands in startTime, so getStartTime returns it and
     * toString prints it after windowStart.
     */
    public void setFirstSeen(long firstSeen) {
        this.startTime = (long) firstSeen;
    }

    /**
     * Stores into failCount, so getFailCount and getTotalCount both see it. For example, after
     * setTodayPeriodCount(5) with errorCount, skipCount and okCount at zero, getTotalCount returns
     * 5.
     */
    public void setTodayPeriodCount(int todayPeriodCount) {
        this.failCount = (int) todayPeriodCount;
    }

    /**
     * Stores into maxRetry, so getMaxRetry returns this value afterwards.
     */
    public void setTodayWindowMisses(int todayWindowMisses) {
        this.maxRetry = (int) todayWindowMisses;
    }

    // The same counters under the names their readers use: the day counters of each ad type, the rule metrics

    public int getPrimaryFirst() {
        // Each ordinal name maps onto one day field. First reads the skip, drop, slot or tick
        // counter of its group, and Second and Third read later fields; for example,
        // setTodayDropCount(3) makes getSecondaryFirst return 3.
        return todaySkipCount;
    }

    public int getPrimarySecond() {
        return todayPendingEnds;
    }

    public int getSecondaryFirst() {
        return todayDropCount;
    }

    public int getSecondarySecond() {
        return todayWindowCount;
    }

    public int getSecondaryThird() {
        return todayPeriodMisses;
    }

    public int getTertiaryFirst() {
        return todaySlotCount;
    }

    public int getTertiarySecond() {
        return todayWindowHits;
    }

    public int getTertiaryThird() {
        return todayPeriodMaxCount;
    }

    public int getQuaternaryFirst() {
        return todayTickCount;
    }

    /**
     * Returns todayPeriodHits, the same field getTodayPeriodHits returns.
     */
    public int getQuaternaryThird() {
        return todayPeriodHits;
    }

    /**
     * The metric aliases from here to getRate each return one stored field with no conversion.
     * getCount and getCallCount share callCount, so setCallCount changes both.
     */
    public int getCount() {
        return callCount;
    }

    public long getSize() {
        return totalBytes;
    }

    public long getLimit() {
        return maxCount;
    }

    /**
     * getDuration reads maxDuration and getElapsedMillis reads totalDuration, so the two can
     * differ. peakDuration and averageDuration have only their own accessors.
     */
    public long getDuration() {
        return maxDuration;
    }

    /**
     * Returns clockDrift signed and as stored, so a negative drift comes back negative.
     */
    public long getOffset() {
        return clockDrift;
    }

    /**
     * getWidth reads maxSpan and getHeight reads maxTraffic; both change only through setMaxSpan
     * and setMaxTraffic.
     */
    public long getWidth() {
        return maxSpan;
    }

    public long getHeight() {
        return maxTraffic;
    }

    /**
     * An int alias of activeCount, so setActiveCount(2) makes getDepth return 2.
     */
    public int getDepth() {
        return activeCount;
    }

    /**
     * Reads totalDuration. The separate elapsedTime field is what getElapsedTime and toString use.
     */
    public long getElapsedMillis() {
        return totalDuration;
    }

    public int getRetries() {
        return retryCount;
    }

    /**
     * getScore reads todayPeak.
     */
    public int getScore() {
        return todayPeak;
    }

    /**
     * getRate reads maxRate, the same field getMaxRate returns.
     */
    public long getRate() {
        return maxRate;
    }

    @Override
    public String toString() {
        // Builds the text in one chain, where each decoded string is followed by one field value,
        // thirteen values in all. The chain starts with tickCount and ends with cancelCount, which
        // goes with the closing ']' and the builder to TextHelper.appendIntAndChar. Fields outside
        // this set, such as the byte and traffic totals, never appear in the output.
        return TextHelper.appendIntAndChar(new StringBuilder()
                .append(Base64XorKt.decode(new byte[]{}, 26))
                .append(tickCount)
                .append(NativeStringDecoder.decode(new byte[]{}, 71))
                .append(sampleTime)
                .append(NativeStringDecoder.decode(new byte[]{}, 196))
                .append(elapsedTime)
                .append(Base64XorKt.decode(new byte[]{}, 221)).append(createTime)
                .append(NativeStringDecoder.decode(new byte[]{}, 235)).append(requestTime)
                .append(NativeStringDecoder.decode(new byte[]{}, 193)).append(expireTime)
                .append(NativeStringDecoder.decode(new byte[]{}, 223)).append(windowStart)
                .append(Base64XorKt.decode(new byte[]{}, 163)).append(startTime)
                .append(NativeStringDecoder.decode(new byte[]{}, 195))
                .append(idleCount)
                .append(NativeStringDecoder.decode(new byte[]{}, 44)).append(overflowCount)
                .append(Base64XorKt.decode(new byte[]{}, 98)).append(pendingCount)
                .append(NativeStringDecoder.decode(new byte[]{}, 146)).append(hitCount)
                .append(NativeStringDecoder.decode(new byte[]{}, 185)), cancelCount, ']');
    }
}
