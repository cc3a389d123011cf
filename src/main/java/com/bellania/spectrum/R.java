package com.bellania.spectrum;

public final class R {
    public static final class array {
        public static final int listentries1=0x7f040000;
        public static final int listentries2=0x7f040002;
        public static final int listentries3=0x7f040004;
        public static final int listentries4=0x7f040006;
        public static final int listentries5=0x7f040008;
        public static final int listentries6=0x7f04000a;
        public static final int listvalues1=0x7f040001;
        public static final int listvalues2=0x7f040003;
        public static final int listvalues3=0x7f040005;
        public static final int listvalues4=0x7f040007;
        public static final int listvalues5=0x7f040009;
        public static final int listvalues6=0x7f04000b;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int aback=0x7f020000;
        public static final int afront=0x7f020001;
        public static final int bback=0x7f020002;
        public static final int bfront=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int bg2=0x7f020005;
        public static final int bg3=0x7f020006;
        public static final int circles1=0x7f020007;
        public static final int circles2=0x7f020008;
        public static final int cover=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int laser1=0x7f02000b;
        public static final int laser2=0x7f02000c;
        public static final int main1=0x7f02000d;
        public static final int main2=0x7f02000e;
        public static final int sub1=0x7f02000f;
        public static final int sub2=0x7f020010;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int author=0x7f050002;
        public static final int description=0x7f050003;
        public static final int service_name=0x7f050001;
        public static final int spectrum2_settings=0x7f050004;
        public static final int spectrum2_settings_summary=0x7f050006;
        public static final int spectrum2_settings_title=0x7f050005;
    }
    public static final class xml {
        public static final int spectrum2_settings=0x7f030000;
        public static final int wallpaper=0x7f030001;
    }
}
