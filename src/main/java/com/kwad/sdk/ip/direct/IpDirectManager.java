/*
 * Picks a direct IP address for the API host from the lists in an HttpDnsInfo response. update
 * stores the recommended, backup and other lists, starts a background HandlerThread on first use
 * and posts message 1. That message probes recommended and backup IPs through DirectIpTester and
 * then picks one; the other list is probed into a queue only when neither group yields a
 * candidate. resolveHost hands out the picked IP while the feature is enabled, the host matches
 * and the failure limit holds. scheduleFailureCheck posts message 2, which counts a failure,
 * purges that IP, picks again and re-probes; all state is static and shared across threads.
 */
package com.kwad.sdk.ip.direct;

import static com.x.q.NativeStringDecoder.decodeString;
import static runtime.support.strings.codec.StringDecoder.decodeText;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.service.api.ContextService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class IpDirectManager {

    /**
     * Raw recommended entries from the latest update; refresh probes them and removeIpFromLists
     * deletes a failed IP from them.
     */
    private static List<HttpDnsInfo.IpInfo> recommendList = new ArrayList<>();

    private static List<HttpDnsInfo.IpInfo> backUpList = new ArrayList<>();

    private static List<HttpDnsInfo.IpInfo> otherList = new ArrayList<>();

    /**
     * Recommended IPs that passed the probe within timeoutMs; selectIp picks uniformly among
     * these.
     */
    private static List<IpCandidate> recommendCandidates = new ArrayList<>();

    /**
     * Backup IPs that passed the probe; selectIp picks among these by weight.
     */
    private static List<IpCandidate> backUpCandidates = new ArrayList<>();

    /**
     * Passing other-list candidates, held in IpCandidate's own ordering, so peek returns the head
     * that probeOtherList and useBestFromQueue read.
     */
    private static PriorityBlockingQueue<IpCandidate> readyQueue = new PriorityBlockingQueue<>();

    private static HandlerThread handlerThread;

    private static Handler handler;

    /**
     * Refreshed from config on each update; resolveHost and scheduleFailureCheck do nothing useful
     * while it is false.
     */
    private static volatile boolean enabled = false;

    /**
     * -1 means not yet loaded; loadTimeout fills it only while it is -1, so the first value read
     * stays for later probes.
     */
    private static int timeoutMs = -1;

    /**
     * Raised by recordFailure and never lowered here; checkFailLimit allows direct IP while it is
     * at most 3, so the fourth failure turns it off.
     */
    private static AtomicInteger failCount = new AtomicInteger(0);

    /**
     * Set while refresh probes, so sendUpdateMessage skips posting and a nested refresh returns
     * early.
     */
    private static volatile boolean updating = false;

    private static IpCandidate selectedIp;

    /**
     * Stays -1 until a load yields at least one candidate; clear does not reset it.
     */
    private static float recommendAvgLatency = -1f;

    private static float backUpAvgLatency = -1f;

    private static float bestLatency = -1f;

    /**
     * 0 means nothing picked, 1 recommended, 2 backup by weight, 3 queue head; handleFailure
     * resets it to 0 before picking again.
     */
    private static int selectionType = 0;

    /**
     * The first network callback only sets networkChanged; any later callback sets
     * networkSwitched, after which checkFailLimit refuses direct IP, since neither flag is reset
     * here.
     */
    private static volatile boolean networkSwitched = false;
    private static volatile boolean networkChanged = false;

    private static NetworkMonitor.NetworkChangeListener networkListener =
            networkState -> {
                LogManager.d(
                        decodeText(new byte[] {}, 178),
                        decodeText(new byte[] {}, 211));
                if (networkChanged) {
                    networkSwitched = true;
                    LogManager.d(
                            decodeString(new byte[] {}, 62),
                            decodeString(new byte[] {}, 171));
                } else {
                    networkChanged = true;
                }
            };

    private static Runnable refreshTask = IpDirectManager::refreshOnce;

    /**
     * Plain mean of the passing candidates' latencies, e.g. 40 ms and 60 ms give 50; an empty
     * result leaves the previous average.
     */
    private static void loadRecommend(List<HttpDnsInfo.IpInfo> recommendList) {
        collectCandidates(recommendList, recommendCandidates);
        if (!recommendCandidates.isEmpty()) {
            float total = 0;
            for (IpCandidate recommendCandidate : recommendCandidates) {
                total += recommendCandidate.getLatency();
            }
            recommendAvgLatency = total / recommendCandidates.size();
        }
    }

    /**
     * Latency weighted by each candidate's weight, e.g. weights 1 and 3 with latencies 100 and 20
     * give (100 + 60) / 4 = 40; a total weight of zero keeps the old value.
     */
    private static void loadBackUp(List<HttpDnsInfo.IpInfo> backUpList) {
        collectCandidates(backUpList, backUpCandidates);
        if (backUpCandidates.isEmpty()) {
            return;
        }
        int totalWeight = 0;
        float totalLatency = 0;
        for (IpCandidate backUpCandidate : backUpCandidates) {
            totalWeight += backUpCandidate.getWeight();
            totalLatency += backUpCandidate.getLatency() * backUpCandidate.getWeight();
        }
        if (totalWeight != 0) {
            backUpAvgLatency = totalLatency / totalWeight;
        }
    }

    /**
     * Queues a refresh and reselect on the handler thread; nothing is sent before init has created
     * the handler.
     */
    private static void sendUpdateMessage() {
        if (updating || handler == null) {
            return;
        }
        Message message = handler.obtainMessage(1);
        message.sendToTarget();
    }

    /**
     * An empty string stands for "no IP picked", and resolveHost passes it on unchanged.
     */
    public static String getCurrentIp() {
        return selectedIp != null ? selectedIp.getIp() : "";
    }

    public static float getRecommendAvgLatency() {
        return recommendAvgLatency;
    }

    public static float getBackUpAvgLatency() {
        return backUpAvgLatency;
    }

    public static float getBestLatency() {
        return bestLatency;
    }

    /**
     * The timeout must be loaded before probing, because collectCandidates and probeOtherList
     * compare against it.
     */
    private static void refresh() {
        loadTimeout();
        // The list references are held before the candidate state is emptied, so probing uses the
        // lists as they were on entry.
        List<HttpDnsInfo.IpInfo> holdRecommendList = recommendList;
        List<HttpDnsInfo.IpInfo> holdBackUpList = backUpList;
        clear();

        // The clear above has already run, so a call made while another refresh is in progress
        // still empties the candidate lists and queue.
        if (updating) {
            LogManager.d(
                    decodeText(new byte[] {}, 251),
                    decodeText(new byte[] {}, 249));
            return;
        }
        LogManager.d(decodeString(new byte[] {}, 134), decodeString(new byte[] {}, 12));
        updating = true;

        loadRecommend(holdRecommendList);

        loadBackUp(holdBackUpList);

        // The other list is probed only when neither group yielded a candidate and the config
        // service is present and ready.
        if (recommendCandidates.isEmpty() && backUpCandidates.isEmpty()) {
            AdBrowseConfigService adBrowseConfigService =
                    ServiceProvider.get(AdBrowseConfigService.class);
            if (adBrowseConfigService == null) {
                updating = false;
                return;
            }

            if (!adBrowseConfigService.isReady()) {
                LogManager.d(
                        decodeString(new byte[] {}, 111),
                        decodeText(new byte[] {}, 6));
                updating = false;
                return;
            }

            probeOtherList();
        }

        updating = false;
        LogManager.d(decodeString(new byte[] {}, 229), decodeString(new byte[] {}, 155));
    }

    /**
     * Recommended candidates win, then backup; only when both are empty is the queue head
     * considered.
     */
    private static void selectFromCandidates() {
        boolean selectSuccess = selectIp();
        if (!selectSuccess) {
            useBestFromQueue();
        }
    }

    private static boolean selectIp() {
        List<IpCandidate> xx = recommendCandidates;
        List<IpCandidate> yy = backUpCandidates;
        if (!xx.isEmpty()) {
            selectedIp = xx.get(new Random().nextInt(xx.size()));
            LogManager.d(
                    decodeText(new byte[] {}, 248),
                    decodeString(new byte[] {}, 252)
                            + selectedIp);
            selectionType = 1;
            return true;
        }

        // Weighted draw: with weights 2, 5, 3 the total is 10; a point of 6 becomes 4 after the
        // first, then -1 after the second, so index 1 wins, as does any point from 2 to 6, giving
        // it a 5/10 chance.
        if (!yy.isEmpty()) {
            // 按权重随机选择备用 IP
            Random random = new Random();
            int totalWeight = 0;
            for (IpCandidate backUpCandidate : yy) {
                totalWeight += backUpCandidate.getWeight();
            }
            int point = random.nextInt(totalWeight);
            int index = 0;
            for (int i = 0; i < yy.size(); i++) {
                point -= yy.get(i).getWeight();
                if (point < 0) {
                    index = i;
                    break;
                }
            }
            selectedIp = yy.get(index);
            LogManager.d(
                    decodeText(new byte[] {}, 80),
                    decodeText(new byte[] {}, 139)
                            + selectedIp);
            selectionType = 2;
            return true;
        }
        return false;
    }

    /**
     * Each non-empty other IP is probed; only success is required to enter the queue, and the
     * timeout test is applied later in useBestFromQueue.
     */
    private static void probeOtherList() {
        if (otherList.isEmpty()) {
            return;
        }

        for (HttpDnsInfo.IpInfo ipInfo : otherList) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            IpCandidate candidate = DirectIpTester.testIp(ipInfo.ip, timeoutMs);
            if (candidate.isSuccess()) {
                readyQueue.offer(candidate);
            }
        }

        // Records the head's latency for getBestLatency; an empty queue leaves the previous value.
        IpCandidate best = readyQueue.peek();
        if (best != null) {
            bestLatency = best.getLatency();
        }
    }

    /**
     * The head is adopted only if it beat the timeout; otherwise selectedIp keeps its value, which
     * is null right after a failure.
     */
    private static void useBestFromQueue() {
        if (readyQueue.isEmpty()) {
            return;
        }

        IpCandidate best = readyQueue.peek();
        if (best.getLatency() < timeoutMs) {
            selectedIp = best;
            LogManager.d(
                    decodeString(new byte[] {}, 17),
                    decodeString(new byte[] {}, 156)
                            + selectedIp);
            selectionType = 3;
        }
    }

    /**
     * Falls back to 200 ms when the config service is missing.
     */
    private static void loadTimeout() {
        if (timeoutMs == -1) {
            AdBrowseConfigService adBrowseConfigService =
                    ServiceProvider.get(AdBrowseConfigService.class);
            if (adBrowseConfigService != null) {
                timeoutMs = adBrowseConfigService.getTimeoutMs();
            } else {
                timeoutMs = 200;
            }
        }
    }

    /**
     * A second network change overrides the count and disables direct IP.
     */
    private static boolean checkFailLimit() {
        if (networkSwitched) {
            LogManager.d(
                    decodeText(new byte[] {}, 153),
                    decodeText(new byte[] {}, 209));
            return false;
        }
        int count = failCount.get();
        LogManager.d(
                decodeString(new byte[] {}, 92),
                decodeText(new byte[] {}, 245) + count);
        return count <= 3;
    }

    private static void recordFailure() {
        failCount.getAndIncrement();
        LogManager.d(
                decodeText(new byte[] {}, 134),
                decodeString(new byte[] {}, 230)
                        + failCount.intValue());
    }

    /**
     * Does nothing unless enabled and an IP is selected; the failure work itself runs on the
     * handler thread.
     */
    public static void scheduleFailureCheck() {
        if (!enabled) {
            return;
        }

        if (selectedIp == null || TextUtils.isEmpty(selectedIp.getIp())) {
            return;
        }

        if (handler != null) {
            Message message = handler.obtainMessage(2);
            message.sendToTarget();
        }
    }

    /**
     * Order matters: removeIpFromLists reads selectedIp, and removeSelectedIp then sets it to
     * null, so swapping them would leave the raw lists untouched. Picking happens before refresh,
     * which then clears and re-probes the candidates without picking again.
     */
    public static void handleFailure() {
        recordFailure();
        removeIpFromLists();
        removeSelectedIp();
        selectionType = 0;
        selectFromCandidates();
        refresh();
    }

    /**
     * Matches by IP string and removes only the first matching entry from each raw list, so later
     * duplicates stay.
     */
    private static void removeIpFromLists() {
        String ip = (selectedIp == null) ? "" : selectedIp.getIp();
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        HttpDnsInfo.IpInfo xx = null;
        for (HttpDnsInfo.IpInfo ipInfo : recommendList) {
            if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
                xx = ipInfo;
                break;
            }
        }
        if (xx != null) {
            recommendList.remove(xx);
            xx = null;
        }

        for (HttpDnsInfo.IpInfo ipInfo : backUpList) {
            if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
                xx = ipInfo;
                break;
            }
        }
        if (xx != null) {
            backUpList.remove(xx);
            xx = null;
        }

        for (HttpDnsInfo.IpInfo ipInfo : otherList) {
            if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
                xx = ipInfo;
                break;
            }
        }
        if (xx != null) {
            otherList.remove(xx);
        }
    }

    /**
     * Recommended candidates are removed by equals only; backup candidates are removed by equals
     * and then by one more match on the IP string. The queue head is dropped only when it is this
     * exact object.
     */
    private static void removeSelectedIp() {
        if (selectedIp == null) {
            return;
        }

        if (recommendCandidates != null && !recommendCandidates.isEmpty()) {
            if (recommendCandidates.contains(selectedIp)) {
                recommendCandidates.remove(selectedIp);
                LogManager.d(
                        decodeText(new byte[] {}, 38),
                        decodeString(new byte[] {}, 47)
                                + selectedIp);
            }
        }

        if (backUpCandidates != null && !backUpCandidates.isEmpty()) {
            if (backUpCandidates.contains(selectedIp)) {
                backUpCandidates.remove(selectedIp);
                LogManager.d(
                        decodeText(new byte[] {}, 167),
                        decodeString(new byte[] {}, 23)
                                + selectedIp);
            }

            IpCandidate matchedCandidate = null;
            for (IpCandidate candidate : backUpCandidates) {
                if (candidate != null && TextUtils.equals(candidate.getIp(), selectedIp.getIp())) {
                    matchedCandidate = candidate;
                    LogManager.d(
                            decodeText(new byte[] {}, 101),
                            decodeString(new byte[] {}, 81)
                                    + candidate.getIp());
                    break;
                }
            }
            if (matchedCandidate != null) {
                backUpCandidates.remove(matchedCandidate);
                LogManager.d(
                        decodeText(new byte[] {}, 175),
                        decodeString(new byte[] {}, 4)
                                + matchedCandidate);
            }
        }

        IpCandidate best = readyQueue.peek();
        if (best != null && best == selectedIp) {
            readyQueue.poll();
        }

        selectedIp = null;
    }

    /**
     * A null response or missing config service returns without change; when disabled, the stored
     * lists are left as they were.
     */
    public static void update(HttpDnsInfo rsp) {
        if (rsp == null) {
            return;
        }

        AdBrowseConfigService adBrowseConfigService =
                ServiceProvider.get(AdBrowseConfigService.class);
        if (adBrowseConfigService == null) {
            LogManager.w(
                    decodeText(new byte[] {}, 231),
                    decodeText(new byte[] {}, 26));
            return;
        }

        enabled = adBrowseConfigService.isEnabled();
        LogManager.d(decodeText(new byte[] {}, 135), decodeString(new byte[] {}, 76) + enabled);
        if (!enabled) {
            return;
        }
        LogManager.d(decodeText(new byte[] {}, 22), rsp.toString());

        // The response's list references replace the stored ones directly.
        recommendList = rsp.recommendList;
        backUpList = rsp.backUpList;
        otherList = rsp.otherList;

        // With all three lists empty, neither the thread nor the refresh is started.
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            LogManager.w(
                    decodeString(new byte[] {}, 97),
                    decodeText(new byte[] {}, 71));
            return;
        }

        init();
        sendUpdateMessage();
    }

    /**
     * Each non-empty IP is probed and given its configured weight; it is kept only if the probe
     * succeeded in strictly less than timeoutMs, e.g. 200 ms is rejected when the timeout is 200.
     */
    private static void collectCandidates(
            List<HttpDnsInfo.IpInfo> ipList, List<IpCandidate> destList) {
        if (ipList == null) {
            return;
        }

        for (HttpDnsInfo.IpInfo ipInfo : ipList) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            LogManager.d(decodeString(new byte[] {}, 125), ipInfo.toString());
            IpCandidate candidate = DirectIpTester.testIp(ipInfo.ip, timeoutMs);
            candidate.setWeight(ipInfo.weight);
            if (candidate.isSuccess() && candidate.getLatency() < timeoutMs) {
                destList.add(candidate);
            }
        }
    }

    /**
     * Raw lists are kept; only probe results are dropped before a new round.
     */
    private static void clear() {
        recommendCandidates.clear();
        backUpCandidates.clear();
        readyQueue.clear();
    }

    /**
     * Returns an empty string for every refusal and also when no IP is picked, so callers see one
     * value for "use normal DNS".
     */
    @Nullable
    public static String resolveHost(String host) {
        if (!enabled) {
            LogManager.d(
                    decodeText(new byte[] {}, 86),
                    decodeText(new byte[] {}, 157));
            return "";
        }

        if (isHostMismatch(host)) {
            LogManager.d(
                    decodeString(new byte[] {}, 140),
                    decodeString(new byte[] {}, 190)
                            + host);
            return "";
        }

        if (!checkFailLimit()) {
            LogManager.d(
                    decodeText(new byte[] {}, 105),
                    decodeString(new byte[] {}, 114));
            return "";
        }

        String ipAddress = getCurrentIp();
        LogManager.d(
                decodeString(new byte[] {}, 245),
                decodeText(new byte[] {}, 190) + ipAddress);
        return ipAddress;
    }

    /** 校验 host 是否匹配 */
    private static boolean isHostMismatch(String host) {
        // The host is prefixed with a decoded string before being compared with
        // ApiUrls.getApiHost(); any difference counts as a mismatch.
        if (!TextUtils.equals(decodeText(new byte[] {}, 135) + host, ApiUrls.getApiHost())) {
            LogManager.d(
                    decodeText(new byte[] {}, 210),
                    decodeString(new byte[] {}, 182)
                            + ApiUrls.getApiHost()
                            + decodeText(new byte[] {}, 48)
                            + host);
            return true;
        }
        return false;
    }

    /** 获取当前选中 IP 的来源类型 */
    public static int getType() {
        return selectionType;
    }

    /**
     * Runs once: a non-null thread returns early, so the handler and the network listener are set
     * up a single time. Message 1 refreshes then reselects, and message 2 handles a failure.
     */
    private static void init() {
        if (handlerThread != null) {
            return;
        }

        handlerThread = new HandlerThread(decodeText(new byte[] {}, 248));
        handlerThread.start();
        handler =
                new Handler(handlerThread.getLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        switch (msg.what) {
                            case 1:
                                refreshOnce();
                                reselect();
                                break;

                            case 2:
                                handleFailure();
                                break;
                            default:
                                break;
                        }
                    }
                };

        ContextService contextService = ServiceProvider.get(ContextService.class);
        // The listener is registered only when a context service is available.
        if (contextService != null) {
            NetworkMonitor.getInstance().registerListener(contextService.getContext(), networkListener);
        }
    }

    /**
     * Runs refresh on the calling thread, outside the handler.
     */
    public static void refreshOnce() {
        refresh();
    }

    /**
     * Picks from the current candidates without probing again.
     */
    public static void reselect() {
        selectFromCandidates();
    }
}
