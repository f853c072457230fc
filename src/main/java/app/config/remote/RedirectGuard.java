/*
 * Rewrites a URL's host to a replacement host taken from Config.stringParams, while a per-domain
 * count map can block the rewrite once a count reaches three. rewriteUrl runs a chain of early
 * returns (no config, empty URL, unparsable URL or unaccepted protocol, unmapped or empty-mapped
 * host, limit reached), each of which logs and returns the input unchanged. Only after all of them
 * does it swap the protocol-plus-host prefix. isLimitReached reads counts, and resetCount zeroes
 * an entry that already exists.
 */
package app.config.remote;

import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.config.Config;
import app.log.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class RedirectGuard {

    public Map<String, Integer> counts = new HashMap<>();

    /**
     * Only domains already present are reset. An empty domain, or one missing from counts, returns
     * after logging, so this never adds an entry; an existing entry of, say, 3 becomes 0.
     */
    public void resetCount(String domain) {
        Logger2.logFields(
                Base64XorKt.decodeText(new byte[]{}, 222),
                Base64XorKt.decodeText(new byte[]{}, 140),
                Base64XorKt.decodeText(new byte[]{}, 141),
                domain,
                "");
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (!counts.containsKey(domain)) {
            Logger2.logFields(
                    Base64XorKt.decodeText(new byte[]{}, 153),
                    Base64XorKt.decodeText(new byte[]{}, 8),
                    Base64XorKt.decodeText(new byte[]{}, 251),
                    "",
                    "");
            return;
        }
        counts.put(domain, 0);
        Logger2.logFields(
                Base64XorKt.decodeText(new byte[]{}, 113),
                Base64XorKt.decodeText(new byte[]{}, 159),
                Base64XorKt.decodeText(new byte[]{}, 77),
                "",
                "");
    }

    public final boolean isLimitReached(String domain, Config config) {
        // The count is looked up under the value the config maps domain to, not under domain
        // itself, while resetCount works on whatever key it is given.
        String key = config.stringParams.get(domain);
        // A missing entry, including a null key when domain has no mapping, counts as not reached.
        if (counts.get(key) == null) {
            return false;
        }
        // A stored 2 gives false; 3 or more gives true.
        return counts.get(key) >= 3;
    }

    // Replaces the URL's host with the one mapped for it in the config, unless the limit for it is reached.
    public String rewriteUrl(String url, Config config) {
        Logger2.logPair(
                NativeStringDecoder.decodeString(new byte[]{}, 134),
                NativeStringDecoder.decodeString(new byte[]{}, 83),
                NativeStringDecoder.decodeString(new byte[]{}, 67),
                url);
        // A null config, an empty URL, or a URL containing the decoded text is passed through as
        // is.
        if (config == null
                || TextUtils.isEmpty(url)
                || url.contains(NativeStringDecoder.decodeString(new byte[]{}, 228))) {
            Logger2.logValue(
                    Base64XorKt.decodeText(new byte[]{}, 228),
                    Base64XorKt.decodeText(new byte[]{}, 190),
                    NativeStringDecoder.decodeString(new byte[]{}, 75));
            return url;
        }
        URL u;
        String protocol = null;
        String domain = null;
        // A malformed URL throws here. The exception is only printed, which leaves protocol and
        // domain null, so the next check returns the URL unchanged.
        try {
            u = new URL(url);
            protocol = u.getProtocol();
            domain = u.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Only two protocol names, both decoded at runtime, are accepted; any other protocol, or a
        // URL without a host, is left alone.
        if (TextUtils.isEmpty(protocol) || (!Base64XorKt.decodeText(new byte[]{}, 182).equals(protocol)
                && !NativeStringDecoder.decodeString(new byte[]{}, 184).equals(protocol))
                || TextUtils.isEmpty(domain)) {
            Logger2.logValue(
                    Base64XorKt.decodeText(new byte[]{}, 162),
                    Base64XorKt.decodeText(new byte[]{}, 155),
                    NativeStringDecoder.decodeString(new byte[]{}, 250));
            return url;
        }
        Map<String, String> domains = config.stringParams;
        if (domains == null
                || !domains.containsKey(domain)) {
            Logger2.logValue(
                    NativeStringDecoder.decodeString(new byte[]{}, 224),
                    NativeStringDecoder.decodeString(new byte[]{}, 0),
                    NativeStringDecoder.decodeString(new byte[]{}, 179));
            return url;
        }
        String thatDomain = domains.get(domain);
        if (TextUtils.isEmpty(thatDomain)) {
            Logger2.logValue(
                    Base64XorKt.decodeText(new byte[]{}, 28),
                    NativeStringDecoder.decodeString(new byte[]{}, 118),
                    NativeStringDecoder.decodeString(new byte[]{}, 247)
            );
            return url;
        }
        // This check comes last, once a replacement host is known, so a reached limit only blocks
        // URLs that would otherwise be rewritten.
        if (isLimitReached(domain, config)) {
            Logger2.logValue(
                    Base64XorKt.decodeText(new byte[]{}, 76),
                    NativeStringDecoder.decodeString(new byte[]{}, 121),
                    NativeStringDecoder.decodeString(new byte[]{}, 245));
            return url;
        }
        Logger2.logPair(
                Base64XorKt.decodeText(new byte[]{}, 45),
                NativeStringDecoder.decodeString(new byte[]{}, 239),
                Base64XorKt.decodeText(new byte[]{}, 210),
                url);

        // Both prefixes are built the same way, from the protocol plus TextHelper output for
        // decoded text and a host, so they differ only in the host. For host H mapped to H2, a URL
        // with H's prefix gets H2's prefix and keeps its path.
        StringBuilder builder = new StringBuilder().append(protocol);
        String oldBase = TextHelper.appendAndBuild(new byte[]{}, 129, builder, domain);
        StringBuilder newBuilder = TextHelper.builderOf(protocol);
        String newBase = TextHelper.appendAndBuild(new byte[]{}, 197, newBuilder, thatDomain);
        // replaceFirst treats oldBase as a regular expression, so the startsWith test first
        // confirms the URL really begins with that literal prefix; otherwise the URL is returned
        // as received.
        if (url.startsWith(oldBase)) {
            url = url.replaceFirst(oldBase, newBase);
        }
        Logger2.logPair(
                Base64XorKt.decodeText(new byte[]{}, 90),
                NativeStringDecoder.decodeString(new byte[]{}, 116),
                NativeStringDecoder.decodeString(new byte[]{}, 24),
                url);
        return url;
    }
}
