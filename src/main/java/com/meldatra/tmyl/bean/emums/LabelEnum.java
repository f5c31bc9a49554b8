/*
 * Profile tags, each pairing a Chinese display name with an Android drawable resource id. The
 * constants sit in eight blocks: four GR_ blocks (relationship status, appearance, mood,
 * character) and four XQ_ blocks (food, films, pastimes, sports). Each generate method returns
 * exactly one block in declaration order, so together the methods cover all 71 constants once
 * each. findByName maps a stored display name back to its constant.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

public enum LabelEnum {
  /**
   * Relationship status tags: single, just broke up, divorced, in love, want to date, married;
   * returned by generateEmotion.
   */
  GR_DS("单身", R.drawable.gr_ds),
  GR_GSL("刚失恋", R.drawable.gr_gsl),
  GR_LY("离异", R.drawable.gr_ly),
  GR_LAZ("恋爱中", R.drawable.gr_laz),
  GR_XLA("想恋爱", R.drawable.gr_xla),
  GR_YH("已婚", R.drawable.gr_yh),

  /**
   * Appearance tags such as curvy, muscular, blond, cute and slim; returned by generateAppearance.
   */
  GR_FM("丰满", R.drawable.gr_fm),
  GR_JR("肌肉", R.drawable.gr_jr),
  GR_JF("金发", R.drawable.gr_jf),
  GR_KA("可爱", R.drawable.gr_ka),
  GR_MT("苗条", R.drawable.gr_mt),
  GR_SM("时髦", R.drawable.gr_sm),
  GR_ZF("棕发", R.drawable.gr_zf),

  /**
   * Mood or current-activity tags, for example relaxed, busy, slacking off, sleepless; returned by
   * generateMood.
   */
  GR_EMO("emo", R.drawable.gr_emo),
  GR_FS("放松", R.drawable.gr_fs),
  GR_FDZ("奋斗中", R.drawable.gr_fdz),
  GR_KX("开心", R.drawable.gr_kx),
  GR_MLZ("忙碌中", R.drawable.gr_mlz),
  GR_MYZ("摸鱼中", R.drawable.gr_myz),
  GR_SMZ("失眠中", R.drawable.gr_smz),
  GR_SKZ("思考中", R.drawable.gr_skz),
  GR_XXZ("学习中", R.drawable.gr_xxz),

  /**
   * Personality tags, for example foodie, introverted, socially anxious, humorous; returned by
   * generateCharacter.
   */
  GR_CH("吃货", R.drawable.gr_ch),
  GR_CQ("纯情", R.drawable.gr_cq),
  GR_FX("佛系", R.drawable.gr_fx),
  GR_GL("高冷", R.drawable.gr_gl),
  GR_NX("内向", R.drawable.gr_nx),
  GR_SK("社恐", R.drawable.gr_sk),
  GR_SS("绅士", R.drawable.gr_ss),
  GR_SH("随和", R.drawable.gr_sh),
  GR_TM("甜美", R.drawable.gr_tm),
  GR_WR("温柔", R.drawable.gr_wr),
  GR_YM("幽默", R.drawable.gr_ym),
  GR_ZLS("自来熟", R.drawable.gr_zls),

  /**
   * Food and drink tags, from ice cream to dessert; returned by generateDelicacy.
   */
  XQ_BJL("冰激凌", R.drawable.xq_bjl),
  XQ_HB("汉堡", R.drawable.xq_hb),
  XQ_HJ("红酒", R.drawable.xq_hj),
  XQ_KF("咖啡", R.drawable.xq_kf),
  XQ_LY("冷饮", R.drawable.xq_ly),
  XQ_MF("米饭", R.drawable.xq_mf),
  XQ_MT("面条", R.drawable.xq_mt),
  XQ_PS("披萨", R.drawable.xq_ps),
  XQ_SS("寿司", R.drawable.xq_ss),
  XQ_SG("水果", R.drawable.xq_sg),
  XQ_TD("甜点", R.drawable.xq_td),

  /**
   * Film genre tags, from romance to musical; returned by generateFilm.
   */
  XQ_AQP("爱情片", R.drawable.xq_aqp),
  XQ_BJ("悲剧", R.drawable.xq_bj),
  XQ_DY("电影", R.drawable.xq_dy),
  XQ_JLP("纪录片", R.drawable.xq_jlp),
  XQ_KHP("科幻片", R.drawable.xq_khp),
  XQ_KBP("恐怖片", R.drawable.xq_kbp),
  XQ_XJ("喜剧", R.drawable.xq_xj),
  XQ_YYJ("音乐剧", R.drawable.xq_yyj),

  /**
   * Pastime tags such as singing, gaming, fishing, travel and pets; returned by generateEnjoy.
   */
  XQ_CG("唱歌", R.drawable.xq_cg),
  XQ_DYX("打游戏", R.drawable.xq_dyx),
  XQ_DYU("钓鱼", R.drawable.xq_dyu),
  XQ_HYB("喝一杯", R.drawable.xq_hyb),
  XQ_LV("旅游", R.drawable.xq_lv),
  XQ_MJ("麻将", R.drawable.xq_mj),
  XQ_YCW("养宠物", R.drawable.xq_ycw),
  XQ_YH("养花", R.drawable.xq_yh),
  XQ_ZB("直播", R.drawable.xq_zb),
  XQ_ZP("自拍", R.drawable.xq_zp),

  /**
   * Sport tags, from fitness to football; returned by generateSport.
   */
  XQ_JS("健身", R.drawable.xq_js),
  XQ_LQ("篮球", R.drawable.xq_lq),
  XQ_PB("跑步", R.drawable.xq_pb),
  XQ_PPQ("乒乓球", R.drawable.xq_ppq),
  XQ_QX("骑行", R.drawable.xq_qx),
  XQ_YJ("瑜伽", R.drawable.xq_yj),
  XQ_YMQ("羽毛球", R.drawable.xq_ymq),
  XQ_ZQ("足球", R.drawable.xq_zq),

  ;

  private String name;
  /**
   * Resource id from the generated R class for this tag's icon.
   */
  private int icon;

  LabelEnum(String name, int icon) {
    this.name = name;
    this.icon = icon;
  }

  public int getIcon() {
    return icon;
  }

  /**
   * Returns the Chinese label, not the constant identifier. GR_DS.getName() gives "单身", while the
   * built-in GR_DS.name() gives "GR_DS".
   */
  public String getName() {
    return name;
  }

  /**
   * Linear scan over all constants that compares against the display label. findByName("单身")
   * returns GR_DS. Because the match is against the label, findByName("GR_DS") returns null, as
   * does a null or unknown name. No two constants share a label, so the first match is the only
   * one.
   */
  public static LabelEnum findByName(String name) {
    for (LabelEnum everyone : LabelEnum.values()) {
      if (everyone.name.equals(name)) {
        return everyone;
      }
    }
    return null;
  }

  /**
   * Every generate method builds a fresh ArrayList on each call, so a caller can sort or remove
   * entries without affecting other callers. This one returns the 6 relationship tags.
   */
  public static List<LabelEnum> generateEmotion() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(GR_DS);
    emotionEnumList.add(GR_GSL);
    emotionEnumList.add(GR_LY);
    emotionEnumList.add(GR_LAZ);
    emotionEnumList.add(GR_XLA);
    emotionEnumList.add(GR_YH);
    return emotionEnumList;
  }

  /**
   * Returns the 7 appearance tags, in the same order as their declaration block.
   */
  public static List<LabelEnum> generateAppearance() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(GR_FM);
    emotionEnumList.add(GR_JR);
    emotionEnumList.add(GR_JF);
    emotionEnumList.add(GR_KA);
    emotionEnumList.add(GR_MT);
    emotionEnumList.add(GR_SM);
    emotionEnumList.add(GR_ZF);
    return emotionEnumList;
  }

  /**
   * Returns the 9 mood tags, from GR_EMO to GR_XXZ.
   */
  public static List<LabelEnum> generateMood() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(GR_EMO);
    emotionEnumList.add(GR_FS);
    emotionEnumList.add(GR_FDZ);
    emotionEnumList.add(GR_KX);
    emotionEnumList.add(GR_MLZ);
    emotionEnumList.add(GR_MYZ);
    emotionEnumList.add(GR_SMZ);
    emotionEnumList.add(GR_SKZ);
    emotionEnumList.add(GR_XXZ);
    return emotionEnumList;
  }

  /**
   * Returns the 12 personality tags, from GR_CH to GR_ZLS.
   */
  public static List<LabelEnum> generateCharacter() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(GR_CH);
    emotionEnumList.add(GR_CQ);
    emotionEnumList.add(GR_FX);
    emotionEnumList.add(GR_GL);
    emotionEnumList.add(GR_NX);
    emotionEnumList.add(GR_SK);
    emotionEnumList.add(GR_SS);
    emotionEnumList.add(GR_SH);
    emotionEnumList.add(GR_TM);
    emotionEnumList.add(GR_WR);
    emotionEnumList.add(GR_YM);
    emotionEnumList.add(GR_ZLS);
    return emotionEnumList;
  }

  /**
   * Returns the 11 food and drink tags, from XQ_BJL to XQ_TD.
   */
  public static List<LabelEnum> generateDelicacy() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(XQ_BJL);
    emotionEnumList.add(XQ_HB);
    emotionEnumList.add(XQ_HJ);
    emotionEnumList.add(XQ_KF);
    emotionEnumList.add(XQ_LY);
    emotionEnumList.add(XQ_MF);
    emotionEnumList.add(XQ_MT);
    emotionEnumList.add(XQ_PS);
    emotionEnumList.add(XQ_SS);
    emotionEnumList.add(XQ_SG);
    emotionEnumList.add(XQ_TD);
    return emotionEnumList;
  }

  /**
   * Returns the 8 film tags, from XQ_AQP to XQ_YYJ.
   */
  public static List<LabelEnum> generateFilm() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(XQ_AQP);
    emotionEnumList.add(XQ_BJ);
    emotionEnumList.add(XQ_DY);
    emotionEnumList.add(XQ_JLP);
    emotionEnumList.add(XQ_KHP);
    emotionEnumList.add(XQ_KBP);
    emotionEnumList.add(XQ_XJ);
    emotionEnumList.add(XQ_YYJ);
    return emotionEnumList;
  }

  /**
   * Returns the 10 pastime tags, from XQ_CG to XQ_ZP.
   */
  public static List<LabelEnum> generateEnjoy() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(XQ_CG);
    emotionEnumList.add(XQ_DYX);
    emotionEnumList.add(XQ_DYU);
    emotionEnumList.add(XQ_HYB);
    emotionEnumList.add(XQ_LV);
    emotionEnumList.add(XQ_MJ);
    emotionEnumList.add(XQ_YCW);
    emotionEnumList.add(XQ_YH);
    emotionEnumList.add(XQ_ZB);
    emotionEnumList.add(XQ_ZP);
    return emotionEnumList;
  }

  /**
   * Returns the 8 sport tags, from XQ_JS to XQ_ZQ.
   */
  public static List<LabelEnum> generateSport() {
    List<LabelEnum> emotionEnumList = new ArrayList<>();
    emotionEnumList.add(XQ_JS);
    emotionEnumList.add(XQ_LQ);
    emotionEnumList.add(XQ_PB);
    emotionEnumList.add(XQ_PPQ);
    emotionEnumList.add(XQ_QX);
    emotionEnumList.add(XQ_YJ);
    emotionEnumList.add(XQ_YMQ);
    emotionEnumList.add(XQ_ZQ);
    return emotionEnumList;
  }
}
