/*
 * Acts on a BidSlot only when it is in the READY or LOADED state. It picks a message, builds a
 * ViewState from the slot's fields and hands it to the UsageTracker singleton.
 */
package app.rules.parse;

import kotlin.Pair;

import ad.space.AdState;
import ad.space.BidSlot;
import app.ads.sdk.core.config.loader.AdLoader;
import app.state.bundle.Action2;

/**
 * Forwards ready or loaded slots to [UsageTracker] as a [ViewState].
 */
public final class ReportFactory implements Action2<BidSlot> {

    @Override
    public void accept(BidSlot slot) {

        if (slot == null) return;


            // Every other state is dropped silently, so failed or pending slots never reach
            // UsageTracker.
            if (slot.getFormat() != AdState.READY
                    && slot.getFormat() != AdState.LOADED
            ) return;

            final AdLoader loader = slot.getPayload();

            final Pair<String, String> pair = loader != null ? loader.getValueAndSource() : null;

            // Prefer the loader's non-empty second value, else the slot description.
            String message = pair != null && pair.getSecond() != null && pair.getSecond().length() > 0 ? pair.getSecond() : null;
            if (message == null) {
                // Falls back to an empty string when the description is null, so ViewState always
                // receives a non-null message. For example, a pair ("a", "") with a null
                // description yields "".
                message = slot.getDescription() != null ? slot.getDescription() : "";
            }

            final AdState status = slot.getFormat();
            final int cfmCpm = slot.resolveEcpm();
            final String pid = slot.getError();
            final String network = slot.getNetwork();

            final ViewState state = new ViewState(status, message,pid, cfmCpm, network);

            UsageTracker.Companion.getInstance().handleEvent(state);

    }
}
