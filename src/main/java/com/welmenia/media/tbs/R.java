package com.welmenia.media.tbs;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int loading = 0x7f0d00fd;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int loading_bg = 0x7f08011a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progressBar1 = 0x7f0a0396;

        private id() {
        }
    }
}
