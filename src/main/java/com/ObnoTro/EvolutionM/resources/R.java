package com.ObnoTro.EvolutionM.resources;

public final class R {
    public static final class color {
        public static final int lxxd_colorAccent=0x7f060000;
        public static final int lxxd_colorPrimary=0x7f060001;
        public static final int lxxd_colorPrimaryDark=0x7f060002;
    }
    public static final class dimen {
        public static final int lxxd_activity_horizontal_margin=0x7f050000;
        public static final int lxxd_activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020002;
        public static final int lxxd_ic_launcher=0x7f020003;
        public static final int lxxd_launcher_logo_land=0x7f020004;
        public static final int lxxd_launcher_logo_port=0x7f020005;
    }
    public static final class id {
        public static final int action_settings=0x7f090010;
        public static final int addServerLog=0x7f09000d;
        public static final int bt_share=0x7f09000f;
        public static final int createRoleLog=0x7f09000c;
        public static final int exit=0x7f090007;
        public static final int getServerListLog=0x7f09000e;
        public static final int init=0x7f090000;
        public static final int initLog=0x7f090008;
        public static final int login=0x7f090001;
        public static final int loginLog=0x7f090009;
        public static final int logout=0x7f090003;
        public static final int logoutLog=0x7f09000a;
        public static final int pay=0x7f090002;
        public static final int rigsterLog=0x7f09000b;
        public static final int sendrole=0x7f090004;
        public static final int showwindow=0x7f090006;
        public static final int user_center=0x7f090005;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int lxxd_action_settings=0x7f070001;
        public static final int lxxd_app_name=0x7f070002;
        public static final int lxxd_hello_world=0x7f070003;
    }
    public static final class style {
        public static final int lxxd_AppBaseTheme=0x7f040000;
        public static final int lxxd_AppTheme=0x7f040002;
    }
}
