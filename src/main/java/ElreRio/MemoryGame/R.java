package ElreRio.MemoryGame;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int animal_01=0x7f020000;
        public static final int animal_02=0x7f020001;
        public static final int animal_03=0x7f020002;
        public static final int animal_04=0x7f020003;
        public static final int animal_05=0x7f020004;
        public static final int animal_06=0x7f020005;
        public static final int animal_07=0x7f020006;
        public static final int animal_08=0x7f020007;
        public static final int animal_09=0x7f020008;
        public static final int animal_10=0x7f020009;
        public static final int animal_11=0x7f02000a;
        public static final int animal_12=0x7f02000b;
        public static final int animal_13=0x7f02000c;
        public static final int animal_14=0x7f02000d;
        public static final int animal_15=0x7f02000e;
        public static final int animal_16=0x7f02000f;
        public static final int animal_17=0x7f020010;
        public static final int animal_18=0x7f020011;
        public static final int animal_19=0x7f020012;
        public static final int animal_20=0x7f020013;
        public static final int animal_21=0x7f020014;
        public static final int animal_22=0x7f020015;
        public static final int animal_23=0x7f020016;
        public static final int animal_24=0x7f020017;
        public static final int ball_01=0x7f020018;
        public static final int ball_02=0x7f020019;
        public static final int ball_03=0x7f02001a;
        public static final int ball_04=0x7f02001b;
        public static final int ball_05=0x7f02001c;
        public static final int ball_06=0x7f02001d;
        public static final int ball_07=0x7f02001e;
        public static final int ball_08=0x7f02001f;
        public static final int ball_09=0x7f020020;
        public static final int ball_10=0x7f020021;
        public static final int ball_11=0x7f020022;
        public static final int cake_01=0x7f020023;
        public static final int cake_02=0x7f020024;
        public static final int cake_03=0x7f020025;
        public static final int cake_04=0x7f020026;
        public static final int cake_05=0x7f020027;
        public static final int cake_06=0x7f020028;
        public static final int cake_07=0x7f020029;
        public static final int cake_08=0x7f02002a;
        public static final int cake_09=0x7f02002b;
        public static final int cake_10=0x7f02002c;
        public static final int cake_11=0x7f02002d;
        public static final int cake_12=0x7f02002e;
        public static final int cake_13=0x7f02002f;
        public static final int cake_14=0x7f020030;
        public static final int cake_15=0x7f020031;
        public static final int cake_16=0x7f020032;
        public static final int cake_17=0x7f020033;
        public static final int cake_18=0x7f020034;
        public static final int cake_19=0x7f020035;
        public static final int cake_20=0x7f020036;
        public static final int critter_01=0x7f020037;
        public static final int critter_02=0x7f020038;
        public static final int critter_03=0x7f020039;
        public static final int critter_04=0x7f02003a;
        public static final int critter_05=0x7f02003b;
        public static final int critter_06=0x7f02003c;
        public static final int critter_07=0x7f02003d;
        public static final int critter_08=0x7f02003e;
        public static final int critter_09=0x7f02003f;
        public static final int critter_10=0x7f020040;
        public static final int critter_11=0x7f020041;
        public static final int critter_12=0x7f020042;
        public static final int critter_13=0x7f020043;
        public static final int fractal_blue=0x7f020044;
        public static final int fractal_green=0x7f020045;
        public static final int fractal_purple=0x7f020046;
        public static final int fractal_red=0x7f020047;
        public static final int ic_action_search=0x7f020048;
        public static final int ic_launcher=0x7f020049;
        public static final int icon=0x7f02004a;
        public static final int setleft=0x7f02004b;
        public static final int setright=0x7f02004c;
        public static final int star=0x7f02004d;
        public static final int tinies_01=0x7f02004e;
        public static final int tinies_02=0x7f02004f;
        public static final int tinies_03=0x7f020050;
        public static final int tinies_04=0x7f020051;
        public static final int tinies_05=0x7f020052;
        public static final int tinies_06=0x7f020053;
        public static final int tinies_07=0x7f020054;
        public static final int tinies_08=0x7f020055;
        public static final int xmas_01=0x7f020056;
        public static final int xmas_02=0x7f020057;
        public static final int xmas_03=0x7f020058;
        public static final int xmas_04=0x7f020059;
        public static final int xmas_05=0x7f02005a;
        public static final int xmas_06=0x7f02005b;
        public static final int xmas_07=0x7f02005c;
        public static final int xmas_08=0x7f02005d;
        public static final int xmas_09=0x7f02005e;
        public static final int xmas_10=0x7f02005f;
    }
    public static final class id {
        public static final int memoryGameView1=0x7f080000;
    }
    public static final class layout {
        public static final int activity_memory_game=0x7f030000;
    }
    public static final class menu {
        public static final int activity_memory_game=0x7f070000;
    }
    public static final class raw {
        public static final int matched=0x7f040000;
        public static final int oncardclick=0x7f040001;
        public static final int smallcrowd=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int menu_settings=0x7f050001;
        public static final int title_activity_memory_game=0x7f050002;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
