package app.rules.parse;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * Holds a set of counters and timestamps with getters and setters.
 */
public final class StatsCounters {
    private int tempCount;
    private int skipCount;
    private int cancelCount;

    private int abortCount;

    private int failCount;

    private int overflowCount;

    private long lastSuccess;
    private int errorCount;

    private long lastFailTime;
    private long lastCallTime;
    private long tickCount;
    private int pendingCount;
    private int doneCount;
    private int maxAttempts;
    private long sampleTime;
    private int batchSize;
    private int retryBudget;

    private int warnCount;
    private int okCount;

    private long startTime;
    private long endTime;
    private long totalTime;
    private int bufferSize;
    private long requestTime;
    private long windowStart;
    private long createTime;
    private long recordTime;
    private long updateTime;
    private long expireTime;
    private int pendingLimit;
    private long minTime;
    private long elapsedTime;
    private int hitCount;
    private int maxRetry;
    private int queueSize;
    private long flushTime;
    private long idleStart;
    private long idleTime;
    private long deadline;
    private int extraCount;
    private long snapshotTime;
    private int idleCount;

    private long lastEventTime;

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

    public int getTotalBuffered() {
        return abortCount + bufferSize + pendingLimit + extraCount;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    @Override
    public String toString() {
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
