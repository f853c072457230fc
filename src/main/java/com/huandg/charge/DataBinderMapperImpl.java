package com.huandg.charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: binds the app's own layouts that no module mapper in the build knows, and names the
 * module mappers (the top ones; each names its own dependencies) that the merged mapper asks in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHOME = 1;
  private static final int LAYOUT_DIALOGPROMPT = 2;
  private static final int LAYOUT_ITEMPROMPTTAB = 3;
  private static final int LAYOUT_ITEMPROMPTPAGE = 4;
  private static final int LAYOUT_DIALOGCONSENT = 5;
  private static final int LAYOUT_DIALOGPRIVACY = 6;
  private static final int LAYOUT_PEY = 7;
  private static final int LAYOUT_WEBTOOLBAR = 8;
  private static final int LAYOUT_GBX = 9;
  private static final int LAYOUT_N = 10;
  private static final int LAYOUT_CR8 = 11;
  private static final int LAYOUT_O15 = 12;
  private static final int LAYOUT_WQ4 = 13;
  private static final int LAYOUT_NT2 = 14;
  private static final int LAYOUT_GLN = 15;
  private static final int LAYOUT_ETJ = 16;
  private static final int LAYOUT_ZVJ = 17;
  private static final int LAYOUT_YO2 = 18;
  private static final int LAYOUT_W9V = 19;
  private static final int LAYOUT_FEEDERROR = 20;
  private static final int LAYOUT_I07 = 21;
  private static final int LAYOUT_FA5 = 22;
  private static final int LAYOUT_W = 23;
  private static final int LAYOUT_AZI = 24;
  private static final int LAYOUT_FGC = 25;
  private static final int LAYOUT_CIC = 26;
  private static final int LAYOUT_YD6 = 27;
  private static final int LAYOUT_MJD = 28;
  private static final int LAYOUT_VAL = 29;
  private static final int LAYOUT_NGG = 30;
  private static final int LAYOUT_U18 = 31;
  private static final int LAYOUT_FRAGMENTNEWS = 32;
  private static final int LAYOUT_HJ5 = 33;
  private static final int LAYOUT_N5Z = 34;
  private static final int LAYOUT_QSN = 35;
  private static final int LAYOUT_BZE = 36;
  private static final int LAYOUT_ITEMCHARGE = 37;
  private static final int LAYOUT_NG9 = 38;
  private static final int LAYOUT_PEG = 39;
  private static final int LAYOUT_NG1 = 40;
  private static final int LAYOUT_WEO = 41;
  private static final int LAYOUT_OTX = 42;
  private static final int LAYOUT_Y4X = 43;
  private static final int LAYOUT_AD_TITLE_BAR = 44;
  private static final int LAYOUT_M09 = 45;
  private static final int LAYOUT_NATIVE_AD_TAB = 46;
  private static final int LAYOUT_NATIVE_PROMPT_EXPANDED = 47;
  private static final int LAYOUT_NATIVE_PROMPT_COMPACT = 48;
  private static final int LAYOUT_E3T = 49;
  private static final int LAYOUT_FRAGMENTMENU = 50;
  private static final int LAYOUT_ITEMMENU = 51;
  private static final int LAYOUT_CD8 = 52;
  private static final int LAYOUT_DIALOGCONFIRM = 53;
  private static final int LAYOUT_F4U = 54;
  private static final int LAYOUT_X24 = 55;
  private static final int LAYOUT_NTD = 56;
  private static final int LAYOUT_STATUSPAGE = 57;
  private static final int LAYOUT_SSG = 58;
  private static final int LAYOUT_FRAGMENTITEMPICKER = 59;
  private static final int LAYOUT_DPP = 60;
  private static final int LAYOUT_F9Z = 61;
  private static final int LAYOUT_DIALOGCHARGETIP = 62;
  private static final int LAYOUT_OCE = 63;
  private static final int LAYOUT_DIALOGVIDEO = 64;
  private static final int LAYOUT_MKV = 65;
  private static final int LAYOUT_CHARGETYPE = 66;
  private static final int LAYOUT_CHARGERECORD = 67;
  private static final int LAYOUT_DIALOGAGREEMENTPROMPT = 68;
  private static final int LAYOUT_PG = 69;
  private static final int LAYOUT_E1E = 70;
  private static final int LAYOUT_NDS = 71;
  private static final int LAYOUT_RLI = 72;
  private static final int LAYOUT_DIALOGCHARGERESULT = 73;
  private static final int LAYOUT_ZAN = 74;
  private static final int LAYOUT_C5X = 75;
  private static final int LAYOUT_EKX = 76;
  private static final int LAYOUT_B24 = 77;
  private static final int LAYOUT_WSG = 78;
  private static final int LAYOUT_J29 = 79;
  private static final int LAYOUT_Z8X = 80;
  private static final int LAYOUT_PY3 = 81;
  private static final int LAYOUT_JFN = 82;
  private static final int LAYOUT_T7I = 83;
  private static final int LAYOUT_A6Y = 84;
  private static final int LAYOUT_DIALOGRECORDVIEWS = 85;
  private static final int LAYOUT_DIALOGSTATUSCONFIRM = 86;
  private static final int LAYOUT_FRAGMENTSLEEPRINGTAB = 87;
  private static final int LAYOUT_MJF = 88;
  private static final int LAYOUT_LXK = 89;
  private static final int LAYOUT_MYL = 90;
  private static final int LAYOUT_MRQ = 91;
  private static final int LAYOUT_VON = 92;
  private static final int LAYOUT_G = 93;
  private static final int LAYOUT_RQ7 = 94;
  private static final int LAYOUT_OL6 = 95;
  private static final int LAYOUT_DIALOGCHARGESHEET = 96;
  private static final int LAYOUT_FRAGMENTBACKGROUNDSETTINGS = 97;
  private static final int LAYOUT_AMDETAIL = 98;
  private static final int LAYOUT_SXZ = 99;
  private static final int LAYOUT_CD6 = 100;

  private static final int LAYOUT_HF8 = 101;

  private static final int LAYOUT_STATUSADPAGE = 102;

  private static final int LAYOUT_YQE = 103;
  private static final int LAYOUT_CPW = 104;

  private static final int LAYOUT_TU = 105;

  private static final int LAYOUT_IYZ = 106;

  private static final int LAYOUT_FRAGMENTUSAGE = 107;

  private static final int LAYOUT_IWO = 108;

  private static final int LAYOUT_D7H = 109;

  private static final int LAYOUT_QKW = 110;
  private static final int LAYOUT_KFS = 111;
  private static final int LAYOUT_DIALOGCONTAINER = 112;
  private static final int LAYOUT_RECYCLERLOTTIEPANEL = 113;
  private static final int LAYOUT_BK9 = 114;
  private static final int LAYOUT_HVU = 115;
  private static final int LAYOUT_ZI_ = 116;
  private static final int LAYOUT_DIALOGCHARGEGUIDE = 117;
  private static final int LAYOUT_KOG = 118;
  private static final int LAYOUT_FRAGMENTFILL = 119;
  private static final int LAYOUT_B8W = 120;
  private static final int LAYOUT_QB_ = 121;
  private static final int LAYOUT_UD3 = 122;
  private static final int LAYOUT_Q9V = 123;
  private static final int LAYOUT_KKH = 124;
  private static final int LAYOUT_CHARGEHEADER = 125;
  private static final int LAYOUT_DVI = 126;
  private static final int LAYOUT_KQ2 = 127;
  private static final int LAYOUT_MOI = 128;
  private static final int LAYOUT_S5C = 129;
  private static final int LAYOUT_K8J = 130;
  private static final int LAYOUT_CHARGESTATUS = 131;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hjf, LAYOUT_ITEMPROMPTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prompt_page, LAYOUT_ITEMPROMPTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consent, LAYOUT_DIALOGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pey, LAYOUT_PEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_toolbar, LAYOUT_WEBTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gbx, LAYOUT_GBX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n__, LAYOUT_N);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cr8, LAYOUT_CR8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_prompt, LAYOUT_DIALOGAGREEMENTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o15, LAYOUT_O15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wq4, LAYOUT_WQ4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt2, LAYOUT_NT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gln, LAYOUT_GLN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.etj, LAYOUT_ETJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zvj, LAYOUT_ZVJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yo2, LAYOUT_YO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w9v, LAYOUT_W9V);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_error, LAYOUT_FEEDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i07, LAYOUT_I07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fa5, LAYOUT_FA5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w, LAYOUT_W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.azi, LAYOUT_AZI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgc, LAYOUT_FGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cic, LAYOUT_CIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yd6, LAYOUT_YD6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mjd, LAYOUT_MJD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.val, LAYOUT_VAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ngg, LAYOUT_NGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u18, LAYOUT_U18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hj5, LAYOUT_HJ5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n5z, LAYOUT_N5Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qsn, LAYOUT_QSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bze, LAYOUT_BZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge, LAYOUT_ITEMCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng9, LAYOUT_NG9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peg, LAYOUT_PEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng1, LAYOUT_NG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weo, LAYOUT_WEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otx, LAYOUT_OTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y4x, LAYOUT_Y4X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_title_bar, LAYOUT_AD_TITLE_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m09, LAYOUT_M09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_tab, LAYOUT_NATIVE_AD_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_prompt_expanded, LAYOUT_NATIVE_PROMPT_EXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_prompt_compact, LAYOUT_NATIVE_PROMPT_COMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e3t, LAYOUT_E3T);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cd8, LAYOUT_CD8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f4u, LAYOUT_F4U);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x24, LAYOUT_X24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ntd, LAYOUT_NTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_page, LAYOUT_STATUSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssg, LAYOUT_SSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_picker, LAYOUT_FRAGMENTITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpp, LAYOUT_DPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f9z, LAYOUT_F9Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_tip, LAYOUT_DIALOGCHARGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oce, LAYOUT_OCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video, LAYOUT_DIALOGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkv, LAYOUT_MKV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_type, LAYOUT_CHARGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_record, LAYOUT_CHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg, LAYOUT_PG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e1e, LAYOUT_E1E);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nds, LAYOUT_NDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rli, LAYOUT_RLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_result, LAYOUT_DIALOGCHARGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zan, LAYOUT_ZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c5x, LAYOUT_C5X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ekx, LAYOUT_EKX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b24, LAYOUT_B24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wsg, LAYOUT_WSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j29, LAYOUT_J29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z8x, LAYOUT_Z8X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.py3, LAYOUT_PY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jfn, LAYOUT_JFN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t7i, LAYOUT_T7I);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a6y, LAYOUT_A6Y);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_views, LAYOUT_DIALOGRECORDVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_confirm, LAYOUT_DIALOGSTATUSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_ring_tab, LAYOUT_FRAGMENTSLEEPRINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mjf, LAYOUT_MJF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lxk, LAYOUT_LXK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myl, LAYOUT_MYL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mrq, LAYOUT_MRQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.von, LAYOUT_VON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g, LAYOUT_G);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rq7, LAYOUT_RQ7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ol6, LAYOUT_OL6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_sheet, LAYOUT_DIALOGCHARGESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_settings, LAYOUT_FRAGMENTBACKGROUNDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am_detail, LAYOUT_AMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sxz, LAYOUT_SXZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cd6, LAYOUT_CD6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hf8, LAYOUT_HF8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_ad_page, LAYOUT_STATUSADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yqe, LAYOUT_YQE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tu, LAYOUT_TU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iyz, LAYOUT_IYZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usage, LAYOUT_FRAGMENTUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpw, LAYOUT_CPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iwo, LAYOUT_IWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d7h, LAYOUT_D7H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qkw, LAYOUT_QKW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kfs, LAYOUT_KFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_container, LAYOUT_DIALOGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_lottie_panel, LAYOUT_RECYCLERLOTTIEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk9, LAYOUT_BK9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hvu, LAYOUT_HVU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zi_, LAYOUT_ZI_);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_guide, LAYOUT_DIALOGCHARGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kog, LAYOUT_KOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill, LAYOUT_FRAGMENTFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b8w, LAYOUT_B8W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_, LAYOUT_QB_);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ud3, LAYOUT_UD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q9v, LAYOUT_Q9V);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kkh, LAYOUT_KKH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_header, LAYOUT_CHARGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dvi, LAYOUT_DVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kq2, LAYOUT_KQ2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moi, LAYOUT_MOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s5c, LAYOUT_S5C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k8j, LAYOUT_K8J);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_status, LAYOUT_CHARGESTATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new app.databinding4.databinding.HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPROMPT: {
          if ("layout/dialog_prompt_0".equals(tag)) {
            return new app.databinding7.prompt.PromptDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGAGREEMENTPROMPT: {
          if ("layout/dialog_agreement_prompt_0".equals(tag)) {
            return new app.databinding7.layout.PromptDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_prompt is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPROMPTTAB: {
          if ("layout/hjf_0".equals(tag)) {
            return new app.databinding7.databinding.ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hjf is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPROMPTPAGE: {
          if ("layout/item_prompt_page_0".equals(tag)) {
            return new app.databinding7.prompt.PageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prompt_page is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCONSENT: {
          if ("layout/dialog_consent_0".equals(tag)) {
            return new app.databinding7.layout.ConsentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new app.ui.dialog2.DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case LAYOUT_PEY: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 152).equals(tag)) {
            return new app.activity.core.databinding9.binding.EighteenthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pey is invalid. Received: " + tag);
        }
        case LAYOUT_WEBTOOLBAR: {
          if ("layout/web_toolbar_0".equals(tag)) {
            return new app.core.feature.web.databinding.WebToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_GBX: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 216).equals(tag)) {
            return new app.activity.core.databinding9.binding.SeventeenthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gbx is invalid. Received: " + tag);
        }
        case LAYOUT_N: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 223).equals(tag)) {
            return new app.databinding7.databinding.LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for n__ is invalid. Received: " + tag);
        }
        case LAYOUT_CR8: {
          if ("layout/cr8_0".equals(tag)) {
            return new app.charge.feature.databinding.ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cr8 is invalid. Received: " + tag);
        }
        case LAYOUT_O15: {
          if ("layout/o15_0".equals(tag)) {
            return new app.core.main.databinding.PageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o15 is invalid. Received: " + tag);
        }
        case LAYOUT_WQ4: {
          if ("layout/wq4_0".equals(tag)) {
            return new app.main.feature.bathome.databinding.BatInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wq4 is invalid. Received: " + tag);
        }
        case LAYOUT_NT2: {
          if ("layout/nt2_0".equals(tag)) {
            return new app.main.feature.bathome.databinding.BatInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nt2 is invalid. Received: " + tag);
        }
        case LAYOUT_GLN: {
          if ("layout/gln_0".equals(tag)) {
            return new app.battery.health.databinding.HealthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gln is invalid. Received: " + tag);
        }
        case LAYOUT_ETJ: {
          if ("layout/etj_0".equals(tag)) {
            return new app.battery.health.databinding.HealthTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for etj is invalid. Received: " + tag);
        }
        case LAYOUT_ZVJ: {
          if ("layout/zvj_0".equals(tag)) {
            return new app.battery.health.databinding.AdContext(component, view);
          }
          throw new IllegalArgumentException("The tag for zvj is invalid. Received: " + tag);
        }
        case LAYOUT_YO2: {
          if ("layout/yo2_0".equals(tag)) {
            return new app.velmevel.permission.databinding.LayoutOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for yo2 is invalid. Received: " + tag);
        }
        case LAYOUT_W9V: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 37).equals(tag)) {
            return new app.activity.core.databinding9.binding.SecondItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for w9v is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDERROR: {
          if ("layout/feed_error_0".equals(tag)) {
            return new app.charge.feature.feed.databinding.FeedErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_error is invalid. Received: " + tag);
        }
        case LAYOUT_I07: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 214).equals(tag)) {
            return new app.activity.core.databinding9.binding.SixthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for i07 is invalid. Received: " + tag);
        }
        case LAYOUT_FA5: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 216).equals(tag)) {
            return new app.activity.core.databinding9.binding.TwelfthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fa5 is invalid. Received: " + tag);
        }
        case LAYOUT_W: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 231).equals(tag)) {
            return new app.activity.core.databinding9.binding.SixteenthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for w is invalid. Received: " + tag);
        }
        case LAYOUT_AZI: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 222).equals(tag)) {
            return new app.activity.core.databinding9.binding.NinthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for azi is invalid. Received: " + tag);
        }
        case LAYOUT_FGC: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 50).equals(tag)) {
            return new app.activity.core.databinding9.binding.TenthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fgc is invalid. Received: " + tag);
        }
        case LAYOUT_CIC: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 169).equals(tag)) {
            return new app.activity.core.databinding9.binding.EleventhItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cic is invalid. Received: " + tag);
        }
        case LAYOUT_YD6: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 8).equals(tag)) {
            return new app.activity.core.databinding9.binding.FirstItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for yd6 is invalid. Received: " + tag);
        }
        case LAYOUT_MJD: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 145).equals(tag)) {
            return new app.activity.core.databinding9.binding.EighthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mjd is invalid. Received: " + tag);
        }
        case LAYOUT_VAL: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 62).equals(tag)) {
            return new app.activity.core.databinding9.binding.FifthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for val is invalid. Received: " + tag);
        }
        case LAYOUT_NGG: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 80).equals(tag)) {
            return new app.activity.core.databinding9.binding.SeventhItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ngg is invalid. Received: " + tag);
        }
        case LAYOUT_U18: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 67).equals(tag)) {
            return new app.activity.core.databinding9.binding.ThirteenthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u18 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new app.databinding9.news.NewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case LAYOUT_N5Z: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 188).equals(tag)) {
            return new app.binding.view.NestedScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for n5z is invalid. Received: " + tag);
        }
        case LAYOUT_QSN: {
          if (app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 224).equals(tag)) {
            return new app.binding.layout3.databinding.BaseNativeAd(component, view);
          }
          throw new IllegalArgumentException("The tag for qsn is invalid. Received: " + tag);
        }
        case LAYOUT_BZE: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 76).equals(tag)) {
            return new app.binding.layout3.databinding.AdBase(component, view);
          }
          throw new IllegalArgumentException("The tag for bze is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCHARGE: {
          if ("layout/item_charge_0".equals(tag)) {
            return new app.widget.databinding.item.ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge is invalid. Received: " + tag);
        }
        case LAYOUT_NG9: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 236).equals(tag)) {
            return new app.binding.layout3.databinding.ApiClientFactory(component, view);
          }
          throw new IllegalArgumentException("The tag for ng9 is invalid. Received: " + tag);
        }
        case LAYOUT_PEG: {
          if ("layout/peg_0".equals(tag)) {
            return new app.charge.databinding.DeviceInfo(component, view);
          }
          throw new IllegalArgumentException("The tag for peg is invalid. Received: " + tag);
        }
        case LAYOUT_NG1: {
          if ("layout/ng1_0".equals(tag)) {
            return new app.charge.databinding.ChargeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ng1 is invalid. Received: " + tag);
        }
        case LAYOUT_WEO: {
          if ("layout/weo_0".equals(tag)) {
            return new app.charge.databinding.ChargeAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weo is invalid. Received: " + tag);
        }
        case LAYOUT_NATIVE_PROMPT_COMPACT: {
          if ("layout/native_prompt_compact_0".equals(tag)) {
            return new app.core.ui.layout.AdViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for native_prompt_compact is invalid. Received: " + tag);
        }
        case LAYOUT_NATIVE_PROMPT_EXPANDED: {
          if ("layout/native_prompt_expanded_0".equals(tag)) {
            return new app.core.ui.layout.ExpandedPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for native_prompt_expanded is invalid. Received: " + tag);
        }
        case LAYOUT_NATIVE_AD_TAB: {
          if ("layout/native_ad_tab_0".equals(tag)) {
            return new app.ads.nativead.databinding.TabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_tab is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new app.charge.ui.databinding.EventHandler(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new app.charge.ui.databinding.MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case LAYOUT_M09: {
          if ("layout/m09_0".equals(tag)) {
            return new app.charge.databinding.ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for m09 is invalid. Received: " + tag);
        }
        case LAYOUT_AD_TITLE_BAR: {
          if ("layout/ad_title_bar_0".equals(tag)) {
            return new com.zenvafen.feature.databinding.TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_title_bar is invalid. Received: " + tag);
        }
        case LAYOUT_Y4X: {
          if ("layout/y4x_0".equals(tag)) {
            return new com.zenvafen.feature.databinding.FragmentAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for y4x is invalid. Received: " + tag);
        }
        case LAYOUT_F4U: {
          if ("layout/f4u_0".equals(tag)) {
            return new app.main.charge.databinding.ChargeAdapterHost(component, view);
          }
          throw new IllegalArgumentException("The tag for f4u is invalid. Received: " + tag);
        }
        case LAYOUT_X24: {
          if ("layout/x24_0".equals(tag)) {
            return new app.main.charge.databinding.ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for x24 is invalid. Received: " + tag);
        }
        case LAYOUT_NTD: {
          if ("layout/ntd_0".equals(tag)) {
            return new app.charge.ui.binding.SelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ntd is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new app.charge.feature.databinding.ConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_STATUSPAGE: {
          if ("layout/status_page_0".equals(tag)) {
            return new app.databinding7.databinding.StatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_page is invalid. Received: " + tag);
        }
        case LAYOUT_PG: {
          if ("layout/pg_0".equals(tag)) {
            return new app.charge.databinding.ChargeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pg is invalid. Received: " + tag);
        }
        case LAYOUT_OTX: {
          if ("layout/otx_0".equals(tag)) {
            return new app.charge.databinding.ChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for otx is invalid. Received: " + tag);
        }
        case LAYOUT_E3T: {
          if ("layout/e3t_0".equals(tag)) {
            return new app.charge.databinding.ItemListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for e3t is invalid. Received: " + tag);
        }
        case LAYOUT_SSG: {
          if ("layout/ssg_0".equals(tag)) {
            return new app.databinding10.ChargeViewBindings.ChargeItemViews(component, view);
          }
          throw new IllegalArgumentException("The tag for ssg is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTITEMPICKER: {
          if ("layout/fragment_item_picker_0".equals(tag)) {
            return new app.databinding10.ChargeViewBindings.ItemPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_picker is invalid. Received: " + tag);
        }
        case LAYOUT_DPP: {
          if ("layout/dpp_0".equals(tag)) {
            return new app.databinding10.ChargeViewBindings.RecycledPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpp is invalid. Received: " + tag);
        }
        case LAYOUT_F9Z: {
          if ("layout/f9z_0".equals(tag)) {
            return new app.charge.feature.databinding.EventHandler(component, view);
          }
          throw new IllegalArgumentException("The tag for f9z is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCHARGETIP: {
          if ("layout/dialog_charge_tip_0".equals(tag)) {
            return new app.charge.feature.databinding.ChargeTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_tip is invalid. Received: " + tag);
        }
        case LAYOUT_OCE: {
          if ("layout/oce_0".equals(tag)) {
            return new app.charge.ui.databinding.SummaryItemViews(component, view);
          }
          throw new IllegalArgumentException("The tag for oce is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGVIDEO: {
          if ("layout/dialog_video_0".equals(tag)) {
            return new app.charge.ui.databinding.TabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
        }
        case LAYOUT_MKV: {
          if ("layout/mkv_0".equals(tag)) {
            return new app.charge.databinding.ButtonListPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mkv is invalid. Received: " + tag);
        }
        case LAYOUT_CHARGETYPE: {
          if ("layout/charge_type_0".equals(tag)) {
            return new app.charge.databinding.ChargeTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_type is invalid. Received: " + tag);
        }
        case LAYOUT_CHARGERECORD: {
          if ("layout/charge_record_0".equals(tag)) {
            return new app.charge.databinding.ChargeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_record is invalid. Received: " + tag);
        }
        case LAYOUT_CD8: {
          if ("layout/cd8_0".equals(tag)) {
            return new app.common.widget.databinding.TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cd8 is invalid. Received: " + tag);
        }
        case LAYOUT_HJ5: {
          if ("layout/hj5_0".equals(tag)) {
            return new app.ad.feed.databinding.TemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hj5 is invalid. Received: " + tag);
        }
        case LAYOUT_E1E: {
          if ("layout/e1e_0".equals(tag)) {
            return new app.charge.databinding.ChargeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e1e is invalid. Received: " + tag);
        }
        case LAYOUT_NDS: {
          if ("layout/nds_0".equals(tag)) {
            return new app.charge.databinding.GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nds is invalid. Received: " + tag);
        }
        case LAYOUT_RLI: {
          if ("layout/rli_0".equals(tag)) {
            return new app.charge.ui.databinding.ChargeResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rli is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCHARGERESULT: {
          if ("layout/dialog_charge_result_0".equals(tag)) {
            return new app.charge.feature.databinding.ChargeResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_result is invalid. Received: " + tag);
        }
        case LAYOUT_ZAN: {
          if ("layout/zan_0".equals(tag)) {
            return new app.charge.databinding.StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zan is invalid. Received: " + tag);
        }
        case LAYOUT_C5X: {
          if ("layout/c5x_0".equals(tag)) {
            return new app.charge.databinding.RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c5x is invalid. Received: " + tag);
        }
        case LAYOUT_EKX: {
          if ("layout/ekx_0".equals(tag)) {
            return new app.charge.databinding.SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ekx is invalid. Received: " + tag);
        }
        case LAYOUT_B24: {
          if ("layout/b24_0".equals(tag)) {
            return new app.charge.databinding.IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b24 is invalid. Received: " + tag);
        }
        case LAYOUT_WSG: {
          if ("layout/wsg_0".equals(tag)) {
            return new app.charge.databinding.PercentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wsg is invalid. Received: " + tag);
        }
        case LAYOUT_J29: {
          if ("layout/j29_0".equals(tag)) {
            return new app.core.view.databinding.EventInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for j29 is invalid. Received: " + tag);
        }
        case LAYOUT_Z8X: {
          if ("layout/z8x_0".equals(tag)) {
            return new app.charge.databinding.TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z8x is invalid. Received: " + tag);
        }
        case LAYOUT_PY3: {
          if ("layout/py3_0".equals(tag)) {
            return new app.charge.databinding.ChargeLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for py3 is invalid. Received: " + tag);
        }
        case LAYOUT_JFN: {
          if ("layout/jfn_0".equals(tag)) {
            return new app.ui.databinding3.layout.HotRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jfn is invalid. Received: " + tag);
        }
        case LAYOUT_T7I: {
          if ("layout/t7i_0".equals(tag)) {
            return new app.ui.databinding3.layout.ItemHotRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for t7i is invalid. Received: " + tag);
        }
        case LAYOUT_A6Y: {
          if ("layout/a6y_0".equals(tag)) {
            return new app.charge.databinding.dialog.DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a6y is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRECORDVIEWS: {
          if ("layout/dialog_record_views_0".equals(tag)) {
            return new app.charge.databinding.dialog.DialogViewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_views is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSTATUSCONFIRM: {
          if ("layout/dialog_status_confirm_0".equals(tag)) {
            return new app.charge.databinding.ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSLEEPRINGTAB: {
          if ("layout/fragment_sleep_ring_tab_0".equals(tag)) {
            return new app.binding.detail.DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_ring_tab is invalid. Received: " + tag);
        }
        case LAYOUT_MJF: {
          if ("layout/mjf_0".equals(tag)) {
            return new app.charge.core.binding.MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mjf is invalid. Received: " + tag);
        }
        case LAYOUT_LXK: {
          if ("layout/lxk_0".equals(tag)) {
            return new app.charge.core.binding.ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lxk is invalid. Received: " + tag);
        }
        case LAYOUT_MYL: {
          if ("layout/myl_0".equals(tag)) {
            return new app.charge.core.binding.FormWithIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myl is invalid. Received: " + tag);
        }
        case LAYOUT_MRQ: {
          if ("layout/mrq_0".equals(tag)) {
            return new app.charge.core.binding.ChargeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mrq is invalid. Received: " + tag);
        }
        case LAYOUT_VON: {
          if ("layout/von_0".equals(tag)) {
            return new app.charge.core.binding.CardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for von is invalid. Received: " + tag);
        }
        case LAYOUT_G: {
          if ("layout/g_0".equals(tag)) {
            return new app.charge.core.binding.SimpleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for g is invalid. Received: " + tag);
        }
        case LAYOUT_RQ7: {
          if ("layout/rq7_0".equals(tag)) {
            return new app.charge.core.binding.SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rq7 is invalid. Received: " + tag);
        }
        case LAYOUT_OL6: {
          if ("layout/ol6_0".equals(tag)) {
            return new app.charge.databinding.UserInfoImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ol6 is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCHARGESHEET: {
          if ("layout/dialog_charge_sheet_0".equals(tag)) {
            return new app.charge.databinding.ChargeSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBACKGROUNDSETTINGS: {
          if ("layout/fragment_background_settings_0".equals(tag)) {
            return new app.charge.databinding.ChargeStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_settings is invalid. Received: " + tag);
        }
        case LAYOUT_AMDETAIL: {
          if ("layout/am_detail_0".equals(tag)) {
            return new app.charge.core.binding.SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am_detail is invalid. Received: " + tag);
        }
        case LAYOUT_SXZ: {
          if ("layout/sxz_0".equals(tag)) {
            return new databinding.ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sxz is invalid. Received: " + tag);
        }
        case LAYOUT_CD6: {
          if ("layout/cd6_0".equals(tag)) {
            return new app.charge.databinding.LevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cd6 is invalid. Received: " + tag);
        }
        case LAYOUT_HF8: {
          if ("layout/hf8_0".equals(tag)) {
            return new app.memory.clean.databinding.ChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hf8 is invalid. Received: " + tag);
        }
        case LAYOUT_STATUSADPAGE: {
          if ("layout/status_ad_page_0".equals(tag)) {
            return new app.databinding7.databinding.StatusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for status_ad_page is invalid. Received: " + tag);
        }
        case LAYOUT_YQE: {
          if ("layout/yqe_0".equals(tag)) {
            return new app.base.widget.databinding.DateCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for yqe is invalid. Received: " + tag);
        }
        case LAYOUT_TU: {
          if ("layout/tu_0".equals(tag)) {
            return new app.charge.databinding.ChargeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tu is invalid. Received: " + tag);
        }
        case LAYOUT_IYZ: {
          if ("layout/iyz_0".equals(tag)) {
            return new app.charge.databinding.CardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iyz is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUSAGE: {
          if ("layout/fragment_usage_0".equals(tag)) {
            return new app.charge.databinding.UsageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage is invalid. Received: " + tag);
        }
        case LAYOUT_CPW: {
          if (com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 209).equals(tag)) {
            return new app.main.databinding.bindings.ViewBinderCase6(component, view);
          }
          throw new IllegalArgumentException("The tag for cpw is invalid. Received: " + tag);
        }
        case LAYOUT_IWO: {
          if ("layout/iwo_0".equals(tag)) {
            return new app.charge.databinding.LiveDataVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iwo is invalid. Received: " + tag);
        }
        case LAYOUT_D7H: {
          if ("layout/d7h_0".equals(tag)) {
            return new app.charge.databinding.ToolbarButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for d7h is invalid. Received: " + tag);
        }
        case LAYOUT_QKW: {
          if ("layout/qkw_0".equals(tag)) {
            return new app.charge.ui.databinding.StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qkw is invalid. Received: " + tag);
        }
        case LAYOUT_KFS: {
          if ("layout/kfs_0".equals(tag)) {
            return new app.charge.databinding.ScaleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kfs is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCONTAINER: {
          if ("layout/dialog_container_0".equals(tag)) {
            return new app.databinding7.databinding.DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_container is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLERLOTTIEPANEL: {
          if ("layout/recycler_lottie_panel_0".equals(tag)) {
            return new app.charge.databinding.RecyclerLottiePanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_lottie_panel is invalid. Received: " + tag);
        }
        case LAYOUT_BK9: {
          if ("layout/bk9_0".equals(tag)) {
            return new app.charge.databinding.IconStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bk9 is invalid. Received: " + tag);
        }
        case LAYOUT_HVU: {
          if ("layout/hvu_0".equals(tag)) {
            return new app.charge.databinding.ChargeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hvu is invalid. Received: " + tag);
        }
        case LAYOUT_ZI_: {
          if ("layout/zi__0".equals(tag)) {
            return new app.charge.databinding.ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zi_ is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCHARGEGUIDE: {
          if ("layout/dialog_charge_guide_0".equals(tag)) {
            return new app.charge.feature.databinding.ChargeGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_guide is invalid. Received: " + tag);
        }
        case LAYOUT_KOG: {
          if ("layout/kog_0".equals(tag)) {
            return new app.charge.databinding.ChargePanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kog is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILL: {
          if ("layout/fragment_fill_0".equals(tag)) {
            return new app.charge.databinding.FragmentFillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill is invalid. Received: " + tag);
        }
        case LAYOUT_B8W: {
          if ("layout/b8w_0".equals(tag)) {
            return new app.charge.databinding.ChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b8w is invalid. Received: " + tag);
        }
        case LAYOUT_QB_: {
          if ("layout/qb__0".equals(tag)) {
            return new app.charge.ui.databinding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_ is invalid. Received: " + tag);
        }
        case LAYOUT_UD3: {
          if ("layout/ud3_0".equals(tag)) {
            return new databinding.TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ud3 is invalid. Received: " + tag);
        }
        case LAYOUT_Q9V: {
          if ("layout/q9v_0".equals(tag)) {
            return new app.charge.ui.databinding.FragmentChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for q9v is invalid. Received: " + tag);
        }
        case LAYOUT_KKH: {
          if ("layout/kkh_0".equals(tag)) {
            return new app.charge.main.databinding.FragmentChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kkh is invalid. Received: " + tag);
        }
        case LAYOUT_CHARGEHEADER: {
          if ("layout/charge_header_0".equals(tag)) {
            return new app.charge.databinding.ChargeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_header is invalid. Received: " + tag);
        }
        case LAYOUT_DVI: {
          if ("layout/dvi_0".equals(tag)) {
            return new app.charge.databinding.ChargeStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dvi is invalid. Received: " + tag);
        }
        case LAYOUT_KQ2: {
          if ("layout/kq2_0".equals(tag)) {
            return new app.charge.databinding.ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kq2 is invalid. Received: " + tag);
        }
        case LAYOUT_MOI: {
          if ("layout/moi_0".equals(tag)) {
            return new app.charge.core.binding.TitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moi is invalid. Received: " + tag);
        }
        case LAYOUT_S5C: {
          if ("layout/s5c_0".equals(tag)) {
            return new app.charge.core.binding.HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for s5c is invalid. Received: " + tag);
        }
        case LAYOUT_K8J: {
          if ("layout/k8j_0".equals(tag)) {
            return new app.charge.databinding.ChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for k8j is invalid. Received: " + tag);
        }
        case LAYOUT_CHARGESTATUS: {
          if ("layout/charge_status_0".equals(tag)) {
            return new app.charge.databinding.ChargeStatusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_status is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding3.ViewBinderMapper());
    result.add(new app.databinding.util.UtilDataBinderMapper());
    result.add(new app.binding.BindingMapper());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new app.databinding5.BindingMapper());
    result.add(new app.ui.binding2.AppDataBinderMapper());
    result.add(new app.battery.view.LayoutBinderMapper());
    result.add(new app.databinding.generated.LayoutBinderMapper());
    result.add(new app.databinding9.ViewBinderMapper());
    result.add(new app.ui.binder.BinderMapper());
    result.add(new app.databinding3.ChargeDataBinderMapper());
    result.add(new app.ui.BindingMapper());
    result.add(new app.ui.databinding3.AppDataBinderMapper());
    result.add(new app.databinding11.AppDataBinderMapper());
    result.add(new app.main.databinding.AppDataBinderMapper());
    result.add(new app.module.base.databinding.AppDataBinderMapper());
    result.add(new app.databinding6.AppDataBinderMapper());
    result.add(new app.velmevel.permission.LayoutBinderMapper());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(app.databinding7.StatusCodes.ITEM, "item");
      sKeys.put(app.databinding7.StatusCodes.VIEW_MODEL, "viewModel");
      sKeys.put(app.core.net.api.StateCodes.TITLE, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
      sKeys.put("layout/dialog_agreement_prompt_0", R.layout.dialog_agreement_prompt);
      sKeys.put("layout/hjf_0", R.layout.hjf);
      sKeys.put("layout/item_prompt_page_0", R.layout.item_prompt_page);
      sKeys.put("layout/dialog_consent_0", R.layout.dialog_consent);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 152), R.layout.pey);
      sKeys.put("layout/web_toolbar_0", R.layout.web_toolbar);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 216), R.layout.gbx);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 223), R.layout.n__);
      sKeys.put("layout/cr8_0", R.layout.cr8);
      sKeys.put("layout/o15_0", R.layout.o15);
      sKeys.put("layout/wq4_0", R.layout.wq4);
      sKeys.put("layout/nt2_0", R.layout.nt2);
      sKeys.put("layout/gln_0", R.layout.gln);
      sKeys.put("layout/etj_0", R.layout.etj);
      sKeys.put("layout/zvj_0", R.layout.zvj);
      sKeys.put("layout/yo2_0", R.layout.yo2);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 37), R.layout.w9v);
      sKeys.put("layout/feed_error_0", R.layout.feed_error);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 214), R.layout.i07);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 216), R.layout.fa5);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 231), R.layout.w);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 222), R.layout.azi);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 50), R.layout.fgc);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 169), R.layout.cic);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 8), R.layout.yd6);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 145), R.layout.mjd);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 62), R.layout.val);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 80), R.layout.ngg);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 67), R.layout.u18);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/hj5_0", R.layout.hj5);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 14), R.layout.n5z);
      sKeys.put(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 224), R.layout.qsn);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 76), R.layout.bze);
      sKeys.put("layout/item_charge_0", R.layout.item_charge);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 236), R.layout.ng9);
      sKeys.put("layout/peg_0", R.layout.peg);
      sKeys.put("layout/ng1_0", R.layout.ng1);
      sKeys.put("layout/weo_0", R.layout.weo);
      sKeys.put("layout/otx_0", R.layout.otx);
      sKeys.put("layout/y4x_0", R.layout.y4x);
      sKeys.put("layout/ad_title_bar_0", R.layout.ad_title_bar);
      sKeys.put("layout/m09_0", R.layout.m09);
      sKeys.put("layout/native_ad_tab_0", R.layout.native_ad_tab);
      sKeys.put("layout/native_prompt_expanded_0", R.layout.native_prompt_expanded);
      sKeys.put("layout/native_prompt_compact_0", R.layout.native_prompt_compact);
      sKeys.put("layout/e3t_0", R.layout.e3t);
      sKeys.put("layout/cd8_0", R.layout.cd8);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/f4u_0", R.layout.f4u);
      sKeys.put("layout/x24_0", R.layout.x24);
      sKeys.put("layout/ntd_0", R.layout.ntd);
      sKeys.put("layout/status_page_0", R.layout.status_page);
      sKeys.put("layout/ssg_0", R.layout.ssg);
      sKeys.put("layout/fragment_item_picker_0", R.layout.fragment_item_picker);
      sKeys.put("layout/dpp_0", R.layout.dpp);
      sKeys.put("layout/f9z_0", R.layout.f9z);
      sKeys.put("layout/dialog_charge_tip_0", R.layout.dialog_charge_tip);
      sKeys.put("layout/oce_0", R.layout.oce);
      sKeys.put("layout/dialog_video_0", R.layout.dialog_video);
      sKeys.put("layout/mkv_0", R.layout.mkv);
      sKeys.put("layout/charge_type_0", R.layout.charge_type);
      sKeys.put("layout/charge_record_0", R.layout.charge_record);
      sKeys.put("layout/pg_0", R.layout.pg);
      sKeys.put("layout/e1e_0", R.layout.e1e);
      sKeys.put("layout/nds_0", R.layout.nds);
      sKeys.put("layout/rli_0", R.layout.rli);
      sKeys.put("layout/dialog_charge_result_0", R.layout.dialog_charge_result);
      sKeys.put("layout/zan_0", R.layout.zan);
      sKeys.put("layout/c5x_0", R.layout.c5x);
      sKeys.put("layout/ekx_0", R.layout.ekx);
      sKeys.put("layout/b24_0", R.layout.b24);
      sKeys.put("layout/wsg_0", R.layout.wsg);
      sKeys.put("layout/j29_0", R.layout.j29);
      sKeys.put("layout/z8x_0", R.layout.z8x);
      sKeys.put("layout/py3_0", R.layout.py3);
      sKeys.put("layout/jfn_0", R.layout.jfn);
      sKeys.put("layout/t7i_0", R.layout.t7i);
      sKeys.put("layout/a6y_0", R.layout.a6y);
      sKeys.put("layout/dialog_record_views_0", R.layout.dialog_record_views);
      sKeys.put("layout/dialog_status_confirm_0", R.layout.dialog_status_confirm);
      sKeys.put("layout/fragment_sleep_ring_tab_0", R.layout.fragment_sleep_ring_tab);
      sKeys.put("layout/mjf_0", R.layout.mjf);
      sKeys.put("layout/lxk_0", R.layout.lxk);
      sKeys.put("layout/myl_0", R.layout.myl);
      sKeys.put("layout/mrq_0", R.layout.mrq);
      sKeys.put("layout/von_0", R.layout.von);
      sKeys.put("layout/g_0", R.layout.g);
      sKeys.put("layout/rq7_0", R.layout.rq7);
      sKeys.put("layout/ol6_0", R.layout.ol6);
      sKeys.put("layout/dialog_charge_sheet_0", R.layout.dialog_charge_sheet);
      sKeys.put("layout/fragment_background_settings_0", R.layout.fragment_background_settings);
      sKeys.put("layout/am_detail_0", R.layout.am_detail);
      sKeys.put("layout/sxz_0", R.layout.sxz);
      sKeys.put("layout/cd6_0", R.layout.cd6);
      sKeys.put("layout/hf8_0", R.layout.hf8);
      sKeys.put("layout/status_ad_page_0", R.layout.status_ad_page);
      sKeys.put("layout/yqe_0", R.layout.yqe);
      sKeys.put("layout/tu_0", R.layout.tu);
      sKeys.put("layout/iyz_0", R.layout.iyz);
      sKeys.put("layout/fragment_usage_0", R.layout.fragment_usage);
      sKeys.put(com.x.q.NativeStringDecoder.decodeString(new byte[]{}, 209), R.layout.cpw);
      sKeys.put("layout/iwo_0", R.layout.iwo);
      sKeys.put("layout/d7h_0", R.layout.d7h);
      sKeys.put("layout/qkw_0", R.layout.qkw);
      sKeys.put("layout/kfs_0", R.layout.kfs);
      sKeys.put("layout/dialog_container_0", R.layout.dialog_container);
      sKeys.put("layout/recycler_lottie_panel_0", R.layout.recycler_lottie_panel);
      sKeys.put("layout/bk9_0", R.layout.bk9);
      sKeys.put("layout/hvu_0", R.layout.hvu);
      sKeys.put("layout/zi__0", R.layout.zi_);
      sKeys.put("layout/dialog_charge_guide_0", R.layout.dialog_charge_guide);
      sKeys.put("layout/kog_0", R.layout.kog);
      sKeys.put("layout/fragment_fill_0", R.layout.fragment_fill);
      sKeys.put("layout/b8w_0", R.layout.b8w);
      sKeys.put("layout/qb__0", R.layout.qb_);
      sKeys.put("layout/ud3_0", R.layout.ud3);
      sKeys.put("layout/q9v_0", R.layout.q9v);
      sKeys.put("layout/kkh_0", R.layout.kkh);
      sKeys.put("layout/charge_header_0", R.layout.charge_header);
      sKeys.put("layout/dvi_0", R.layout.dvi);
      sKeys.put("layout/kq2_0", R.layout.kq2);
      sKeys.put("layout/moi_0", R.layout.moi);
      sKeys.put("layout/s5c_0", R.layout.s5c);
      sKeys.put("layout/k8j_0", R.layout.k8j);
      sKeys.put("layout/charge_status_0", R.layout.charge_status);
    }
  }
}
