package ru.noties.jlatexmath.android;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int jlmv_alignHorizontal = 2130969720;
        public static final int jlmv_alignVertical = 2130969721;
        public static final int jlmv_background = 2130969722;
        public static final int jlmv_latex = 2130969723;
        public static final int jlmv_textColor = 2130969724;
        public static final int jlmv_textSize = 2130969725;

        private attr() {
        }
    }

    public static final class id {
        public static final int center = 2131362158;
        public static final int end = 2131362637;
        public static final int start = 2131365607;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] JLatexMathView = {2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725};
        public static final int JLatexMathView_jlmv_alignHorizontal = 0;
        public static final int JLatexMathView_jlmv_alignVertical = 1;
        public static final int JLatexMathView_jlmv_background = 2;
        public static final int JLatexMathView_jlmv_latex = 3;
        public static final int JLatexMathView_jlmv_textColor = 4;
        public static final int JLatexMathView_jlmv_textSize = 5;

        private styleable() {
        }
    }
}
