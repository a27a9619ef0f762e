package fm.jiecao.jcvideoplayer_lib;

public final class R {
    public static final class id {
        public static final int back = 2131296293;
        public static final int bottom_progressbar = 2131296299;
        public static final int cover = 2131296338;
        public static final int current = 2131296339;
        public static final int duration_image_tip = 2131296354;
        public static final int duration_progressbar = 2131296355;
        public static final int fullscreen = 2131296390;
        public static final int layout_bottom = 2131296435;
        public static final int layout_top = 2131296441;
        public static final int loading = 2131296495;
        public static final int progress = 2131296548;
        public static final int start = 2131296643;
        public static final int surface_container = 2131296651;
        public static final int thumb = 2131296666;
        public static final int title = 2131296668;
        public static final int total = 2131296675;
        public static final int tv_current = 2131296709;
        public static final int tv_duration = 2131296717;
        public static final int volume_progressbar = 2131296818;
    }

    public static final class drawable {
        public static final int jc_back = 2131230868;
        public static final int jc_backward_icon = 2131230869;
        public static final int jc_click_error_selector = 2131230870;
        public static final int jc_click_pause_selector = 2131230871;
        public static final int jc_click_play_selector = 2131230872;
        public static final int jc_dialog_progress = 2131230873;
        public static final int jc_dialog_progress_bg = 2131230874;
        public static final int jc_error_normal = 2131230876;
        public static final int jc_error_pressed = 2131230877;
        public static final int jc_loading = 2131230879;
        public static final int jc_loading_bg = 2131230880;
        public static final int jc_pause_normal = 2131230881;
        public static final int jc_pause_pressed = 2131230882;
        public static final int jc_play_normal = 2131230883;
        public static final int jc_play_pressed = 2131230884;
        public static final int jc_progress = 2131230885;
        public static final int jc_seek_progress = 2131230886;
        public static final int jc_seek_thumb = 2131230887;
        public static final int jc_seek_thumb_normal = 2131230888;
        public static final int jc_seek_thumb_pressed = 2131230889;
        public static final int jc_enlarge = 2131230875;
        public static final int jc_shrink = 2131230890;
        public static final int jc_forward_icon = 2131230878;
        public static final int jc_title_bg = 2131230891;
        public static final int jc_volume_icon = 2131230892;
        public static final int jc_volume_progress_bg = 2131230893;
    }

    public static final class layout {
        public static final int jc_layout_base = 2131427453;
        public static final int jc_layout_standard = 2131427454;
        public static final int jc_progress_dialog = 2131427455;
        public static final int jc_volume_dialog = 2131427456;
    }

    public static final class string {
        public static final int no_url = 2131689528;
        public static final int tips_not_wifi = 2131689608;
        public static final int tips_not_wifi_cancel = 2131689609;
        public static final int tips_not_wifi_confirm = 2131689610;
    }

    public static final class style {
        public static final int jc_style_dialog_progress = 2131755406;
        public static final int jc_vertical_progressBar = 2131755407;
        public static final int jc_popup_toast_anim = 2131755405;
    }

    public static final class dimen {
        public static final int jc_progress_dialog_margin_top = 2131165320;
        public static final int jc_volume_dialog_margin_left = 2131165321;
    }
}
