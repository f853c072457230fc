/*
 * Adapter delegate for ReservedEpsilon items that inflates an empty card view. The view is sized
 * from the card type and the configured card height, and binding leaves it unchanged.
 */
package app.videocard.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ReservedEpsilon;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class EmptyCardItem extends AdapterDelegate {
  public DPWidgetVideoCardParams cardParams;
  public RecyclerView recyclerView;
  public int cardType;

  @Override public boolean isForViewType(@NonNull Object data, int position) {
    return data instanceof ReservedEpsilon;
  }

  /**
   * Returns the inflated view itself. cardParams must be set before this runs, because its height
   * feeds the layout size.
   */
  @NonNull @Override public Object getViewType() {
    View itemView = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.ttdp_video_card_empty_item, recyclerView, false);
    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
    if (lp != null) {
      lp.width = calcCardWidth(cardType, cardParams.mCardHeight);
      lp.height = calcCardHeight(cardType, cardParams.mCardHeight);
      itemView.setLayoutParams(lp);
    }
    return itemView;
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder2 holder, @NonNull Object data, int position) {

  }

  /**
   * Type 3 with a positive height uses that height converted from dp to px. Any other case derives
   * the height from the width: width 417 gives 417 * 1.3562753 = 565.
   */
  public static int calcCardHeight(int cardType, int cardHeight){
    if (cardType == 3) {
      if (cardHeight > 0) {
        return ScreenUtil.dpToPx(cardHeight);
      }
    }
    return (int) (calcCardWidth(cardType, cardHeight) * 1.3562753f);
  }

  /**
   * Type 2 divides the screen's short side by 2.586207, and other types divide it by 1.5182186.
   * For example, 1080 / 2.586207 = 417. Type 3 with a positive height instead divides the card
   * height by 1.3562753. That mutual call ends because calcCardHeight returns directly in that
   * case.
   */
  public static int calcCardWidth(int cardType, int cardHeight){
    float cardRatio = 2.586207f;
    if (cardType == 2) {
      cardRatio = 2.586207f;
    } else {
      cardRatio = 1.5182186f;
    }
    int dpWidth;
    if (cardType == 3) {
      if (cardHeight > 0) {
        dpWidth = (int) (calcCardHeight(cardType, cardHeight) / 1.3562753f);
      } else {
        dpWidth = (int) (ScreenUtil.getScreenShortSide(AppContextHolder.appContext) / cardRatio);
      }
    } else {
      dpWidth = (int) (ScreenUtil.getScreenShortSide(AppContextHolder.appContext) / cardRatio);
    }
    return dpWidth;
  }
}
