/*
 * Holds string constants: two final keys and a set of labels named report_event_*, whose texts
 * name pages, buttons, WeChat login outcomes, VIP plans and payment outcomes. The labels are
 * public static but not final, so any code can reassign them and every reader then sees the new
 * text.
 */
package com.example.a14409.countdownday.utils;

/**
 * Has only static fields; nothing here needs an instance.
 */
public class Contants {

/**
 * Final, unlike the labels below, so these keys cannot be reassigned.
 */
public  static final String ISADORDER = "is_ad_order";
public static final String ISOPENAD = "is_open_ad";

    //    首页Loading
    public static String report_event_page_home = "首页loading";
    //    已转换loading
    public static String report_event_page_history = "已转换loading";
    //    我的loading
    public static String report_event_page_my = "我的loading";
    //    VIP会员loading
    public static String report_event_page_vip = "VIP会员loading";


    /**
     * The value, not the field name, is the text other code gets, so renaming a field keeps its
     * text while editing the string changes it for every reader.
     */
    public static String report_event_button_banner = "banner button";
    public static String report_event_viptry = "会员试用";

    public static String report_event_button_cut_video = "视频截取button";

    /**
     * One label per conversion target format: mp3, m4a, wav, wma, aac and flac.
     */
    public static String report_event_button_mp3 = "提取mp3button";
    public static String report_event_button_m4a = "m4a转换button";
    public static String report_event_button_wav = "wav转换button";
    public static String report_event_button_wma = "wma转换button";
    public static String report_event_button_aac = "aac转换button";
    public static String report_event_button_flac = "flac转换button";

    /**
     * Distinct from report_event_button_mp3 above and report_event_button_getinvideo below; each
     * has its own text.
     */
    public static String report_event_button_mp3cut = "截取mp3button";

    public static String report_event_button_getinvideo = "视频提取mp3button";

    public static String report_event_button_music_orc = "听歌识曲button";

    public static String report_event_button_select = "音频提取button";

    /**
     * report_event_button_selectfile and report_event_button_select_file differ only by an
     * underscore but hold different texts, one for the top button and one for the confirm button.
     */
    public static String report_event_button_selectfile = "选择文件顶部button";

    public static String report_event_button_select_file = "选择文件确定button";

    public static String report_event_button_play_sucess = "成功界面播放button";

    public static String report_event_button_share_sucess = "成功界面分享button";

    public static String report_event_button_edit_file = "重命名button";

    public static String report_event_button_share_file = "分享button";

    public static String report_event_button_play_file = "播放button";

    public static String report_event_button_delete_file = "删除button";

    public static String report_event_button_home = "首页button";

    public static String report_event_button_vip = "VIP会员button";



    public static String report_event_button_more = "敬请期待button";

    public static String report_event_button_more_file = "更多button";


    public static String report_event_button_feedback = "咨询客服button";

    public static String report_event_button_private = "隐私政策button";



    public static String report_event_button_my = "我的button";
    public static String report_event_button_quit_login = "退出登录button";

    /**
     * Five labels cover the WeChat login flow: the button, success, failure, cancel and refused
     * authorization.
     */
    public static String report_event_button_wx_login = "微信登录button";
    public static String report_event_button_wx_login_sucess = "微信登录成功";
    public static String report_event_button_wx_login_fail = "微信登录失败";
    public static String report_event_button_wx_login_cancel = "微信登录取消";
    public static String report_event_button_wx_login_auth_denied = "微信登录拒绝授权";
    public static String report_event_update = "点击版本更新";


    public static String report_event_button_transition = "开始转换button";


    /**
     * report_event_button_transition_sucess and report_event_button_transiton below are separate
     * constants with different texts, so their spellings must be matched exactly.
     */
    public static String report_event_button_transition_sucess = "转换成功button";

    public static String report_event_button_transiton = "已转换button";

    public static String report_event_tip_pretent = "提示伪装";

    /**
     * Paired labels for having and not having converted files.
     */
    public static String report_event_has_file = "有转换文件";
    public static String report_event_no_has_file = "无转换文件";

    /**
     * 套餐一
     *
     */
    public static String report_event_button_vip_1 = "套餐一";

    /**
     * 套餐二
     *
     */
    public static String report_event_button_vip_2 = "套餐二";

    /**
     * 套餐三
     *
     */
    public static String report_event_button_vip_3 = "套餐三";

    /**
     * 套餐四
     *
     */
    public static String report_event_button_vip_4 = "套餐四";


    /**
     * 开通会员
     *
     */
    public static String report_event_open_vip = "开通会员";


    /**
     * 支付失败
     *
     */
    public static String report_event_button_pay_fail = "支付失败";


    /**
     * 支付中断
     *
     */
    public static String report_event_button_pay_quit = "支付中断";

    /**
     * 支付开通button
     *
     */
    public static String report_event_button_pay_open = "支付开通button";

    /**
     * 支付成功
     *
     */
    public static String report_event_button_pay_success = "支付成功";

    /**
     * Label for entering the screen that grants permission to display over other apps.
     */
    public static String report_event_act_overlay_permission = "进入在其他应用上层显示授权界面";


}
