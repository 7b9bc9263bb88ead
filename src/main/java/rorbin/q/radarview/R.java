package rorbin.q.radarview;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820888;

        private string() {
        }
    }

    public static final class id {
        public static final int bottom = 2131362028;
        public static final int center = 2131362158;
        public static final int circle = 2131362223;
        public static final int left = 2131363738;
        public static final int polygon = 2131365059;
        public static final int right = 2131365162;
        public static final int top = 2131365749;

        private id() {
        }
    }

    public static final class attr {
        public static final int center_text = 2130968938;
        public static final int center_text_color = 2130968939;
        public static final int center_text_size = 2130968940;
        public static final int layer_line_color = 2130969743;
        public static final int layer_line_width = 2130969744;
        public static final int max_value = 2130969947;
        public static final int radar_layer = 2130970441;
        public static final int radar_line_color = 2130970442;
        public static final int radar_line_enable = 2130970443;
        public static final int radar_line_width = 2130970444;
        public static final int rotation_enable = 2130970489;
        public static final int vertex_icon_margin = 2130971250;
        public static final int vertex_icon_position = 2130971251;
        public static final int vertex_icon_size = 2130971252;
        public static final int vertex_line_color = 2130971253;
        public static final int vertex_line_width = 2130971254;
        public static final int vertex_text = 2130971255;
        public static final int vertex_text_color = 2130971256;
        public static final int vertex_text_offset = 2130971257;
        public static final int vertex_text_size = 2130971258;
        public static final int web_mode = 2130971302;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] RadarView = {2130968938, 2130968939, 2130968940, 2130969743, 2130969744, 2130969947, 2130970441, 2130970442, 2130970443, 2130970444, 2130970489, 2130971250, 2130971251, 2130971252, 2130971253, 2130971254, 2130971255, 2130971256, 2130971257, 2130971258, 2130971302};
        public static final int RadarView_center_text = 0;
        public static final int RadarView_center_text_color = 1;
        public static final int RadarView_center_text_size = 2;
        public static final int RadarView_layer_line_color = 3;
        public static final int RadarView_layer_line_width = 4;
        public static final int RadarView_max_value = 5;
        public static final int RadarView_radar_layer = 6;
        public static final int RadarView_radar_line_color = 7;
        public static final int RadarView_radar_line_enable = 8;
        public static final int RadarView_radar_line_width = 9;
        public static final int RadarView_rotation_enable = 10;
        public static final int RadarView_vertex_icon_margin = 11;
        public static final int RadarView_vertex_icon_position = 12;
        public static final int RadarView_vertex_icon_size = 13;
        public static final int RadarView_vertex_line_color = 14;
        public static final int RadarView_vertex_line_width = 15;
        public static final int RadarView_vertex_text = 16;
        public static final int RadarView_vertex_text_color = 17;
        public static final int RadarView_vertex_text_offset = 18;
        public static final int RadarView_vertex_text_size = 19;
        public static final int RadarView_web_mode = 20;

        private styleable() {
        }
    }
}
