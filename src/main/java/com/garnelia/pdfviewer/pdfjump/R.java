package com.garnelia.pdfviewer.pdfjump;

public final class R {
    public static final class attr {
        private attr() {}

        public static final int doublePage = 0x7f0401b3;
        public static final int showThumbnail = 0x7f0404bd;
    }

    public static final class color {
        private color() {}

        public static final int alpha_dark_primary = 0x7f06002f;
        public static final int cyan = 0x7f06008e;
        public static final int page_bg_color = 0x7f06047b;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bigThumbnailHeight = 0x7f070085;
        public static final int bigThumbnailWidth = 0x7f070086;
        public static final int thumbnailHeight = 0x7f07036c;
        public static final int thumbnailWidth = 0x7f07036d;
    }

    public static final class drawable {
        private drawable() {}

        public static final int page_number_tv_bg = 0x7f0802a3;
    }

    public static final class id {
        private id() {}

        public static final int page_number = 0x7f0a0319;
        public static final int pdf_view_page = 0x7f0a033a;
        public static final int thumbnails = 0x7f0a0450;
        public static final int thumbnails_img = 0x7f0a0451;
    }

    public static final class layout {
        private layout() {}

        public static final int pdf_view_default = 0x7f0d0111;
        public static final int pdf_view_item_holder = 0x7f0d0112;
        public static final int pdf_view_item_thumbnail_default = 0x7f0d0113;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f14006e;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] PdfView = { 0x7f0401b3, 0x7f0404bd };
        public static final int PdfView_doublePage = 0;
        public static final int PdfView_showThumbnail = 1;
    }
}
