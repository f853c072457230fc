// Stand-in for the ad SDK's model ThreadPolicy (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.threads;

public class ThreadPolicy implements com.kwad.sdk.core.JsonModel {
    public int activeCount;
    public long completedTaskCount;
    public int corePoolSize;
    public long interval;
    public long keepAliveTime;
    public int largestPoolSize;
    public int maximumPoolSize;
    public String poolName;
    public int poolSize;
    public int queueSize;
    public long taskCount;
}
