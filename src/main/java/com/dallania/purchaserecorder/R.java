package com.dallania.purchaserecorder;

public final class R {
   private R() {}
   public static final class string {
      public static final int app_name = 0x7f080000;
      public static final int recorder_label = 0x7f080013;
      private string() {}
   }
   public static final class layout {
      public static final int purchase_record_item = 0x7f070000;
      public static final int purchase_record_main = 0x7f070001;
      private layout() {}
   }
   public static final class id {
      public static final int lsRecords = 0x7f050006;
      public static final int none = 0x7f050007;
      public static final int title = 0x7f050009;
      public static final int txDate = 0x7f05000a;
      public static final int txItemName = 0x7f05000b;
      public static final int txName = 0x7f05000c;
      public static final int txPackage = 0x7f05000d;
      public static final int txTime = 0x7f05000e;
      private id() {}
   }
   public static final class dimen {
      public static final int activity_horizontal_margin = 0x7f030000;
      public static final int activity_vertical_margin = 0x7f030001;
      private dimen() {}
   }
   public static final class color {
      public static final int colorAccent = 0x7f020000;
      public static final int colorPrimary = 0x7f020001;
      public static final int colorPrimaryDark = 0x7f020002;
      private color() {}
   }
}
