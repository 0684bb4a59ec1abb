package androidx.core;

public final class R {
    private R() {
    }

    public final static class attr {
        public final static int alpha = 2130771971;
        public final static int font = 2130771976;
        public final static int fontProviderAuthority = 2130771977;
        public final static int fontProviderCerts = 2130771978;
        public final static int fontProviderFetchStrategy = 2130771979;
        public final static int fontProviderFetchTimeout = 2130771980;
        public final static int fontProviderPackage = 2130771981;
        public final static int fontProviderQuery = 2130771982;
        public final static int fontStyle = 2130771983;
        public final static int fontVariationSettings = 2130771984;
        public final static int fontWeight = 2130771985;
        public final static int ttcIndex = 2130771997;

        private attr() {
        }
    }

    public final static class styleable {

        public static final int[] ColorStateListItem = {
                16843173, 16843551, 2130771971
        };
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {
                2130771977, 2130771978, 2130771979, 2130771980,
                2130771981, 2130771982
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143,
                16844144, 2130771976, 2130771983, 2130771984,
                2130771985, 2130771997
        };
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = {
                16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {
                0x010101a5, 0x01010514
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    public final static class style {
        public final static int TextAppearance_Compat_Notification = 2131361795;
        public final static int TextAppearance_Compat_Notification_Info = 2131361796;
        public final static int TextAppearance_Compat_Notification_Line2 = 2131361797;
        public final static int TextAppearance_Compat_Notification_Time = 2131361798;
        public final static int TextAppearance_Compat_Notification_Title = 2131361799;
        public final static int Widget_Compat_NotificationActionContainer = 2131361803;
        public final static int Widget_Compat_NotificationActionText = 2131361804;

        private style() {
        }
    }

    public final static class string {
        public final static int status_bar_notification_info_overflow = 2131296294;

        private string() {
        }
    }

    public final static class layout {
        public final static int notification_action = 2131165186;
        public final static int notification_action_tombstone = 2131165187;
        public final static int notification_template_custom_big = 2131165188;
        public final static int notification_template_icon_group = 2131165189;
        public final static int notification_template_part_chronometer = 2131165190;
        public final static int notification_template_part_time = 2131165191;

        private layout() {
        }
    }

    public final static class integer {
        public final static int status_bar_notification_info_maxnum = 2131099649;

        private integer() {
        }
    }

    public final static class id {
        public final static int action_container = 2131034112;
        public final static int action_divider = 2131034113;
        public final static int action_image = 2131034114;
        public final static int action_text = 2131034115;
        public final static int actions = 2131034116;
        public final static int async = 2131034120;
        public final static int blocking = 2131034122;
        public final static int chronometer = 2131034132;
        public final static int forever = 2131034141;
        public final static int icon = 2131034142;
        public final static int icon_group = 2131034143;
        public final static int info = 2131034145;
        public final static int italic = 2131034146;
        public final static int line1 = 2131034149;
        public final static int line3 = 2131034150;
        public final static int normal = 2131034153;
        public final static int notification_background = 2131034154;
        public final static int notification_main_column = 2131034155;
        public final static int notification_main_column_container = 2131034156;
        public final static int right_icon = 2131034159;
        public final static int right_side = 2131034160;
        public final static int tag_transition_group = 2131034163;
        public final static int tag_unhandled_key_event_manager = 2131034164;
        public final static int tag_unhandled_key_listeners = 2131034165;
        public final static int text = 2131034166;
        public final static int text2 = 2131034167;
        public final static int time = 2131034168;
        public final static int title = 2131034169;

        private id() {
        }
    }

    public final static class drawable {
        public final static int notification_action_background = 2130968598;
        public final static int notification_bg = 2130968599;
        public final static int notification_bg_low = 2130968600;
        public final static int notification_bg_low_normal = 2130968601;
        public final static int notification_bg_low_pressed = 2130968602;
        public final static int notification_bg_normal = 2130968603;
        public final static int notification_bg_normal_pressed = 2130968604;
        public final static int notification_icon_background = 2130968605;
        public final static int notification_template_icon_bg = 2130968606;
        public final static int notification_template_icon_low_bg = 2130968607;
        public final static int notification_tile_bg = 2130968608;
        public final static int notify_panel_notification_icon_bg = 2130968609;

        private drawable() {
        }
    }

    public final static class dimen {
        public final static int compat_button_inset_horizontal_material = 2130903042;
        public final static int compat_button_inset_vertical_material = 2130903043;
        public final static int compat_button_padding_horizontal_material = 2130903044;
        public final static int compat_button_padding_vertical_material = 2130903045;
        public final static int compat_control_corner_material = 2130903046;
        public final static int compat_notification_large_icon_max_height = 2130903047;
        public final static int compat_notification_large_icon_max_width = 2130903048;
        public final static int notification_action_icon_size = 2130903049;
        public final static int notification_action_text_size = 2130903050;
        public final static int notification_big_circle_margin = 2130903051;
        public final static int notification_content_margin_start = 2130903052;
        public final static int notification_large_icon_height = 2130903053;
        public final static int notification_large_icon_width = 2130903054;
        public final static int notification_main_column_padding_top = 2130903055;
        public final static int notification_media_narrow_margin = 2130903056;
        public final static int notification_right_icon_size = 2130903057;
        public final static int notification_right_side_padding_top = 2130903058;
        public final static int notification_small_icon_background_padding = 2130903059;
        public final static int notification_small_icon_size_as_large = 2130903060;
        public final static int notification_subtext_size = 2130903061;
        public final static int notification_top_pad = 2130903062;
        public final static int notification_top_pad_large_text = 2130903063;

        private dimen() {
        }
    }

    public final static class color {
        public final static int notification_action_color_filter = 2130837519;
        public final static int notification_icon_bg_color = 2130837520;
        public final static int ripple_material_light = 2130837521;
        public final static int secondary_text_default_material_light = 2130837522;

        private color() {
        }
    }
}
